// Stand-in for Minecraft's ServerPlayNetworkHandler (not the real class).
package net.minecraft;

public class class_3244 {
    public class_3222 field_14140;

    public class_3244(class_3222 player) {
        this.field_14140 = player;
    }

    /** Packets sent to this player, in order. */
    public final java.util.List<class_2596> sent = new java.util.ArrayList<>();

    public void method_14364(class_2596 packet) {
        sent.add(packet);
    }

    public void method_14363(double x, double y, double z, float yaw, float pitch) {
        field_14140.method_33574(new class_243(x, y, z));
        field_14140.method_36456(yaw);
        field_14140.method_36457(pitch);
    }

    public class_3222 method_32311() {
        return field_14140;
    }
}
