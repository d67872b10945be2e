// Stand-in for EMI's EmiStack (not the real class): an item stack with an amount.
package dev.emi.emi.api.stack;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_1935;
import net.minecraft.class_7923;

public class EmiStack implements EmiIngredient {
    private final class_1799 stack;
    private long amount;

    private EmiStack(class_1799 stack) {
        this.stack = stack;
        this.amount = stack.method_7947();
    }

    public static EmiStack of(class_1799 stack) {
        // An empty stack still becomes a new EmiStack here, whereas EMI returns EmiStack.EMPTY for
        // it.
        return new EmiStack(stack.method_7972());
    }

    public static EmiStack of(class_1935 item) {
        return of(new class_1799(item));
    }

    public static EmiStack of(class_1935 item, long amount) {
        return of(item).setAmount(amount);
    }

    public Object getKey() {
        return stack.method_7909();
    }

    @Override
    public List<EmiStack> getEmiStacks() {
        return List.of(this);
    }

    @Override
    public EmiStack setAmount(long amount) {
        this.amount = amount;
        return this;
    }

    @Override
    public String toString() {
        return amount + " " + class_7923.field_41178.method_10221(stack.method_7909());
    }
}
