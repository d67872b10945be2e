package garbevan.prominentbase.data.trade;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import garbevan.prominentbase.data.cinders.CindersComponent;
import garbevan.prominentbase.data.cinders.CindersHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import net.minecraft.class_1262;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;

/** One trade: the price (items, cinders, an optional special price) and the reward. */
public record TradeData(List<class_1799> priceItems, int priceCinders, @Nullable class_2960 specialPriceId,
                        List<class_1799> rewardItems, int rewardCinders, String traderDescriptionKey) {

    /**
     * Reads {"price": [stack...], "price_cinders": n, "special_price": id, "reward": [stack...],
     * "reward_cinders": n, "trader": key}, where a stack is {"item": id, "count": n}. Every field may
     * be left out.
     */
    public static TradeData fromJson(JsonObject json) {
        return new TradeData(stacks(json, "price"), json.has("price_cinders") ? json.get("price_cinders").getAsInt() : 0,
                json.has("special_price") ? new class_2960(json.get("special_price").getAsString()) : null,
                stacks(json, "reward"), json.has("reward_cinders") ? json.get("reward_cinders").getAsInt() : 0,
                json.has("trader") ? json.get("trader").getAsString() : "");
    }

    /** Looked up on use, since special prices may be registered after the data is read. */
    public Optional<SpecialPrice> specialPrice() {
        return Optional.ofNullable(specialPriceId).map(id -> Objects.requireNonNull(SpecialPrices.get(id), id::toString));
    }

    private static List<class_1799> stacks(JsonObject json, String key) {
        List<class_1799> stacks = new ArrayList<>();
        JsonArray array = json.has(key) ? json.getAsJsonArray(key) : new JsonArray();
        array.forEach(e -> {
            JsonObject o = e.getAsJsonObject();
            stacks.add(new class_1799(class_7923.field_41178.method_10223(new class_2960(o.get("item").getAsString())),
                    o.has("count") ? o.get("count").getAsInt() : 1));
        });
        return stacks;
    }

    /** Takes up to the price's count of its item from the inventory (none when dryRun); returns how many matched. */
    private static int removePrice(class_1657 player, class_1799 price, boolean dryRun) {
        return class_1262.method_29234(player.method_31548(), s -> s.method_31574(price.method_7909()), price.method_7947(), dryRun);
    }

    public boolean canPay(class_1657 player) {
        for (class_1799 price : priceItems) {
            if (removePrice(player, price, true) < price.method_7947()) {
                return false;
            }
        }
        return CindersComponent.KEY.get(player).getCinders() >= priceCinders
                && specialPrice().map(p -> p.canPay(player)).orElse(true);
    }

    /** Checks the price, takes it and gives the reward; false when the player cannot pay. */
    public boolean buy(class_3222 player) {
        Optional<SpecialPrice> special = specialPrice();
        if (!canPay(player) || !special.map(p -> p.takePayment(player)).orElse(true)) {
            return false;
        }
        priceItems.forEach(price -> removePrice(player, price, false));
        CindersHelper.removeCinders(player, priceCinders);
        for (class_1799 reward : rewardItems) {
            class_1799 stack = reward.method_7972();
            player.method_31548().method_7398(special.isPresent() ? special.get().processReward(player, stack) : stack);
        }
        CindersHelper.addCinders(player, rewardCinders);
        return true;
    }
}
