// Stand-in for Minecraft's Fluid (class_3611): one instance per fluid type.
package net.minecraft;

public class class_3611 {
    public boolean method_15780(class_3611 fluid) {
        return this == fluid;
    }
}
