/*
 * Turns one TradeData into an EMI recipe in the cinder trade category: price items become inputs
 * and reward items become outputs. addWidgets draws a 128x54 panel with three bands: the price row
 * at y 0, a down arrow and an info icon showing the trader description at y 19, and the reward row
 * at y 36. Each row adds a cinder cost after its slots only when that amount is above zero, and is
 * centred on x 64.
 */
package garbevan.prominentbase.emi;

import dev.emi.emi.api.recipe.EmiRecipe;
import dev.emi.emi.api.recipe.EmiRecipeCategory;
import dev.emi.emi.api.stack.EmiIngredient;
import dev.emi.emi.api.stack.EmiStack;
import dev.emi.emi.api.widget.SlotWidget;
import dev.emi.emi.api.widget.TextureWidget;
import dev.emi.emi.api.widget.WidgetHolder;

import garbevan.prominentbase.ProminentBase;
import garbevan.prominentbase.data.trade.TradeData;

import java.util.List;

import net.minecraft.class_1856;
import net.minecraft.class_2561;
import net.minecraft.class_2960;

import org.jetbrains.annotations.Nullable;

public record EmiTradeRecipe(class_2960 id, TradeData tradeData, boolean past) implements EmiRecipe {

    private static final class_2960 DOWN_ARROW_TEXTURE = ProminentBase.id("textures/gui/down_arrow.png");

    @Override
    public EmiRecipeCategory getCategory() {
        return ProminentBaseEmiPlugin.CINDER_TRADE_CATEGORY;
    }

    @Override
    @Nullable
    public class_2960 getId() {
        return id;
    }

    @Override
    public List<EmiIngredient> getInputs() {
        // Each price stack is wrapped as an ingredient and keeps the stack's own amount, so the
        // slot shows the count the trade asks for.
        return tradeData.priceItems().stream().map(it -> EmiIngredient.of(class_1856.method_8101(it)).setAmount(it.method_7947())).toList();
    }

    @Override
    public List<EmiStack> getOutputs() {
        return tradeData.rewardItems().stream().map(EmiStack::of).toList();
    }

    @Override
    public int getDisplayWidth() {
        return 128;
    }

    @Override
    public int getDisplayHeight() {
        return 54;
    }

    @Override
    public void addWidgets(WidgetHolder widgetHolder) {
        // Down arrow to indicate direction
        int x = 57;
        widgetHolder.add(new TextureWidget(
                DOWN_ARROW_TEXTURE, x, 19, 16, 16, 0, 0,
                16, 16, 16, 16));

        // Info icon with the trader's description, right of the arrow
        InfoIcon.add(widgetHolder, x + 16, 19, class_2561.method_43471(tradeData.traderDescriptionKey()));

        // Input items and cinders.
        x = getInputs().size() * 18 + (tradeData().priceCinders() > 0 ? CinderCost.WIDTH : 0);
        // The row is centred on x 64. With two inputs and a cinder price the row is 2*18+18=54
        // wide, so x starts at 37, the slots sit at 37 and 55, and the cinders sit at 73. Integer
        // division rounds an odd half down.
        x = 64 - x / 2;
        for (EmiIngredient input : getInputs()) {
            widgetHolder.add(new SlotWidget(input, x, 0));
            x += 18;
        }
        if (tradeData.priceCinders() > 0) {
            CinderCost.add(widgetHolder, tradeData.priceCinders(), x, 0);
        }

        // Output items and cinders
        x = getOutputs().size() * 18 + (tradeData.rewardCinders() > 0 ? CinderCost.WIDTH : 0);
        x = 64 - x / 2;
        for (var output : getOutputs()) {
            // Only output slots get this recipe as their context, which ties the produced stacks
            // back to this recipe.
            widgetHolder.add(new SlotWidget(output, x, 36)).recipeContext(this);
            x += 18;
        }
        if (tradeData.rewardCinders() > 0) {
            CinderCost.add(widgetHolder, tradeData.rewardCinders(), x, 36);
        }
    }

}
