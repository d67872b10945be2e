// Stand-in for owo-lib's HorizontalAlignment (not the real class).
package io.wispforest.owo.ui.core;

public enum HorizontalAlignment {
    LEFT, CENTER, RIGHT;

    public int align(int size, int space) {
        return (space - size) * ordinal() / 2;
    }
}
