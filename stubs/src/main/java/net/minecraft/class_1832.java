// Stand-in for Minecraft's ToolMaterial (not the real class).
package net.minecraft;

public interface class_1832 {
    float method_8028();
}
