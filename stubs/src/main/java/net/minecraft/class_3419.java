// Stand-in for Minecraft's SoundCategory (not the real class).
package net.minecraft;

public enum class_3419 {
    field_15245, field_15248, field_15251
}
