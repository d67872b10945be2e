package garbevan.prominent_talents.util;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_310;

/**
 * The power level is the average item level of the four armor pieces; an empty or unleveled
 * slot counts as the base level 30.
 */
public class ItemLevel {
    public static final String ITEM_LEVEL_KEY = "itemLevel";
    public static final int BASE_LEVEL = 30;
    /** The client player's power level, refreshed by UpdatePowerLevelMixin. */
    public static int CLIENTSIDE_LEVEL = 0;

    public static int getPowerLevel(class_1657 player) {
        int total = 0;
        for (class_1799 stack : player.method_31548().field_7548) {
            class_2487 nbt = stack.method_7969();
            total += nbt != null && nbt.method_10545(ITEM_LEVEL_KEY) ? nbt.method_10550(ITEM_LEVEL_KEY) : BASE_LEVEL;
        }
        return total / 4;
    }

    /** Gray up to the base level, then green, blue, purple and gold every 30 levels. */
    public static int getColorInt(int powerLevel) {
        if (powerLevel <= BASE_LEVEL) return 0xAAAAAA;
        if (powerLevel <= 60) return 0x55FF55;
        if (powerLevel <= 90) return 0x5555FF;
        if (powerLevel <= 120) return 0xAA00AA;
        return 0xFFAA00;
    }

    public static int getClientPowerLevel() {
        return CLIENTSIDE_LEVEL;
    }

    public static int calculateClientLevel() {
        class_310 client = class_310.method_1551();
        return client == null || client.field_1724 == null ? 0 : getPowerLevel(client.field_1724);
    }
}
