package garbevan.prominentbase.item;

import java.util.UUID;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2487;

public class LootBoxItem extends class_1792 {
    public LootBoxItem(class_1792.class_1793 settings) {
        super(settings);
    }

    /** Gives the stack its own id once, so each loot box can be told apart. */
    public static void generateUuidIfNotPresent(class_1799 stack) {
        class_2487 nbt = stack.method_7948();
        if (!nbt.method_10545("uuid")) nbt.method_10582("uuid", UUID.randomUUID().toString());
    }
}
