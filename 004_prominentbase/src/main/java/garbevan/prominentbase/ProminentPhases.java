package garbevan.prominentbase;

import com.miteria.phasing.Phasing;

import net.minecraft.class_3222;

/** The world-progression phases of this mod, kept per player by Phasing. */
public final class ProminentPhases {
    public static final net.minecraft.class_2960 HASTURIAN_ERA = ProminentBase.id("hasturian_era");

    public static boolean isInHasturianEra(class_3222 player) {
        return Phasing.isInPhase(player, HASTURIAN_ERA);
    }
}
