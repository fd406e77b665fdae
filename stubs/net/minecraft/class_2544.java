// Stand-in for Minecraft's WallBlock (class_2544); the mod only tests for it, the stand-in world never places one.
package net.minecraft;

public class class_2544 extends class_2248 {
    public class_2544() {
        super("Wall", false, true, class_3612.EMPTY);
    }
}
