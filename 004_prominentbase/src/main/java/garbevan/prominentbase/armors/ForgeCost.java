/*
 * Prices one armor piece from its set's recipe for a given slot, then tests that price against a
 * player or takes it from them. check pairs the cinder balance with one status per ingredient,
 * counted over the main inventory only. charge spends the cinders and removes the items without
 * testing anything, so callers run check first, as the forge does just before charging.
 */
package garbevan.prominentbase.armors;

import garbevan.prominentbase.data.cinders.CindersComponent;
import garbevan.prominentbase.data.cinders.CindersHelper;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1262;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_3222;
import net.minecraft.class_3545;

import org.jetbrains.annotations.Nullable;

/** The consumable price of crafting or upgrading one set piece, read from the set's recipe. */
public record ForgeCost(int cinders, List<class_3545<class_1792, Integer>> ingredients) {

    public static ForgeCost of(ProminentArmorSet set, class_1304 slot) {
        ProminentArmorSetRecipes.ProminentArmorSetRecipe recipe = ProminentArmorSetRecipes.getRecipe(set);
        return new ForgeCost(recipe.cinders(slot), recipe.ingredients(slot));
    }

    /** Whether the player can pay the cost, plus what they're missing. */
    public CraftConditions check(@Nullable class_1657 player) {
        // Insertion order follows the recipe, so missingLines lists ingredients in recipe order;
        // each key is a fresh stack whose count is the amount required.
        Map<class_1799, Boolean> ingredientStatus = new LinkedHashMap<>();
        // With no player, every ingredient is marked as lacking.
        ingredients.forEach(pair -> ingredientStatus.put(
                pair.method_15442().method_7854().method_46651(pair.method_15441()),
                player != null && countInMain(player, pair.method_15442()) >= pair.method_15441()));

        // A null player can never craft, but the result still carries the required cinders and
        // each ingredient for display.
        if (player == null) {
            return new CraftConditions(false, false, cinders, ingredientStatus);
        }
        boolean hasCinders = CindersComponent.KEY.get(player).getCinders() >= cinders;
        // One false entry blocks crafting; an empty ingredient list counts as having everything.
        boolean hasIngredients = !ingredientStatus.containsValue(false);
        return new CraftConditions(hasIngredients && hasCinders, hasCinders, cinders, ingredientStatus);
    }

    /** Spend the cinders and remove the ingredients from the player's inventory. */
    public void charge(class_3222 player) {
        CindersHelper.removeCinders(player, cinders);
        ingredients.forEach(pair -> class_1262.method_29234(player.method_31548(),
                stack -> stack.method_31574(pair.method_15442()), pair.method_15441(), false));
    }

    /**
     * Only the main inventory list is summed, so equipped armor and the offhand are not counted;
     * stacks of 64 and 10 of the item give 74.
     */
    private static int countInMain(class_1657 player, class_1792 item) {
        int count = 0;
        for (class_1799 stack : player.method_31548().field_7547) {
            if (stack.method_31574(item)) count += stack.method_7947();
        }
        return count;
    }
}
