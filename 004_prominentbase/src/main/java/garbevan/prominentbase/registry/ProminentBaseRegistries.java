/*
 * Keeps one private trade-list registry, filled at init from TradeDataList.readAll() and handed
 * out by the getter.
 */
package garbevan.prominentbase.registry;

import garbevan.prominentbase.ProminentBase;
import garbevan.prominentbase.data.trade.TradeDataList;

import net.minecraft.class_2378;
import net.minecraft.class_5321;
import net.minecraft.class_638;

public class ProminentBaseRegistries {
    /** Trade lists, filled from the data files. */
    private static final class_2378<TradeDataList> TRADE_DATA_LISTS = new class_2378<>(class_5321.method_29180(ProminentBase.id("trade_data_list")));

    public static void init() {
        // Each map entry is registered under its own key as its id.
        TradeDataList.readAll().forEach((id, list) -> class_2378.method_10230(TRADE_DATA_LISTS, id, list));
    }

    /**
     * The world argument is ignored, so passing null works, as the tests do.
     */
    public static class_2378<TradeDataList> getTradeDataListRegistry(class_638 world) {
        return TRADE_DATA_LISTS;
    }
}
