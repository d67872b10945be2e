// Stand-in for owo-lib's VerticalAlignment (not the real class).
package io.wispforest.owo.ui.core;

public enum VerticalAlignment {
    TOP, CENTER, BOTTOM;

    public int align(int size, int space) {
        return (space - size) * ordinal() / 2;
    }
}
