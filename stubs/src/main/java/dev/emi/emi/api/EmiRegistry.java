// Stand-in for EMI's EmiRegistry (not the real class): keeps the index stacks (one per registered
// item at the start), categories, workstations and recipes; toString lists them.
package dev.emi.emi.api;

import dev.emi.emi.api.recipe.EmiRecipe;
import dev.emi.emi.api.recipe.EmiRecipeCategory;
import dev.emi.emi.api.stack.EmiIngredient;
import dev.emi.emi.api.stack.EmiStack;
import dev.emi.emi.api.widget.WidgetHolder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_7923;

/**
 * EMI's EmiRegistry is an interface; this class instead holds public lists and starts with one
 * stack for every registered item except the one it skips, and its toString prints each category's
 * workstations and its recipes with their widgets.
 */
public class EmiRegistry {
    public final List<EmiStack> stacks = new ArrayList<>();
    public final Map<EmiRecipeCategory, List<EmiIngredient>> workstations = new LinkedHashMap<>();
    public final List<EmiRecipe> recipes = new ArrayList<>();

    public EmiRegistry() {
        for (class_1792 item : class_7923.field_41178) {
            if (item != class_1802.field_8162) stacks.add(EmiStack.of(item));
        }
    }

    public void addEmiStack(EmiStack stack) {
        stacks.add(stack);
    }

    public void removeEmiStacks(Predicate<EmiStack> predicate) {
        stacks.removeIf(predicate);
    }

    public void addCategory(EmiRecipeCategory category) {
        workstations.putIfAbsent(category, new ArrayList<>());
    }

    public void addWorkstation(EmiRecipeCategory category, EmiIngredient workstation) {
        workstations.computeIfAbsent(category, c -> new ArrayList<>()).add(workstation);
    }

    public void addRecipe(EmiRecipe recipe) {
        recipes.add(recipe);
    }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder("stacks " + stacks + "\n");
        workstations.forEach((category, ws) -> {
            out.append("category ").append(category.getId()).append(" workstations ").append(ws).append('\n');
            for (EmiRecipe recipe : recipes) {
                if (recipe.getCategory() != category) continue;
                WidgetHolder widgets = new WidgetHolder(recipe.getDisplayWidth(), recipe.getDisplayHeight());
                recipe.addWidgets(widgets);
                out.append(" recipe ").append(recipe.getId()).append(' ').append(recipe.getInputs()).append(" -> ")
                        .append(recipe.getOutputs()).append('\n').append(widgets);
            }
        });
        return out.toString();
    }
}
