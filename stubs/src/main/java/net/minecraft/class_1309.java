// Stand-in for Minecraft's LivingEntity (not the real class): health, damage and death.
package net.minecraft;

public abstract class class_1309 extends class_1297 {
    private float health = method_6063();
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
        return 20.0f;
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (method_37908().method_8608() || dead) return false;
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
    }
}
