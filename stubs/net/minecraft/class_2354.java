// Stand-in for Minecraft's FenceBlock (class_2354): no full cube, but a collision shape.
package net.minecraft;

public class class_2354 extends class_2248 {
    public class_2354() {
        super("Oak Fence", false, true, class_3612.EMPTY);
    }
}
