// Stand-in for EMI's EmiRecipeCategory (not the real class).
package dev.emi.emi.api.recipe;

import dev.emi.emi.api.stack.EmiStack;

import net.minecraft.class_2960;

public class EmiRecipeCategory {
    public final class_2960 id;
    public final EmiStack icon;

    public EmiRecipeCategory(class_2960 id, EmiStack icon) {
        this.id = id;
        this.icon = icon;
    }

    public class_2960 getId() {
        return id;
    }
}
