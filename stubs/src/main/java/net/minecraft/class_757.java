// Stand-in for Minecraft's GameRenderer (not the real class): a frame draws the HUD and the open
// screen into a new DrawContext, kept in lastFrame.
package net.minecraft;

public class class_757 {
    private final class_310 field_4015;
    public class_332 lastFrame;

    public class_757(class_310 client) {
        this.field_4015 = client;
    }

    public void method_3192(float tickDelta, long startTime, boolean tick) {
        class_332 context = new class_332();
        field_4015.field_1705.method_1753(context, tickDelta);
        if (field_4015.field_1755 != null) {
            double scale = field_4015.method_22683().method_4495();
            field_4015.field_1755.method_25394(context, (int) (field_4015.field_1729.method_1603() / scale),
                    (int) (field_4015.field_1729.method_1604() / scale), tickDelta);
        }
        field_4015.method_16011().method_15407();
        lastFrame = context;
    }
}
