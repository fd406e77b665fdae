// Stand-in for Minecraft's Block (class_2248): a name, whether it is a full solid cube, whether it
// has a collision shape, and its fluid. Each block has one state.
package net.minecraft;

public class class_2248 {
    public static final class_2248 AIR = new class_2248("Air", false, false, class_3612.EMPTY);
    public static final class_2248 STONE = new class_2248("Stone", true, true, class_3612.EMPTY);

    final String name;
    final boolean solid;
    public final boolean collides;
    final class_3611 fluid;
    public final class_2680 state = new class_2680(this);

    public class_2248(String name, boolean solid, boolean collides, class_3611 fluid) {
        this.name = name;
        this.solid = solid;
        this.collides = collides;
        this.fluid = fluid;
    }

    public class_2561 method_9518() {
        return class_2561.method_30163(name);
    }

    @Override
    public String toString() {
        return name;
    }
}
