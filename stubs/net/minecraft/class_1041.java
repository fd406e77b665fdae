// Stand-in for Minecraft's Window (class_1041): a fixed 427 x 240 scaled size.
package net.minecraft;

public class class_1041 {
    public int method_4486() {
        return 427;
    }

    public int method_4502() {
        return 240;
    }
}
