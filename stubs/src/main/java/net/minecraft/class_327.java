// Stand-in for Minecraft's TextRenderer (not the real class): 6 pixels a character.
package net.minecraft;

public class class_327 {
    public int method_30880(class_5481 text) {
        return method_1727(text.text().getString());
    }

    public void method_37296(class_5481 text, float x, float y, int color, int outlineColor, org.joml.Matrix4f matrix, class_4597 vertexConsumers, int light) {
    }

    public int method_1727(String text) {
        return text.length() * 6;
    }
}
