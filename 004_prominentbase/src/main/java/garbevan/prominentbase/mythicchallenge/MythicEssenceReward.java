package garbevan.prominentbase.mythicchallenge;

import garbevan.prominentbase.registry.ProminentBaseItems;

import net.minecraft.class_1799;
import net.minecraft.class_5819;

/** The mythic essence a win pays out. */
public final class MythicEssenceReward {
    /** Between displayLevel and twice displayLevel essence. */
    public static class_1799 roll(int displayLevel, class_5819 random) {
        return new class_1799(ProminentBaseItems.MYTHIC_ESSENCE, displayLevel + random.method_43048(displayLevel + 1));
    }
}
