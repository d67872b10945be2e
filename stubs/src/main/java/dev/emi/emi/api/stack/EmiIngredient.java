// Stand-in for EMI's EmiIngredient (not the real class): stacks that fit a slot, with an amount.
package dev.emi.emi.api.stack;

import java.util.Arrays;
import java.util.List;

import net.minecraft.class_1856;

public interface EmiIngredient {
    List<EmiStack> getEmiStacks();

    EmiIngredient setAmount(long amount);

    static EmiIngredient of(class_1856 ingredient) {
        List<EmiStack> stacks = Arrays.stream(ingredient.method_8105()).map(EmiStack::of).toList();
        return stacks.size() == 1 ? stacks.get(0) : new ListIngredient(stacks);
    }

    /** Several stacks in one slot. */
    record ListIngredient(List<EmiStack> getEmiStacks) implements EmiIngredient {
        @Override
        public EmiIngredient setAmount(long amount) {
            getEmiStacks.forEach(s -> s.setAmount(amount));
            return this;
        }

        @Override
        public String toString() {
            return getEmiStacks.toString();
        }
    }
}
