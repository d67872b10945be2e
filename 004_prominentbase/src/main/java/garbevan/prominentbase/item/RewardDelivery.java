package garbevan.prominentbase.item;

import io.wispforest.owo.offline.OfflineDataLookup;

import java.util.UUID;

import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2520;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/** Hands reward stacks to players: into the inventory (or dropped at their feet), or into an offline player's saved inventory. */
public class RewardDelivery {
    public static void give(class_3222 player, class_1799 stack) {
        player.method_31548().method_7398(stack);
    }

    /** An offline player gets the stack in the first free main slot of the saved inventory; with none free it is lost. */
    public static void give(MinecraftServer server, UUID playerId, class_1799 stack) {
        class_3222 player = server.method_3760().method_14602(playerId);
        if (player != null) {
            give(player, stack);
            return;
        }
        OfflineDataLookup.edit(playerId, nbt -> {
            class_2499 inventory = nbt.method_10554("Inventory", 10);
            boolean[] used = new boolean[36];
            for (class_2520 e : inventory) {
                int slot = ((class_2487) e).method_10571("Slot");
                if (slot >= 0 && slot < 36) used[slot] = true;
            }
            for (int slot = 0; slot < 36; slot++) {
                if (!used[slot]) {
                    class_2487 item = stack.method_7953(new class_2487());
                    item.method_10567("Slot", (byte) slot);
                    inventory.add(item);
                    nbt.method_10566("Inventory", inventory);
                    return;
                }
            }
        });
    }
}
