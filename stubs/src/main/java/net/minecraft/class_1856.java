// Stand-in for Minecraft's Ingredient (not the real class): the stacks it matches.
package net.minecraft;

import java.util.Arrays;

public final class class_1856 {
    private final class_1799[] stacks;

    private class_1856(class_1799[] stacks) {
        this.stacks = stacks;
    }

    public static class_1856 method_8101(class_1799... stacks) {
        return new class_1856(stacks);
    }

    public class_1799[] method_8105() {
        return stacks;
    }

    public static class_1856 method_8091(class_1935... items) {
        return method_8101(Arrays.stream(items).map(class_1799::new).toArray(class_1799[]::new));
    }
}
