// Stand-in for Minecraft's SoulSandBlock (class_2492): a full solid cube.
package net.minecraft;

public class class_2492 extends class_2248 {
    public class_2492() {
        super("Soul Sand", true, true, class_3612.EMPTY);
    }
}
