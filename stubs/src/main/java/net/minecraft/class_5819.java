// Stand-in for Minecraft's Random (not the real class).
package net.minecraft;

import java.util.Random;

public interface class_5819 {
    static class_5819 method_43047() {
        Random random = new Random();
        return new class_5819() {
            @Override
            public double method_43058() {
                return random.nextDouble();
            }

            @Override
            public float method_43057() {
                return random.nextFloat();
            }

            @Override
            public boolean method_43056() {
                return random.nextBoolean();
            }

            @Override
            public int method_43048(int bound) {
                return random.nextInt(bound);
            }
        };
    }

    double method_43058();

    float method_43057();

    boolean method_43056();

    int method_43048(int bound);
}
