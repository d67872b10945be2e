// Stand-in for Minecraft's ParticleEffect (not the real class).
package net.minecraft;

public interface class_2394 {
}
