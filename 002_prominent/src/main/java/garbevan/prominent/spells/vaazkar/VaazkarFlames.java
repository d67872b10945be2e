/*
 * Defines four flame variants whose constructor arguments set the wind-up length, cooldown,
 * radius, health-damage and ally-heal ratios, taunting, and whether only mobs are hit. forPhase
 * maps a phase index to a variant by declaration order. Callers pass a use tick, and activeTick
 * shifts it back by the wind-up. Activity, expiry, hit timing and heal timing are all judged on
 * that shifted clock.
 */
package garbevan.prominent.spells.vaazkar;

import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1657;

import org.jetbrains.annotations.Nullable;

/**
 * The four flame variants, each with its own wind-up, cooldown, radius and
 * effect, sharing the wind-up/expiry checks.
 */
public enum VaazkarFlames {
    WALL_OF_FLAMES(60, 10, 6.0, 0.10f, 0.0f, false, true),
    INSTANT_FLAMES(10, 5, 6.0, 0.10f, 0.0f, true, true),
    PROTECTIVE_FLAMES(60, 10, 6.0, 0.0f, 0.05f, false, true),
    FIRESTORM(60, 10, 14.0, 0.15f, 0.0f, true, false);

    public static final int HIT_INTERVAL_TICKS = 10;
    public static final int HEAL_INTERVAL_TICKS = 20;
    /** Lifetime once the wind-up has finished, shared by every variant. */
    public static final int ACTIVE_TICKS = 200;
    /** Vertical reach of the flames. */
    public static final double VERTICAL_REACH = 3.0d;
    /** Sentinel lit-tick meaning the flames are not burning. */
    public static final long UNLIT = -1L;

    /** Share of the fire power added to the damage. */
    private static final double FIRE_POWER_RATIO = 0.5d;

    private final int graceTicks;
    private final int cooldownSeconds;
    private final double radius;
    private final float healthDamageRatio;
    private final float allyHealRatio;
    private final boolean taunts;
    private final boolean mobsOnly;

    VaazkarFlames(int graceTicks, int cooldownSeconds, double radius, float healthDamageRatio, float allyHealRatio, boolean taunts, boolean mobsOnly) {
        this.graceTicks = graceTicks;
        this.cooldownSeconds = cooldownSeconds;
        this.radius = radius;
        this.healthDamageRatio = healthDamageRatio;
        this.allyHealRatio = allyHealRatio;
        this.taunts = taunts;
        this.mobsOnly = mobsOnly;
    }

    @Nullable
    public static VaazkarFlames forPhase(int phase) {
        // The phase index follows declaration order: 0 is WALL_OF_FLAMES and 3 is FIRESTORM. A
        // negative phase, or a phase of 4 or above, gives null.
        return phase >= 0 && phase < values().length ? values()[phase] : null;
    }

    /** Ticks the flames have been active. Non-positive until the wind-up ends. */
    public int activeTick(int useTick) {
        return useTick - this.graceTicks;
    }

    /** The use tick matching the given active tick. */
    public int useTick(int activeTick) {
        return activeTick + this.graceTicks;
    }

    public boolean isActive(int useTick) {
        // For WALL_OF_FLAMES, with a wind-up of 60, use tick 60 gives active tick 0 and is not
        // active yet. Use tick 61 is the first active tick.
        return activeTick(useTick) > 0;
    }

    public boolean isExpired(int useTick) {
        // For WALL_OF_FLAMES the flames expire once the use tick passes 260, which is 60 plus 200.
        // Active tick 200 itself still counts as alive.
        return activeTick(useTick) > ACTIVE_TICKS;
    }

    public boolean isHitTick(int useTick) {
        // Hits land on active ticks 1, 11, 21 and so on. Java's % keeps the sign, so negative or
        // zero active ticks during the wind-up never give 1.
        return activeTick(useTick) % HIT_INTERVAL_TICKS == 1;
    }

    public boolean isHealTick(int useTick) {
        // Heals land on active ticks 1, 21, 41 and so on, so the first heal falls on the same tick
        // as the first hit.
        return activeTick(useTick) % HEAL_INTERVAL_TICKS == 1;
    }

    public int cooldownTicks() {
        // For example, 10 seconds give 200 ticks.
        return this.cooldownSeconds * 20;
    }

    public double radius() {
        return this.radius;
    }

    public boolean dealsDamage() {
        // PROTECTIVE_FLAMES has a ratio of 0, so it is the one variant that deals no damage.
        return this.healthDamageRatio > 0.0f;
    }

    public boolean taunts() {
        return this.taunts;
    }

    public float allyHealRatio() {
        return this.allyHealRatio;
    }

    /**
     * Whether this variant hits the target. Players are never hit; mobs-only
     * variants hit only mobs.
     */
    public boolean hits(class_1309 target) {
        if (target instanceof class_1657) {
            return false;
        }

        // When mobsOnly is false, as for FIRESTORM, any non-player target passes.
        return !this.mobsOnly || target instanceof class_1308;
    }

    /**
     * Health-scaled component plus a share of the fire power.
     */
    public float damage(float maxHealth, double firePower) {
        // For example, FIRESTORM against max health 40 with fire power 10 gives 40*0.15 + 10*0.5 =
        // 11.
        return (float) (maxHealth * this.healthDamageRatio + firePower * FIRE_POWER_RATIO);
    }
}
