/*
 * Applies one challenge's combat rules: damage hooks scale, block or redirect hits, tick heals
 * bosses, and allBossesDead decides whether the fight is over. Boss UUIDs live only in the
 * in-memory bosses set. onBossSpawned fills the set with the main boss and an optional twin, and
 * onChallengeEnd clears it. Every affix check reads challenge.data again on each call, so changes
 * to the active affixes take effect at once.
 */
package garbevan.prominentbase.mythicchallenge.affix;

import garbevan.prominentbase.mythicchallenge.MythicChallenge;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.jetbrains.annotations.Nullable;

/** Applies a run's affixes and arena rules, and tracks its bosses. */
public class MythicAffixController {
    private final MythicChallenge challenge;
    /**
     * Holds UUIDs, not entities, so each check resolves them through world.method_14190; a result
     * that is null or not a class_1309 counts as not alive.
     */
    private final Set<UUID> bosses = new HashSet<>();

    public MythicAffixController(MythicChallenge challenge) {
        this.challenge = challenge;
    }

    @Nullable
    public static MythicAffixController forWorld(class_1937 world) {
        MythicChallenge challenge = MythicChallenge.forWorld(world);
        // Null when the world has no challenge, so callers must null-check the result.
        return challenge == null ? null : challenge.affixController;
    }

    private boolean active(MythicAffix affix) {
        return challenge.data.hasActiveAffix(affix);
    }

    private boolean isBoss(@Nullable class_1297 entity) {
        return entity != null && bosses.contains(entity.method_5667());
    }

    /** Players can't hurt each other, nor bosses each other. */
    public boolean isFriendlyFire(class_1309 self, class_1282 source) {
        class_1297 attacker = source.method_5529();
        // A hit with no attacking entity, or one the entity dealt to itself, is never friendly
        // fire.
        if (attacker == null || attacker == self) return false;
        // && binds tighter than ||, so this is true when both sides are class_1657 or when both
        // are tracked bosses.
        return self instanceof class_1657 && attacker instanceof class_1657 || isBoss(self) && isBoss(attacker);
    }

    public float modifyIncomingDamage(class_1309 self, class_1282 source, float amount) {
        // Example: 10 incoming damage on a tracked boss under FORTIFIED becomes 8, and a
        // class_1657 under SAVAGE takes 12.5.
        if (isBoss(self) && active(MythicAffix.FORTIFIED)) amount *= 0.8f;
        if (self instanceof class_1657 && active(MythicAffix.SAVAGE)) amount *= 1.25f;
        return amount;
    }

    public void onDamageDealt(class_1309 self, class_1282 source, float amount) {
        class_1297 attacker = source.method_5529();
        // Damage from a class_3222 to anything that is not class_1657 is recorded for the
        // challenge. The VAMPIRIC branch is reached only when this one fails.
        if (attacker instanceof class_3222 player && !(self instanceof class_1657)) {
            challenge.recordPlayerDamage(player, amount);
        } else if (self instanceof class_1657 && isBoss(attacker) && attacker instanceof class_1309 boss
                && active(MythicAffix.VAMPIRIC)) {
            // The boss heals half of what it dealt, so a 6-damage hit heals 3.
            boss.method_6025(amount * 0.5f);
        }
    }

    /** Arena mobs only ever target players. */
    public boolean shouldBlockTargeting(class_1308 mob, @Nullable class_1309 target) {
        // The mob argument is not consulted, and a null target is never blocked.
        return target != null && !(target instanceof class_1657);
    }

    public void tick() {
        class_3218 world = challenge.worldHandle.asWorld();
        // Heals only on ticks where method_8510 is a multiple of 20. The affix check comes first,
        // so runs without REGENERATING return at once.
        if (!active(MythicAffix.REGENERATING) || world.method_8510() % 20 != 0) return;
        for (UUID id : bosses) {
            if (world.method_14190(id) instanceof class_1309 boss && boss.method_5805()) {
                // Heals 1% of method_6063 on each pulse, so a value of 500 heals 5 every 20 ticks.
                boss.method_6025(boss.method_6063() * 0.01f);
            }
        }
    }

    public boolean allBossesDead(class_3218 world) {
        // After a restore only the saved main boss is known.
        if (bosses.isEmpty() && challenge.data.bossUuid != null) bosses.add(challenge.data.bossUuid);
        // Any tracked UUID that resolves to a living class_1309 keeps the fight going. An empty
        // set with no saved bossUuid returns true at once.
        for (UUID id : bosses) {
            if (world.method_14190(id) instanceof class_1309 boss && boss.method_5805()) return false;
        }
        return true;
    }

    public void onBossSpawned(class_1309 boss) {
        bosses.add(boss.method_5667());
        // The twin spawns at the boss's block position at display level challengeLevel + 1, using
        // the current scaling party size. If spawn returns null, only the main boss is tracked.
        if (active(MythicAffix.TWIN_SOULS) && challenge.bossEntry() != null) {
            class_1297 twin = challenge.bossEntry().spawn(challenge.worldHandle.asWorld(), boss.method_24515(),
                    challenge.data.challengeLevel + 1, challenge.scalingPartySize());
            if (twin != null) bosses.add(twin.method_5667());
        }
    }

    public void onChallengeEnd() {
        // Clearing also lets the restore fallback in allBossesDead run again, because it fires
        // only on an empty set.
        bosses.clear();
    }
}
