// Stand-in for Minecraft's StatusEffects (class_1294): the one effect the mod uses, speed.
package net.minecraft;

public enum class_1294 {
    field_5904
}
