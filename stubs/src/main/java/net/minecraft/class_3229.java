// Stand-in for Minecraft's FlatChunkGeneratorLayer (not the real class).
package net.minecraft;

public record class_3229(int method_14289, class_2248 block) {
}
