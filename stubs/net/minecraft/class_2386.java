// Stand-in for Minecraft's IceBlock (class_2386): a full solid cube.
package net.minecraft;

public class class_2386 extends class_2248 {
    public class_2386() {
        super("Ice", true, true, class_3612.EMPTY);
    }
}
