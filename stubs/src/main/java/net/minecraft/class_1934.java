// Stand-in for Minecraft's GameMode (not the real class); the order gives the ids.
package net.minecraft;

public enum class_1934 {
    field_9215, field_9220, field_9216, field_9219;

    public int method_8379() {
        return ordinal();
    }
}
