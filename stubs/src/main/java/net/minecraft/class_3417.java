// Stand-in for Minecraft's SoundEvents (not the real class).
package net.minecraft;

/**
 * Each is a bare object, lacking the id every game sound carries.
 */
public class class_3417 {
    public static final class_3414 field_14833 = new class_3414();
    public static final class_3414 field_14981 = new class_3414();
    public static final class_3414 field_19344 = new class_3414();
    public static final class_3414 field_14931 = new class_3414();
    public static final class_3414 field_15152 = new class_3414();
    public static final class_3414 field_14813 = new class_3414();
    public static final class_3414 field_14792 = new class_3414();
    public static final class_3414 field_14709 = new class_3414();
    public static final class_3414 field_15102 = new class_3414();
    public static final class_3414 field_19198 = new class_3414();
}
