// Stand-in for Minecraft's Fluids (class_3612): none, lava and water.
package net.minecraft;

public class class_3612 {
    public static final class_3611 EMPTY = new class_3611();
    public static final class_3611 field_15908 = new class_3611();
    public static final class_3611 field_15910 = new class_3611();
}
