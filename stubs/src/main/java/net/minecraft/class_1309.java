// Stand-in for Minecraft's LivingEntity (not the real class): health, damage and death.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public abstract class class_1309 extends class_1297 {
    private float health = 20.0f;
    public boolean dead;

    public class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
    }

    public float method_6032() {
        return health;
    }

    public void method_6033(float health) {
        this.health = Math.max(0, Math.min(health, method_6063()));
    }

    public float method_6063() {
        return (float) method_26825(class_5134.field_23716);
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (method_37908().method_8608() || dead) return false;
        // The full amount comes off the health here, while Minecraft's living entity first applies
        // armor, resistance and the hurt cooldown.
        method_6033(health - amount);
        if (health <= 0 && !this.method_6095(source)) {
            method_6078(source);
        }
        return true;
    }

    /** Whether a totem saved the entity from death; the stand-in has no totems. */
    protected boolean method_6095(class_1282 source) {
        return false;
    }

    public void method_6078(class_1282 source) {
        dead = true;
        method_16078();
    }

    private final Map<class_1320, class_1324> attributes = new HashMap<>();
    private final Map<class_1291, class_1293> effects = new HashMap<>();
    public int field_6008;
    public class_1657 field_6258;
    public class_1799 field_6277 = class_1799.field_8037;
    public int field_6222;

    public class_1324 method_5996(class_1320 attribute) {
        return attributes.computeIfAbsent(attribute, class_1324::new);
    }

    public double method_26825(class_1320 attribute) {
        return method_5996(attribute).method_6194();
    }

    protected void method_16078() {
    }

    public boolean method_6012() {
        boolean any = !effects.isEmpty();
        effects.clear();
        return any;
    }

    public boolean method_6059(class_1291 effect) {
        return effects.containsKey(effect);
    }

    public boolean method_6092(class_1293 effect) {
        effects.put(effect.method_5579(), effect);
        return true;
    }

    public void method_6025(float amount) {
        if (method_6032() > 0) method_6033(method_6032() + amount);
    }

    public boolean method_5805() {
        return !dead && method_6032() > 0;
    }

    public void method_29505(class_1657 attacking) {
        field_6258 = attacking;
    }

    /** Equipment; the stand-in's non-player entities have none. */
    public class_1799 method_6118(class_1304 slot) {
        return class_1799.field_8037;
    }

    public class_1799 method_5998(class_1268 hand) {
        return method_6118(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171);
    }

    public void method_6019(class_1268 hand) {
        class_1799 stack = method_5998(hand);
        if (stack.method_7960() || !field_6277.method_7960()) return;
        field_6277 = stack;
        field_6222 = stack.method_7909().method_7881(stack);
    }

    public void method_6075() {
        if (!field_6277.method_7960()) field_6277.method_7909().method_7840(field_6277, method_37908(), this, field_6222);
        field_6277 = class_1799.field_8037;
        field_6222 = 0;
    }

    /** A tick also runs out status effects and uses the active item. */
    @Override
    public void method_5773() {
        super.method_5773();
        effects.values().removeIf(effect -> !effect.method_5585(this, () -> { }));
        if (!field_6277.method_7960()) field_6277.method_7909().method_7852(method_37908(), this, field_6277, field_6222--);
    }
}
