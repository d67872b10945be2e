/*
 * Turns an artifact shield into a held-use flame ability whose variant is picked from the holder's
 * integer phase attribute. The phase is mirrored into the stack's tag each inventory tick so the
 * tooltip can show that variant without an entity. While the shield is used, the server drives a
 * shared flame clock: it restarts on the first use tick, is held during the cooling effect, and
 * hit, heal, taunt and expiry points are read from the phase's flame definition. The server
 * records the world time when flames light, and clients redraw particles from that stored time;
 * releasing douses the flames and may start the passive cooldown.
 */
package garbevan.prominent.item.artifacts;

import garbevan.necronomicon.api.text.TextAPI;
import garbevan.prominent.item.artifacts.core.Artifact;
import garbevan.prominent.player.artifact.ClientArtifactHolder;
import garbevan.prominent.registry.AttributeRegistry;
import garbevan.prominent.registry.EffectRegistry;
import garbevan.prominent.registry.ItemRegistry;
import garbevan.prominent.registry.StatRegistry;
import garbevan.prominent.soulbinding.Soulbound;
import garbevan.prominent.spells.vaazkar.VaazkarFlameClock;
import garbevan.prominent.spells.vaazkar.VaazkarFlameHolder;
import garbevan.prominent.spells.vaazkar.VaazkarFlames;

import java.util.List;
import java.util.UUID;

import net.fabric_extras.shield_api.item.CustomShieldItem;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1856;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_2960;
import net.minecraft.class_3545;
import net.minecraft.class_5134;
import net.minecraft.class_5250;
import net.minecraft.class_5819;
import net.spell_engine.particle.Particles;
import net.spell_power.api.SpellDamageSource;
import net.spell_power.api.SpellPower;
import net.spell_power.api.SpellSchools;
import net.sweenus.simplyswords.util.HelperMethods;

public class Vaazkar extends CustomShieldItem implements Artifact, Soulbound {

    /**
     * NBT key under which the last seen phase is cached on the stack; the tooltip reads it back
     * with a missing key giving 0.
     */
    private static final String PHASE_KEY = "Phase";

    /**
     * The supplier yields the repair ingredient built from the encased remnant item, and the
     * modifier list below sets the stats granted by the shield.
     */
    public Vaazkar(class_1792.class_1793 settings) {
        super(null, () ->
            class_1856.method_8091(ItemRegistry.ENCASED_REMNANT), getModifierList(), settings
        );
    }

    /**
     * Three additive modifiers paired with the attributes they apply to; the fire one adds 5 to
     * fire spell power.
     */
    private static List<class_3545<class_1320, class_1322>> getModifierList() {
        return List.of(
            new class_3545(SpellSchools.FIRE.attribute, new class_1322(UUID.fromString("697ae3c8-df64-11e4-b9d1-0242e3320780"), "Fire Vaazkar Modifier", 5, class_1322.class_1323.field_6328)),
            new class_3545(class_5134.field_23725, new class_1322(UUID.fromString("697ae3c8-df64-11e4-b9d1-0242e3320782"), "Armor Vaazkar Modifier", 3, class_1322.class_1323.field_6328)),
            new class_3545(class_5134.field_23716, new class_1322(UUID.fromString("697ae3c8-df64-11e4-b9d1-0242e3320782"), "Armor Vaazkar Modifier", 50, class_1322.class_1323.field_6328))
        );
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        if (entity instanceof class_1309 livingEntity) {
            int phase = getPhaseFor(livingEntity);
            // Writing only when the value differs avoids rewriting the tag on every tick the item
            // sits in an inventory.
            if (stack.method_7948().method_10550(PHASE_KEY) != phase) {
                stack.method_7948().method_10569(PHASE_KEY, phase);
            }
        }

        HelperMethods.createFootfalls(entity, stack, world, class_2398.field_11240, class_2398.field_11240, class_2398.field_11240, true);
    }

    @Override
    public void method_7852(class_1937 world, class_1309 user, class_1799 stack, int remainingUseTicks) {
        if (!(user instanceof class_1657 player)) return;
        VaazkarFlames flames = VaazkarFlames.forPhase(getPhaseFor(player));
        // A phase with no flame variant makes holding the shield do nothing extra.
        if (flames == null) return;

        if (world.method_8608()) {
            drawFlames(world, player, flames);
            return;
        }

        // Ticks elapsed since use began: on the first tick remainingUseTicks equals the maximum
        // use time, so useTick is 0.
        int useTick = this.method_7881(stack) - remainingUseTicks;
        if (useTick == 0) {
            VaazkarFlameClock.restart(player);
            // Each new use starts from unlit, so a stale lit time from an earlier use is not
            // drawn.
            douse(player);
        }

        // Flames are cooling down: hold the clock past this use tick.
        if (player.method_6059(EffectRegistry.COOLING_FLAMES_PASSIVE)) {
            VaazkarFlameClock.holdPast(player, useTick);
            // Returning here means no flames are lit or applied while the cooling effect lasts,
            // however long the shield is held.
            return;
        }

        // The clock maps the use tick to the flame timeline, so all later checks read masterTick
        // and not the raw useTick.
        int masterTick = VaazkarFlameClock.flameTick(player, useTick);
        if (flames.isExpired(masterTick)) {
            // Once the variant's timeline has run out, the use is ended, which in turn runs the
            // release handler below.
            player.method_6075();
            return;
        }
        if (!flames.isActive(masterTick)) return;

        // First active tick: light the flames – the clients draw from this point.
        if (flames.activeTick(masterTick) == 1) {
            ((VaazkarFlameHolder) player).prominent$setFlamesLitAt(world.method_8510());
        }

        if (flames.isHitTick(masterTick)) {
            applyFlames(world, player, flames, flames.isHealTick(masterTick));
        }
    }

    /** Render this tick's flames. Runs on the client; the effect is recomputed
     *  from the tick the flames were lit. */
    private void drawFlames(class_1937 world, class_1657 player, VaazkarFlames flames) {
        long litAt = ((VaazkarFlameHolder) player).prominent$getFlamesLitAt();
        if (litAt == VaazkarFlames.UNLIT) return;

        int activeTick = (int) (world.method_8510() - litAt) + 1;
        if (activeTick > VaazkarFlames.ACTIVE_TICKS) return;
        // The clamp keeps activeTick at 1 or more if the client's clock is behind the stored lit
        // time.
        int masterTick = flames.useTick(Math.max(1, activeTick));

        class_5819 random = world.method_8409();

        double height = 2;
        int turns = 3;
        int particlesPerTick = (int) (10 + (masterTick / 90.0) * 40);

        // Firestorm grows with time: at masterTick 40 the outer radius is 0.25 + 2 = 2.25, the
        // inner 1.125 and speed 0.1 + 2*0.4 = 0.9; every other variant uses a fixed 5 and 2.5 ring
        // at speed 0.6.
        if (flames == VaazkarFlames.FIRESTORM) {
            double radius = (0.25 + (masterTick / 20.0));
            addParticle(world, player, random, height, turns, radius, (radius / 2), particlesPerTick, (0.1 + ((masterTick / 20.0) * 0.4)));
        } else {
            addParticle(world, player, random, height, turns, 5, 2.5, particlesPerTick, 0.6);
        }
    }

    /** This tick's hit ring – and heals for allies in it on a healing tick. */
    private static void applyFlames(class_1937 world, class_1657 player, VaazkarFlames flames, boolean healTick) {
        class_238 area = new class_238(player.method_24515()).method_1009(flames.radius(), VaazkarFlames.VERTICAL_REACH, flames.radius());

        float damage = flames.damage(player.method_6063(),
            SpellPower.getSpellPower(SpellSchools.FIRE, player).randomValue());

        for (class_1309 target : world.method_8390(class_1309.class, area, class_1309::method_5805)) {
            if (target instanceof class_1657 ally) {
                if (healTick && flames.allyHealRatio() > 0) {
                    ally.method_6025(player.method_6063() * flames.allyHealRatio());
                }
                continue;
            }
            // The variant decides which non-player entities it affects; those it rejects get
            // neither damage nor taunt.
            if (!flames.hits(target)) continue;

            if (flames.dealsDamage()) {
                // Reset the hurt cooldown so every hit tick lands.
                target.field_6008 = 0;
                target.method_5643(SpellDamageSource.player(SpellSchools.FIRE, player), damage);
            }
            // Taunting variants point the target at the caster, and mobs also get the caster set
            // as their target.
            if (flames.taunts()) {
                target.method_29505(player);
                if (target instanceof class_1308 mob) {
                    mob.method_5980(player);
                }
            }
        }
    }

    /**
     * Spawns particles on a helix around the entity: each one gets a random height up to height,
     * and its angle grows with that height so the ring twists turns times over it. The inner ring
     * sits at radius2 and at half the height, and it is added for about half of the particles.
     */
    private void addParticle(class_1937 world, class_1309 user, class_5819 random, double height, int turns, double radius1, double radius2, int particlesPerTick, double speed) {
        for (int i = 0; i < particlesPerTick; i++) {
            // Random position along the helix height
            double randomYOffset = random.method_43058() * height;

            // Calculate the angle for a spiral that twists as it goes up
            double angle = (Math.PI * 2 * random.method_43058()) + (((Math.PI * 2) / height) * randomYOffset * turns);

            // Calculate x and z offsets to create a helix/spiral effect
            double xOffset1 = radius1 * Math.cos(angle);
            double zOffset1 = radius1 * Math.sin(angle);
            double xOffset2 = radius2 * Math.cos(angle);
            double zOffset2 = radius2 * Math.sin(angle);

            // Tangential velocity along the spiral
            double velocityX = -Math.sin(angle) * speed;
            double velocityZ = Math.cos(angle) * speed;

            // Random scatter for more organic effect
            velocityX += (random.method_43058() - 0.5) * 0.3;
            // The same offset is added to z and subtracted from x, shifting both particles of one
            // iteration along one diagonal.
            float off = (random.method_43057() - 0.5f) * 0.3f;

            // Spawn the particle with the calculated position and scattered velocity
            Particles.ParticleEntry particle = random.method_43056()
                ? Particles.flame_medium_a
                : Particles.flame_medium_b;
            world.method_8406(
                particle.particleType,
                user.method_23317() + xOffset1 + (off * -1), user.method_23318() + randomYOffset, user.method_23321() + zOffset1 + off,
                velocityX, 0.1, velocityZ);
            if (random.method_43056()) {
                world.method_8406(
                    particle.particleType,
                    user.method_23317() + xOffset2  + (off * -1), user.method_23318() + (randomYOffset / 2), user.method_23321() + zOffset2 + off,
                    velocityX, 0.1, velocityZ);
            }
        }
    }

    @Override
    public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
        if (world.method_8608()) return;
        if (!(user instanceof class_1657 player)) return;

        // Letting go mid-cast always puts the flames out right away, whatever
        // phase is equipped.
        douse(player);

        // Let go while the flame is already on cooldown: no cooldown is earned.
        if (player.method_6059(EffectRegistry.COOLING_FLAMES_PASSIVE)) return;

        VaazkarFlames flames = VaazkarFlames.forPhase(getPhaseFor(player));
        if (flames == null) return;

        // Recomputed from the remaining ticks at release, so a release before the active window
        // earns no cooldown and can be recast at once.
        int masterTick = VaazkarFlameClock.flameTick(player,
            this.method_7881(stack) - remainingUseTicks);
        if (flames.isActive(masterTick)) {
            this.addPassiveCooldown(player, stack, flames);
        }
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        return super.method_7836(world, user, hand);
    }

    @Override
    public void method_7851(class_1799 itemStack, class_1937 world, List<class_2561> tooltip, class_1836 tooltipContext) {
        // TEXT styles descriptions and SUBTEXT styles each variant's last line.
        class_2583 TEXT = class_2583.field_24360.method_10977(class_124.field_1080);
        class_2583 SUBTEXT = class_2583.field_24360.method_10977(class_124.field_1063);

        class_5250 ARTIFACT = TextAPI.Styles.getGradient(class_2561.method_43471("item.prominent.ability.vaazkar.artifact"), 1, this.getGradient(null)[0], this.getGradient(null)[1], 2.0F);
        class_5250 ARTIFACT_TYPE = ARTIFACT.method_10862(ARTIFACT.method_10866().method_30938(true));
        tooltip.add(class_2561.method_43470("\uF933 ").method_10852(ARTIFACT_TYPE).method_10852(ClientArtifactHolder.getPowerText("vaazkar")));

        tooltip.add(class_2561.method_43470(" "));

        // Reads the cached phase from the stack; a phase outside 0 to 3 adds no ability section,
        // only the header and the shield's own tooltip.
        switch (itemStack.method_7948().method_10550(PHASE_KEY)) {
            case 0 -> {
                tooltip.add(class_2561.method_43470("\uF937 ").method_10852(class_2561.method_43471("item.prominent.ability.vaazkar.wall_of_flames").method_10862(class_2583.field_24360.method_36139(0xE35F36))));
                tooltip.add(class_2561.method_43471("item.prominent.ability.vaazkar.wall_of_flames.desc1").method_10862(TEXT));
                tooltip.add(class_2561.method_43471("item.prominent.ability.vaazkar.wall_of_flames.desc2").method_10862(TEXT));
                tooltip.add(class_2561.method_43471("item.prominent.ability.vaazkar.wall_of_flames.desc3").method_10862(SUBTEXT));
                tooltip.add(class_2561.method_43470(" "));
            }
            case 1 -> {
                tooltip.add(class_2561.method_43470("\uF937 ").method_10852(class_2561.method_43471("item.prominent.ability.vaazkar.instant_flames").method_10862(class_2583.field_24360.method_36139(0xE35F36))));
                tooltip.add(class_2561.method_43471("item.prominent.ability.vaazkar.instant_flames.desc1").method_10862(TEXT));
                tooltip.add(class_2561.method_43471("item.prominent.ability.vaazkar.instant_flames.desc2").method_10862(TEXT));
                tooltip.add(class_2561.method_43471("item.prominent.ability.vaazkar.instant_flames.desc3").method_10862(TEXT));
                tooltip.add(class_2561.method_43471("item.prominent.ability.vaazkar.instant_flames.desc4").method_10862(SUBTEXT));
                tooltip.add(class_2561.method_43470(" "));
            }
            case 2 -> {
                tooltip.add(class_2561.method_43470("\uF937 ").method_10852(class_2561.method_43471("item.prominent.ability.vaazkar.protective_flames").method_10862(class_2583.field_24360.method_36139(0xE35F36))));
                tooltip.add(class_2561.method_43471("item.prominent.ability.vaazkar.protective_flames.desc1").method_10862(TEXT));
                tooltip.add(class_2561.method_43471("item.prominent.ability.vaazkar.protective_flames.desc2").method_10862(TEXT));
                tooltip.add(class_2561.method_43471("item.prominent.ability.vaazkar.protective_flames.desc3").method_10862(SUBTEXT));
                tooltip.add(class_2561.method_43470(" "));
            }
            case 3 -> {
                tooltip.add(class_2561.method_43470("\uF937 ").method_10852(class_2561.method_43471("item.prominent.ability.vaazkar.firestorm").method_10862(class_2583.field_24360.method_36139(0xE35F36))));
                tooltip.add(class_2561.method_43471("item.prominent.ability.vaazkar.firestorm.desc1").method_10862(TEXT));
                tooltip.add(class_2561.method_43471("item.prominent.ability.vaazkar.firestorm.desc2").method_10862(TEXT));
                tooltip.add(class_2561.method_43471("item.prominent.ability.vaazkar.firestorm.desc3").method_10862(SUBTEXT));
                tooltip.add(class_2561.method_43470(" "));
            }
        }

        super.method_7851(itemStack, world, tooltip, tooltipContext);
    }

    @Override
    public int[] getGradient(class_1799 stack) {
        return new int[] { 0xFFA42E, 0x6C5B75 };
    }

    @Override
    public class_2960 getHckStat() {
        return StatRegistry.HCK_VAAZKAR;
    }

    /**
     * Truncates the attribute value toward zero, so 2.7 gives phase 2 and 0.9 gives phase 0.
     */
    public static int getPhaseFor(class_1309 user) {
        double phase = user.method_26825(AttributeRegistry.ARTIFACT_PHASE);
        return (int) phase;
    }

    /** Stops the flames immediately; the cooldown clock keeps its place. */
    private static void douse(class_1657 player) {
        ((VaazkarFlameHolder) player).prominent$setFlamesLitAt(VaazkarFlames.UNLIT);
    }

    /**
     * A short 10 tick item cooldown plus the cooling effect for the variant's duration; the effect
     * has amplifier 0, no particles and a visible icon, and its presence is what blocks flames in
     * the use and release handlers.
     */
    public void addPassiveCooldown(class_1657 player, class_1799 stack, VaazkarFlames flames) {
        player.method_7357().method_7906(stack.method_7909(), 10);
        player.method_6092(new class_1293(EffectRegistry.COOLING_FLAMES_PASSIVE, flames.cooldownTicks(), 0, false, false, true));
    }
}
