// Stand-in for Minecraft's StatusEffectInstance (not the real class): an effect that runs out.
package net.minecraft;

public class class_1293 {
    private final class_1291 type;
    private int duration;

    public class_1293(class_1291 type, int duration, int amplifier) {
        this(type, duration, amplifier, false, true, true);
    }

    public class_1293(class_1291 type, int duration, int amplifier, boolean ambient, boolean showParticles, boolean showIcon) {
        this.type = type;
        this.duration = duration;
    }

    public class_1291 method_5579() {
        return type;
    }

    /** One tick: whether the effect still lasts. */
    public boolean method_5585(class_1309 entity, Runnable overwriteCallback) {
        return --duration > 0;
    }
}
