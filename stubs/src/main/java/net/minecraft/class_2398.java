// Stand-in for Minecraft's ParticleTypes (not the real class).
package net.minecraft;

public class class_2398 {
    public static final class_2400 field_11240 = new class_2400();
    public static final class_2400 field_11237 = new class_2400();
    public static final class_2400 field_11220 = new class_2400();
    public static final class_2400 field_11221 = new class_2400();
}
