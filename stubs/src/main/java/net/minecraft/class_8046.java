// Stand-in for Minecraft's Ownable (not the real class).
package net.minecraft;

public interface class_8046 {
    class_1297 method_24921();
}
