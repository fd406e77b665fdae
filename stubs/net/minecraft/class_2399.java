// Stand-in for Minecraft's LadderBlock (class_2399): passable, no collision shape here.
package net.minecraft;

public class class_2399 extends class_2248 {
    public class_2399() {
        super("Ladder", false, false, class_3612.EMPTY);
    }
}
