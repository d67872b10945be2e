/*
 * Maps special-price ids to their implementations so that trade data can name them by id.
 */
package garbevan.prominentbase.data.trade;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2960;

import org.jetbrains.annotations.Nullable;

/** Special prices by the id trade data names them with. */
public final class SpecialPrices {
    private static final Map<class_2960, SpecialPrice> PRICES = new HashMap<>();

    private SpecialPrices() {
    }

    public static void register(class_2960 id, SpecialPrice price) {
        // Registering an id again replaces the earlier price.
        PRICES.put(id, price);
    }

    @Nullable
    public static SpecialPrice get(class_2960 id) {
        // Null for an unknown id; TradeData.specialPrice turns that into an exception naming the
        // id.
        return PRICES.get(id);
    }
}
