/*
 * Runs a delayed, per-player forging sequence for the primordial forge block and picks which menu
 * it opens. startForging checks the cost, marks the player busy and schedules four anvil strikes
 * plus a final step on the shared task scheduler. The final step, finishForging, clears the busy
 * mark, checks the cost again, then charges it, binds a new piece to the player and delivers it.
 * Nothing is charged before that final step. On the client, a one-shot particle burst fires on the
 * tick after animateNextTick is called, and the nested animator cycles the lava flame bones.
 */
package garbevan.prominentbase.block.blockentity;

import com.miteria.soulbinding.Soulbinding;

import garbevan.prominentbase.ProminentBase;
import garbevan.prominentbase.armors.CraftConditions;
import garbevan.prominentbase.armors.ForgeCost;
import garbevan.prominentbase.armors.ProminentArmorSet;
import garbevan.prominentbase.client.gui.PrimordialForgeScreenHandler;
import garbevan.prominentbase.client.gui.PrimordialForgeUpgradeScreenHandler;
import garbevan.prominentbase.data.primordialforge.PrimordialForgeProgressComponent;
import garbevan.prominentbase.entity.helper.TaskScheduler;
import garbevan.prominentbase.item.RewardDelivery;
import garbevan.prominentbase.registry.ProminentBaseBlocks;

import java.util.HashSet;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;

import mod.azure.azurelib.rewrite.animation.AzAnimatorConfig;
import mod.azure.azurelib.rewrite.animation.controller.AzAnimationControllerContainer;
import mod.azure.azurelib.rewrite.animation.impl.AzBlockAnimator;
import mod.azure.azurelib.rewrite.model.AzBone;

import net.minecraft.class_124;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3908;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PrimordialForgeBlockEntity extends class_2586 implements class_3908 {
    /**
     * Strikes land at ticks 20, 40, 60 and 80, and the finish runs at 100, leaving a 20-tick pause
     * after the last strike.
     */
    private static final int ANVIL_STRIKES = 4;
    private static final long STRIKE_INTERVAL_TICKS = 20L; // 1 second between strikes
    private static final long FORGING_TICKS = 100L; // the 5th, synchronized hit - crafted & bound after pause : 5 seconds total

    public PrimordialForgeBlockEntity(class_2338 pos, class_2680 state) {
        super(ProminentBaseBlocks.PRIMORDIAL_FORGE_BLOCK_ENTITY, pos, state);
    }

    public int renderedStage = -1;
    /**
     * Set by animateNextTick and cleared by the first client tick that reads it, so each request
     * yields one burst.
     */
    private boolean animateNextTick = false;
    /**
     * Scheduled tasks advance only when tick() is called.
     */
    private final TaskScheduler<PrimordialForgeBlockEntity> taskScheduler = TaskScheduler.create(this);

    // In-memory only - a player's forge is never persisted
    private final Set<UUID> forgingPlayers = new HashSet<>();

    @Override
    public class_2561 method_5476() {
        return class_2561.method_43470("");
    }

    public void tick() {
        // The scheduler advances before the world check, so pending tasks still run even while the
        // world is null.
        taskScheduler.tick();
        if (field_11863 == null) return;
        // Only the client world spawns this burst.
        if (field_11863.method_8608() && animateNextTick) {
            animateNextTick = false;
            for (int i = 0; i < 30; i++) {
                // Particles are spread from one block below to two above the position on x and z,
                // and up to five blocks above it on y. The first kind rises at 0.1; the second
                // drifts between -0.05 and 0.05 on x and z and between 0 and 0.1 upward.
                field_11863.method_8406(class_2398.field_11240, field_11867.method_10263() - 1d + (field_11863.field_9229.method_43058() * 3), field_11867.method_10264() + (field_11863.field_9229.method_43058() * 5), field_11867.method_10260() - 1d + (field_11863.field_9229.method_43058() * 3), 0, 0.1, 0);
                field_11863.method_8406(class_2398.field_11237, field_11867.method_10263() - 1d + (field_11863.field_9229.method_43058() * 3), field_11867.method_10264() + (field_11863.field_9229.method_43058() * 5), field_11867.method_10260() - 1d + (field_11863.field_9229.method_43058() * 3), (field_11863.field_9229.method_43058() * 0.1) - 0.05, field_11863.field_9229.method_43058() * 0.1, (field_11863.field_9229.method_43058() * 0.1) - 0.05);
            }
        }
    }

    /** Kicks off an asynchronous forging sequence for one set piece. */
    public void startForging(class_3222 player, ProminentArmorSet set, class_1304 slot) {
        // Off a server world, for example on the client, the call does nothing.
        if (!(field_11863 instanceof class_3218 world)) return;

        // A player can run only one forge sequence at a time on this block entity.
        if (forgingPlayers.contains(player.method_5667())) {
            player.method_7353(
                    class_2561.method_43471("prominent.gui.primordial_forge.craft.busy").method_27692(class_124.field_1061), false);
            return;
        }

        // Only a check here; the cost is taken at the finish.
        CraftConditions conditions = ForgeCost.of(set, slot).check(player);
        if (!conditions.canCraft()) {
            sendMissingRequirements(player, "prominent.gui.primordial_forge.craft.missing_ingredients", conditions);
            return;
        }

        // Marked before any task is scheduled, and cleared only by finishForging.
        forgingPlayers.add(player.method_5667());
        playSmokeBurst(world);

        // 4 anvil strikes, one per second, the last one higher-pitched
        for (int strike = 0; strike < ANVIL_STRIKES; strike++) {
            // With four strikes, only the strike at index 3 uses pitch 1.2.
            float pitch = (strike == ANVIL_STRIKES - 1) ? 1.2f : 0.8f;
            // The delay is 20 times (strike + 1), which gives 20, 40, 60 and 80 ticks.
            taskScheduler.scheduleTask(STRIKE_INTERVAL_TICKS * (strike + 1), p -> {
                world.method_8396(null, field_11867, class_3417.field_14833, class_3419.field_15245, 0.4f, pitch);
                world.method_14199(class_2398.field_11240, field_11867.method_10263() + 0.5, field_11867.method_10264() + 1.5, field_11867.method_10260() + 0.5, 20, 0.5, 0.5, 0.5, 0.1);
            });
        }

        // The 5th, synchronized hit - after the pause, craft and bind the piece
        taskScheduler.scheduleTask(FORGING_TICKS, p -> finishForging(world, player.method_5667(), set, slot));
    }

    private void finishForging(class_3218 world, UUID playerId, ProminentArmorSet set, class_1304 slot) {
        // Cleared first, so every return path below leaves the player free to forge again.
        forgingPlayers.remove(playerId);

        // The player is looked up again by UUID at finish time; if they are offline, the result is
        // null and nothing is charged.
        class_3222 player = world.method_8503().method_3760().method_14602(playerId);
        if (player == null) {
            ProminentBase.LOGGER.info("Primordial forge cancelled {} {} for {}: player went offline",
                    set.name, slot.method_5923(), playerId);
            return;
        }

        // Re-check - the player could have dropped items or spent cinders during the pause
        ForgeCost cost = ForgeCost.of(set, slot);
        CraftConditions conditions = cost.check(player);
        // On failure the player gets the failed header and missing lines plus a low-pitched sound,
        // and nothing is taken.
        if (!conditions.canCraft()) {
            sendMissingRequirements(player, "prominent.gui.primordial_forge.craft.failed", conditions);
            world.method_8396(null, field_11867, class_3417.field_15102, class_3419.field_15245, 1f, 0.6f);
            return;
        }

        // The cost is charged only after the second check passes; the new stack is bound to the
        // player before delivery.
        cost.charge(player);
        class_1799 piece = set.getPiece(slot).method_7854();
        Soulbinding.bind(piece, player);
        RewardDelivery.give(player, piece);

        playSmokeBurst(world);
    }

    private void playSmokeBurst(class_3218 world) {
        world.method_8396(null, field_11867, class_3417.field_19198, class_3419.field_15245, 1f, 1f);
        world.method_14199(class_2398.field_11237, field_11867.method_10263() + 0.5, field_11867.method_10264() + 1.5, field_11867.method_10260() + 0.5, 20, 0.5, 0.5, 0.5, 0.1);
    }

    /**
     * Sends a red header line followed by one line per missing requirement.
     */
    private static void sendMissingRequirements(class_3222 player, String headerKey, CraftConditions conditions) {
        player.method_7353(class_2561.method_43471(headerKey).method_27692(class_124.field_1061), false);
        conditions.missingLines(player).forEach(line -> player.method_7353(line, false));
    }

    public void animateNextTick() {
        this.animateNextTick = true;
    }

    @Override
    public @Nullable class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        // A finished progress component opens the crafting screen tied to this block entity;
        // otherwise the upgrade screen opens, without this block entity.
        PrimordialForgeProgressComponent progress = PrimordialForgeProgressComponent.KEY.get(player);
        if (progress.isDone()) {
            return new PrimordialForgeScreenHandler(syncId, playerInventory, this);
        }
        return new PrimordialForgeUpgradeScreenHandler(syncId, playerInventory);
    }

    public static class PrimordialForgeAnimator extends AzBlockAnimator<PrimordialForgeBlockEntity> {
        private static final class_2960 ANIMATIONS = ProminentBase.id("animations/geo/block/primordial_forge.animation.json");

        public PrimordialForgeAnimator() {
            super(AzAnimatorConfig.defaultConfig());
        }

        /**
         * No animation controllers are registered; only setCustomAnimations drives the model.
         */
        @Override
        public void registerControllers(AzAnimationControllerContainer<PrimordialForgeBlockEntity> animationControllerContainer) {

        }

        @Override
        public void setCustomAnimations(PrimordialForgeBlockEntity animatable, float partialTicks) {
            if (animatable.method_10997() == null) {
                return;
            }

            // Models without a "lava" bone skip the flame cycle.
            if (context().boneCache().getBakedModel().getBone("lava").isEmpty())
                return;

            // The frame advances every two ticks and repeats every twelve; time 7 with
            // partialTicks 0.5 gives 3.75, then 3.
            int currentFrame = (int)((animatable.method_10997().method_8510() + partialTicks) * 0.5) % 6;
            // Only bone lava_ matching the current frame stays visible; absent bones are skipped.
            for (int i=0; i < 6; i++) {
                Optional<AzBone> flame = context().boneCache().getBakedModel().getBone("lava_" + i);
                if (flame.isPresent()) {
                    flame.get().setHidden(currentFrame != i);
                }
            }
        }

        @Override
        public @NotNull class_2960 getAnimationLocation(PrimordialForgeBlockEntity animatable) {
            return ANIMATIONS;
        }
    }
}
