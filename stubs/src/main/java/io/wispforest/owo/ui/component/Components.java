// Stand-in for owo-lib's Components (not the real class).
package io.wispforest.owo.ui.component;

import java.util.function.Consumer;

import net.minecraft.class_2561;
import net.minecraft.class_2960;

public class Components {
    public static ButtonComponent button(class_2561 message, Consumer<ButtonComponent> onPress) {
        return new ButtonComponent(message, onPress);
    }

    public static LabelComponent label(class_2561 text) {
        return new LabelComponent(text);
    }

    public static TextureComponent texture(class_2960 texture, int u, int v, int regionWidth, int regionHeight, int textureWidth, int textureHeight) {
        return new TextureComponent(texture, u, v, regionWidth, regionHeight, textureWidth, textureHeight);
    }
}
