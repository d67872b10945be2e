// Stand-in for owo-lib's Sizing (not the real class).
package io.wispforest.owo.ui.core;

public record Sizing(char method, int value) {
    public static Sizing fixed(int value) {
        return new Sizing('x', value);
    }

    public static Sizing fill(int percent) {
        return new Sizing('f', percent);
    }

    public static Sizing content() {
        return new Sizing('c', 0);
    }

    public int inflate(int space, int contentSize) {
        return method == 'x' ? value : method == 'f' ? space * value / 100 : contentSize;
    }
}
