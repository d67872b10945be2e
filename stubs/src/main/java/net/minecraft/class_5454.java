// Stand-in for Minecraft's TeleportTarget (not the real class).
package net.minecraft;

public class class_5454 {
    public final class_243 field_25879;
    public final class_243 field_25880;
    public final float field_25881;
    public final float field_25882;

    public class_5454(class_243 position, class_243 velocity, float yaw, float pitch) {
        field_25879 = position;
        field_25880 = velocity;
        field_25881 = yaw;
        field_25882 = pitch;
    }
}
