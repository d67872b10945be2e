// Stand-in for Minecraft's Direction (not the real class).
package net.minecraft;

public enum class_2350 {
    field_11036
}
