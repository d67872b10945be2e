// Stand-in for Minecraft's Difficulty (not the real class).
package net.minecraft;

public enum class_1267 {
    field_5802
}
