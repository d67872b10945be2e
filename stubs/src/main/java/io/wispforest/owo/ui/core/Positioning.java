// Stand-in for owo-lib's Positioning (not the real class).
package io.wispforest.owo.ui.core;

public record Positioning(char type, int x, int y) {
    public static Positioning layout() {
        return new Positioning('l', 0, 0);
    }

    public static Positioning absolute(int x, int y) {
        return new Positioning('a', x, y);
    }

    public static Positioning relative(int xPercent, int yPercent) {
        return new Positioning('r', xPercent, yPercent);
    }
}
