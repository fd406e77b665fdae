// Stand-in for Minecraft's CobwebBlock (class_2560): passable, no collision shape.
package net.minecraft;

public class class_2560 extends class_2248 {
    public class_2560() {
        super("Cobweb", false, false, class_3612.EMPTY);
    }
}
