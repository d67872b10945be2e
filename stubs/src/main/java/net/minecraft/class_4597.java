// Stand-in for Minecraft's VertexConsumerProvider (not the real class).
package net.minecraft;

public interface class_4597 {
    /** Immediate. */
    class class_4598 implements class_4597 {
    }
}
