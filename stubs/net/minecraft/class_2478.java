// Stand-in for Minecraft's sign blocks' base (class_2478); the mod only tests for it, the stand-in world never places one.
package net.minecraft;

public class class_2478 extends class_2248 {
    public class_2478() {
        super("Sign", false, false, class_3612.EMPTY);
    }
}
