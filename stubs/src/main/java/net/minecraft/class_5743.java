// Stand-in for Minecraft's DustColorTransitionParticleEffect (not the real class).
package net.minecraft;

import org.joml.Vector3f;

public record class_5743(Vector3f fromColor, Vector3f toColor, float scale) implements class_2394 {
}
