// Stand-in for Minecraft's DrawContext (not the real class): nothing is rendered, every call is
// kept as a line in drawn.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public final List<String> drawn = new ArrayList<>();
    private final class_4587 matrices = new class_4587();
    private final class_4597.class_4598 vertexConsumers = new class_4597.class_4598();

    public class_4587 method_51448() {
        return matrices;
    }

    public class_4597.class_4598 method_51450() {
        return vertexConsumers;
    }

    /**
     * Empty here; the game's draw flushes buffered vertices to the screen.
     */
    public void method_51452() {
    }

    public void method_51427(class_1799 stack, int x, int y) {
        drawn.add("item " + stack + " " + x + "," + y);
    }

    /**
     * Records the centre x as given; the game subtracts half the text width before drawing.
     */
    public void method_27534(class_327 renderer, class_2561 text, int centerX, int y, int color) {
        drawn.add("text " + text.getString() + " " + centerX + "," + y + " #" + Integer.toHexString(color));
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        drawn.add("fill " + x1 + "," + y1 + " " + x2 + "," + y2 + " #" + Integer.toHexString(color));
    }

    public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        drawn.add("texture " + texture + " " + x + "," + y + " " + width + "x" + height);
    }

    public int method_51433(class_327 renderer, String text, int x, int y, int color, boolean shadow) {
        drawn.add("text " + text + " " + x + "," + y + " #" + Integer.toHexString(color));
        return x + renderer.method_1727(text);
    }

    public void method_51446(class_327 renderer, class_1799 stack, int x, int y) {
        drawn.add("tooltip " + stack + " " + x + "," + y);
    }
}
