// Stand-in for Minecraft's ClampedEntityAttribute (not the real class).
package net.minecraft;

public class class_1329 extends class_1320 {
    private final double min;
    private final double max;

    public class_1329(String translationKey, double fallback, double min, double max) {
        super(translationKey, fallback);
        this.min = min;
        this.max = max;
    }

    @Override
    public double method_6165(double value) {
        // NaN passes through; Minecraft returns the minimum.
        return Math.max(min, Math.min(max, value));
    }
}
