// Stand-in for Minecraft's NbtDouble (not the real class).
package net.minecraft;

public record class_2489(double method_10697) implements class_2520 {
    public static class_2489 method_23241(double value) {
        return new class_2489(value);
    }

    @Override
    public class_2520 method_10707() {
        return this;
    }
}
