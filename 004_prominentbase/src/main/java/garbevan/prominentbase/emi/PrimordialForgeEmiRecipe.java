package garbevan.prominentbase.emi;

import dev.emi.emi.api.recipe.EmiRecipe;
import dev.emi.emi.api.recipe.EmiRecipeCategory;
import dev.emi.emi.api.render.EmiTexture;
import dev.emi.emi.api.stack.EmiIngredient;
import dev.emi.emi.api.stack.EmiStack;
import dev.emi.emi.api.widget.WidgetHolder;

import garbevan.prominentbase.ProminentBase;
import garbevan.prominentbase.armors.ForgeCost;
import garbevan.prominentbase.armors.ProminentArmorSet;
import garbevan.prominentbase.registry.ProminentBaseBlocks;

import java.util.List;

import net.minecraft.class_1304;
import net.minecraft.class_2561;
import net.minecraft.class_2960;

/**
 * Displays the cost of forging a particular {@link ProminentArmorSet} piece in the
 * Primordial Forge. Recipe ids are generated from the set name and slot.
 */
public record PrimordialForgeEmiRecipe(ProminentArmorSet set, class_1304 slot, ForgeCost cost)
        implements EmiRecipe {

    public static final EmiStack WORKSTATION = EmiStack.of(ProminentBaseBlocks.PRIMORDIAL_FORGE_ITEM);

    public static final EmiRecipeCategory CATEGORY = new EmiRecipeCategory(ProminentBase.id("primordial_forge"),
            WORKSTATION);

    private static final int SLOT_SIZE = 18;
    private static final int GRID_COLUMNS = 3;
    private static final int GRID_ROWS = 2;

    /**
     * Recipes with more ingredients than fit in the ingredient grid are hidden from EMI.
     */
    public static final int MAX_INGREDIENTS = GRID_COLUMNS * GRID_ROWS;

    @Override
    public EmiRecipeCategory getCategory() {
        return CATEGORY;
    }

    @Override
    public class_2960 getId() {
        // The id is built only from the set name and the slot name. Two recipes with the same set
        // name and slot would get the same id.
        return ProminentBase.id("/primordial_forge/" + set.name + "/" + slot.method_5923());
    }

    @Override
    public List<EmiIngredient> getInputs() {
        // The first element of each cost entry is the item and the second is its count, which
        // becomes the stack amount.
        return cost.ingredients().stream()
                .map(it -> (EmiIngredient) EmiStack.of(it.method_15442(),
                        it.method_15441()))
                .toList();
    }

    @Override
    public List<EmiStack> getOutputs() {
        // This always returns exactly one output, and addWidgets relies on that by reading index
        // 0.
        return List.of(EmiStack.of(set.getPiece(slot)));
    }

    @Override
    public int getDisplayWidth() {
        return 140;
    }

    @Override
    public int getDisplayHeight() {
        // Two grid rows of 18 plus 12 pixels gives 48. The cinder cost drawn at y 28 then fits
        // below the grid area.
        return GRID_ROWS * SLOT_SIZE + 12;
    }

    @Override
    public void addWidgets(WidgetHolder widgets) {
        // Grid of recipe ingredients.
        List<EmiIngredient> inputs = getInputs();
        for (int i = 0; i < inputs.size(); i++) {
            // The grid fills row by row, three per row. For example, i = 4 lands in column 1, row
            // 1, at (18, 18). The plugin keeps the count at MAX_INGREDIENTS or below, so the grid
            // fits in 54x36.
            widgets.addSlot(inputs.get(i), i % GRID_COLUMNS * SLOT_SIZE, i / GRID_COLUMNS * SLOT_SIZE);
        }
        // The arrow at x 60 sits just right of the 54 pixel wide grid.
        widgets.addTexture(EmiTexture.EMPTY_ARROW, 60, 10);

        // Cinder cost.
        int x = 64;
        // y = 36 - 8 = 28, so the cinder cost sits under the arrow.
        int y = GRID_ROWS * SLOT_SIZE - 8;
        CinderCost.add(widgets, cost.cinders(), x, y);

        // Right of the arrow: the armor piece the recipe produces, in a large slot.
        x += 28;
        // The output goes at x 92, right after the arrow and cinder column.
        widgets.addSlot(getOutputs().get(0), x, 5).large(true).recipeContext(this);

        // The info icon goes at x 124. Its 16 pixel width ends exactly at the 140 pixel display
        // width.
        x += 32;
        InfoIcon.add(widgets, x, 0, class_2561.method_43471("emi.prominent.primordial_forge.requires_completed_forge"));
    }
}
