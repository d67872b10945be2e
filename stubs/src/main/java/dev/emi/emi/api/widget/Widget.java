// Stand-in for EMI's Widget (not the real class): one part of a recipe display, as a listing line.
package dev.emi.emi.api.widget;

public class Widget {
    private final String line;

    public Widget(String line) {
        this.line = line;
    }

    @Override
    public String toString() {
        return line;
    }
}
