package garbevan.prominent_talents.registry;

import garbevan.prominent_talents.ProminentTalents;

import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ItemRegistry {
    /** Never obtained; the inventory screen shows its tooltip over the level indicator. */
    public static final class_1792 LEVEL_STAT_INDICATOR = new class_1792(new class_1792.class_1793());

    public static void register() {
        class_2378.method_10230(class_7923.field_41178, new class_2960(ProminentTalents.MOD_ID, "level_stat_indicator"), LEVEL_STAT_INDICATOR);
    }
}
