// Stand-in for Minecraft's BlockEntityTicker (not the real class).
package net.minecraft;

public interface class_5558<T extends class_2586> {
    void method_31663(class_1937 world, class_2338 pos, class_2680 state, T blockEntity);
}
