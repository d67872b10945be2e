// Stand-in for Minecraft's FlatChunkGenerator (not the real class).
package net.minecraft;

public class class_2897 extends class_2794 {
    public final class_3232 config;

    public class_2897(class_3232 config) {
        this.config = config;
    }
}
