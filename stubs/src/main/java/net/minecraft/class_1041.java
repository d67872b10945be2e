// Stand-in for Minecraft's Window (not the real class): its scaled size.
package net.minecraft;

public class class_1041 {
    public int scaledWidth;
    public int scaledHeight;

    public class_1041(int scaledWidth, int scaledHeight) {
        this.scaledWidth = scaledWidth;
        this.scaledHeight = scaledHeight;
    }

    /** Window pixels per GUI pixel. */
    public double scaleFactor = 1;

    public double method_4495() {
        return scaleFactor;
    }

    public int method_4486() {
        return scaledWidth;
    }

    public int method_4502() {
        return scaledHeight;
    }
}
