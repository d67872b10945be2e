// Stand-in for Minecraft's Entity (not the real class).
package net.minecraft;

import java.util.UUID;

public abstract class class_1297 {
    private final class_1299<?> type;
    private class_1937 world;
    private UUID uuid = UUID.randomUUID();
    private class_243 pos = class_243.field_1353;
    public int field_6012;
    protected final class_2945 field_6011;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        this.field_6011 = new class_2945(this);
        method_5693();
    }

    protected void method_5693() {
    }

    public class_2945 method_5841() {
        return field_6011;
    }

    public class_1299<?> method_5864() {
        return type;
    }

    public UUID method_5667() {
        return uuid;
    }

    public void method_5826(UUID uuid) {
        this.uuid = uuid;
    }

    public class_1937 method_37908() {
        return world;
    }

    public void method_5866(class_1937 world) {
        this.world = world;
    }

    public void method_5773() {
        field_6012++;
    }

    public boolean method_5643(class_1282 source, float amount) {
        return false;
    }

    public boolean method_31747() {
        return false;
    }

    protected void method_5652(class_2487 nbt) {
    }

    public class_243 method_19538() {
        return pos;
    }

    public void method_33574(class_243 pos) {
        this.pos = pos;
    }

    public double method_5707(class_243 to) {
        return pos.method_1025(to);
    }

    public double method_23317() {
        return pos.field_1352;
    }

    public double method_23318() {
        return pos.field_1351;
    }

    public double method_23321() {
        return pos.field_1350;
    }

    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(pos.field_1352), (int) Math.floor(pos.field_1351), (int) Math.floor(pos.field_1350));
    }

    private boolean removed;
    private float yaw, pitch;
    private class_243 velocity = class_243.field_1353;
    private int fireTicks;

    public void method_31472() {
        removed = true;
    }

    public boolean method_31481() {
        return removed;
    }

    public void method_5646() {
        fireTicks = 0;
    }

    public float method_36454() {
        return yaw;
    }

    public float method_36455() {
        return pitch;
    }

    public void method_36456(float yaw) {
        this.yaw = yaw;
    }

    public void method_36457(float pitch) {
        this.pitch = pitch;
    }

    public class_243 method_18798() {
        return velocity;
    }

    public void method_18799(class_243 velocity) {
        this.velocity = velocity;
    }

    /**
     * The box here is always 0.6 wide and 1.8 tall around the position, whatever the type, while
     * the game's Entity keeps a box sized from its type's dimensions.
     */
    public class_238 method_5829() {
        return new class_238(method_23317() - 0.3, method_23318(), method_23321() - 0.3, method_23317() + 0.3, method_23318() + 1.8, method_23321() + 0.3);
    }
}
