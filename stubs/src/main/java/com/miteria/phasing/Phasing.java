// Stand-in for Phasing's Phasing (not the real class): a sound for whoever perceives the entity.
package com.miteria.phasing;

import net.minecraft.class_1297;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3419;

public final class Phasing {
    /** The phases each player has reached. */
    public static final java.util.Map<java.util.UUID, java.util.Set<net.minecraft.class_2960>> PHASES = new java.util.HashMap<>();

    public static boolean isInPhase(net.minecraft.class_1657 player, net.minecraft.class_2960 phase) {
        return PHASES.getOrDefault(player.method_5667(), java.util.Set.of()).contains(phase);
    }

    public static void playSoundToPerceivers(class_3218 world, class_1297 entity, int x, int y, int z,
            class_3414 sound, class_3419 category, float volume, float pitch) {
        world.method_8396(null, new class_2338(x, y, z), sound, category, volume, pitch);
    }
}
