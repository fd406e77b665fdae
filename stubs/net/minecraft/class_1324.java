// Stand-in for Minecraft's EntityAttributeInstance (class_1324): a base value, no modifiers.
package net.minecraft;

public class class_1324 {
    double value;

    class_1324(double value) {
        this.value = value;
    }

    public void method_6192(double baseValue) {
        value = baseValue;
    }
}
