// Stand-in for Minecraft's Mouse (not the real class): the cursor position in window pixels.
package net.minecraft;

public class class_312 {
    public double x;
    public double y;

    public double method_1603() {
        return x;
    }

    public double method_1604() {
        return y;
    }
}
