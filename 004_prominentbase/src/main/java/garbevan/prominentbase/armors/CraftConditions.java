package garbevan.prominentbase.armors;

import garbevan.prominentbase.data.cinders.CindersComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.class_124;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2561;

/**
 * Pure result of checking whether a player could craft a set piece.
 */
public record CraftConditions(
        boolean canCraft,
        boolean hasEnoughCinders,
        int requiredCinders,
        Map<class_1799, Boolean> hasIngredients) {

    /**
     * Never craftable, requires zero cinders and lists no ingredients.
     */
    public static final CraftConditions EMPTY = new CraftConditions(false, false, 0, Map.of());

    /**
     * The red chat lines describing everything the player is missing, in render order: cinders
     * first, then each lacking ingredient. Empty when there's nothing missing.
     */
    public List<class_2561> missingLines(class_1657 player) {
        List<class_2561> lines = new ArrayList<>();
        if (!hasEnoughCinders) {
            // The balance is read when the lines are built rather than stored in the record, so
            // the message shows the player's current cinders.
            int cinders = CindersComponent.KEY.get(player).getCinders();
            lines.add(class_2561.method_43469("prominent.gui.primordial_forge.craft.missing_cinders", cinders, requiredCinders)
                    .method_27692(class_124.field_1061));
        }
        // Follows the map's iteration order. ForgeCost passes a LinkedHashMap, so lines come out
        // in recipe order.
        hasIngredients.forEach((ingredient, has) -> {
            if (has) return;
            int have = player.method_31548().method_18861(ingredient.method_7909());
            lines.add(class_2561.method_43469("prominent.gui.primordial_forge.craft.missing_ingredient",
                    ingredient.method_7909().method_7848(), have, ingredient.method_7947())
                    .method_27692(class_124.field_1061));
        });
        return lines;
    }
}
