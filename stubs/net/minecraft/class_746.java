// Stand-in for Minecraft's ClientPlayerEntity (class_746): a 0.6 x 1.8 box with position,
// velocity, status effects and a step-height attribute, moved by move() once a client tick.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

public class class_746 {
    public final Map<class_1294, class_1293> effects = new EnumMap<>(class_1294.class);
    private final class_1324 stepHeight = new class_1324(0.6);
    private final class_1937 world;
    private class_243 pos;
    private class_243 velocity = class_243.field_1353;
    private boolean onGround;

    public class_746(class_1937 world, class_243 pos) {
        this.world = world;
        this.pos = pos;
        onGround = collides(pos.field_1352, pos.field_1351 - 0.01, pos.field_1350);
    }

    public void method_43496(class_2561 message) {
        System.out.println("[CHAT] " + message.getString());
    }

    public class_2338 method_24515() {
        return class_2338.floor(pos);
    }

    public class_243 method_19538() {
        return pos;
    }

    public class_243 method_18798() {
        return velocity;
    }

    public void method_18800(double x, double y, double z) {
        velocity = new class_243(x, y, z);
    }

    public boolean method_24828() {
        return onGround;
    }

    public void method_6043() {
        velocity = new class_243(velocity.field_1352, 0.42, velocity.field_1350);
        onGround = false;
    }

    public class_1937 method_37908() {
        return world;
    }

    public String method_18376() {
        return "standing";
    }

    /**
     * Gives 1.62 for any pose, Minecraft's standing eye height; in Minecraft the eye height drops
     * when crouching, but this stub's pose is always "standing".
     */
    public float method_18381(String pose) {
        return 1.62f;
    }

    /**
     * Checks only the fluid in the block at the feet, unlike Minecraft, which checks across the
     * player's bounding box.
     */
    public boolean method_5771() {
        return world.method_8320(method_24515()).method_26227().method_15772().method_15780(class_3612.field_15908);
    }

    public void method_6092(class_1293 effect) {
        effects.put(effect.effect(), effect);
    }

    public void method_6016(class_1294 effect) {
        effects.remove(effect);
    }

    public class_1324 method_5996(class_5134 attribute) {
        return stepHeight;
    }

    public double method_45325(class_5134 attribute) {
        return method_5996(attribute).value;
    }

    // Moves by the velocity, landing on blocks with a collision shape; a horizontal move into a
    // block steps up onto it when on ground, with room above, within the step height, else that
    // axis stops. Then gravity while airborne and horizontal drag.
    public void move() {
        double x = pos.field_1352, y = pos.field_1351, z = pos.field_1350;
        double vx = velocity.field_1352, vy = velocity.field_1351, vz = velocity.field_1350;
        if (!collides(x, y + vy, z)) {
            y += vy;
        } else {
            if (vy < 0) y = Math.floor(y + vy) + 1;
            vy = 0;
        }
        double rise = Math.floor(y) + 1 - y;
        boolean canStep = onGround && rise <= stepHeight.value;
        if (!collides(x + vx, y, z)) {
            x += vx;
        } else if (canStep && !collides(x + vx, y + rise, z)) {
            x += vx;
            y += rise;
        } else {
            vx = 0;
        }
        rise = Math.floor(y) + 1 - y;
        if (!collides(x, y, z + vz)) {
            z += vz;
        } else if (canStep && rise <= stepHeight.value && !collides(x, y + rise, z + vz)) {
            z += vz;
            y += rise;
        } else {
            vz = 0;
        }
        onGround = vy <= 0 && collides(x, y - 0.01, z);
        if (!onGround) vy = (vy - 0.08) * 0.98;
        pos = new class_243(x, y, z);
        velocity = new class_243(vx * 0.6, vy, vz * 0.6);
    }

    /**
     * Treats a block as a full cube or as empty, so a fence stops the player at one block rather
     * than at Minecraft's taller fence shape.
     */
    private boolean collides(double x, double y, double z) {
        for (int bx = (int) Math.floor(x - 0.3); bx < x + 0.3; bx++) {
            for (int by = (int) Math.floor(y); by < y + 1.8; by++) {
                for (int bz = (int) Math.floor(z - 0.3); bz < z + 0.3; bz++) {
                    if (world.method_8320(new class_2338(bx, by, bz)).method_26204().collides) return true;
                }
            }
        }
        return false;
    }
}
