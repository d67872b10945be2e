// Stand-in for Minecraft's TextRenderer (not the real class): 6 pixels a character.
package net.minecraft;

public class class_327 {
    public int method_1727(String text) {
        return text.length() * 6;
    }
}
