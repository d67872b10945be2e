// Stand-in for Minecraft's EntityVelocityUpdateS2CPacket (not the real class).
package net.minecraft;

public class class_2743 implements class_2596 {
    public final java.util.UUID entity;
    public final class_243 velocity;

    public class_2743(class_1297 entity) {
        this.entity = entity.method_5667();
        this.velocity = entity.method_18798();
    }
}
