/*
 * Registers the mod's EMI content in three steps. First it collapses each forgeable armor piece to
 * one canonical stack. Next it registers the primordial forge category and one recipe per
 * forgeable set and slot, skipping costs that cannot be shown. Last it registers the cinder trade
 * category and one recipe per plain-priced trade read from the client world's trade registry.
 * Trade recipes need a loaded client world; without one, only the trade category and its
 * workstation are registered.
 */
package garbevan.prominentbase.emi;

import dev.emi.emi.api.EmiPlugin;
import dev.emi.emi.api.EmiRegistry;
import dev.emi.emi.api.recipe.EmiRecipeCategory;
import dev.emi.emi.api.stack.EmiStack;

import garbevan.prominentbase.ProminentBase;
import garbevan.prominentbase.armors.ForgeCost;
import garbevan.prominentbase.armors.ProminentArmorSet;
import garbevan.prominentbase.armors.ProminentArmorSets;
import garbevan.prominentbase.data.trade.TradeDataList;
import garbevan.prominentbase.registry.ProminentBaseEntities;
import garbevan.prominentbase.registry.ProminentBaseRegistries;

import java.util.Collections;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.class_1304;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_2378;
import net.minecraft.class_310;
import net.minecraft.class_638;

public class ProminentBaseEmiPlugin implements EmiPlugin {
    public static final EmiStack CINDER_TRADER_WORKSTATION = EmiStack.of(ProminentBaseEntities.SPAWN_EGGS.get(ProminentBaseEntities.SERKONID));

    public static final EmiRecipeCategory CINDER_TRADE_CATEGORY = new EmiRecipeCategory(ProminentBase.id("cinder_trade"), CINDER_TRADER_WORKSTATION);

    /**
     * Four slots. Both the stack collapsing and the forge recipes walk this list, so a piece is
     * canonicalised exactly when a recipe may be generated for it.
     */
    private static final List<class_1304> FORGE_SLOTS = List.of(
            class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166);

    @Override
    public void register(EmiRegistry emiRegistry) {
        collapsePrimordialArmorStacks(emiRegistry);
        registerPrimordialForge(emiRegistry);
        registerCinderTrades(emiRegistry);
    }

    /**
     * Registers one canonical {@link EmiStack} per forgeable armor piece and
     * removes every other stack of those pieces from EMI.
     */
    private void collapsePrimordialArmorStacks(EmiRegistry emiRegistry) {
        Set<class_1792> pieces = new HashSet<>();
        // This set compares by object identity, so the removal filter below keeps exactly the
        // instances registered here. Any other stack of the same items is removed even if it would
        // compare equal to one of them.
        Set<EmiStack> canonicalStacks = Collections.newSetFromMap(new IdentityHashMap<>());
        for (ProminentArmorSet set : ProminentArmorSets.FORGEABLE_SETS) {
            for (class_1304 slot : FORGE_SLOTS) {
                class_1792 piece = set.getPiece(slot);
                EmiStack stack = EmiStack.of(piece.method_7854());
                pieces.add(piece);
                canonicalStacks.add(stack);
                emiRegistry.addEmiStack(stack);
            }
        }

        // Hide any other stacks of these pieces.
        emiRegistry.removeEmiStacks(stack -> stack.getKey() instanceof class_1792 item
                && pieces.contains(item) && !canonicalStacks.contains(stack));
    }

    private void registerPrimordialForge(EmiRegistry emiRegistry) {
        emiRegistry.addCategory(PrimordialForgeEmiRecipe.CATEGORY);
        emiRegistry.addWorkstation(PrimordialForgeEmiRecipe.CATEGORY, PrimordialForgeEmiRecipe.WORKSTATION);

        for (ProminentArmorSet set : ProminentArmorSets.FORGEABLE_SETS) {
            for (class_1304 slot : FORGE_SLOTS) {
                ForgeCost cost = ForgeCost.of(set, slot);
                // Hide any recipe EMI shouldn't display.
                if (cost.ingredients().isEmpty()) {
                    ProminentBase.LOGGER.warn(
                            "Primordial forge recipe {}/{} has no ingredients, hidden from EMI", set.name, slot.method_5923());
                    continue;
                }
                // MAX_INGREDIENTS is the 3x2 grid, so six. A seventh ingredient would have no slot
                // to go in.
                if (cost.ingredients().size() > PrimordialForgeEmiRecipe.MAX_INGREDIENTS) {
                    ProminentBase.LOGGER.warn(
                            "Primordial forge recipe {}/{} must have at most {} ingredients to fit in EMI, got {}", set.name, slot.method_5923(),
                            PrimordialForgeEmiRecipe.MAX_INGREDIENTS, cost.ingredients().size());
                    continue;
                }
                // An ingredient whose item is this constant counts as unresolved, as the warning
                // says, and its recipe is hidden.
                if (cost.ingredients().stream().anyMatch(it -> it.method_15442() == class_1802.field_8162)) {
                    ProminentBase.LOGGER.warn(
                            "Primordial forge recipe {}/{} has an unresolved ingredient, hidden from EMI", set.name, slot.method_5923());
                    continue;
                }

                emiRegistry.addRecipe(new PrimordialForgeEmiRecipe(set, slot, cost));
            }
        }
    }

    private void registerCinderTrades(EmiRegistry emiRegistry) {
        emiRegistry.addCategory(CINDER_TRADE_CATEGORY);
        emiRegistry.addWorkstation(CINDER_TRADE_CATEGORY, CINDER_TRADER_WORKSTATION);

        // The trade registry is looked up through the client world, which may be null when no
        // world is loaded.
        class_638 world = class_310.method_1551().field_1687;
        if (world == null) {
            return;
        }

        class_2378<TradeDataList> allTrades = ProminentBaseRegistries.getTradeDataListRegistry(world);
        allTrades.method_29722().forEach(entry -> {
            // The counter restarts for each registry entry and runs across all of that entry's
            // trade lists. It is an AtomicInteger because the lambdas below can only capture
            // effectively final locals.
            AtomicInteger i = new AtomicInteger();
            TradeDataList trade = entry.getValue();
            trade.trades().forEach(entryList -> entryList.getAllPossibleTrades().forEach(it -> {
                // Ids take the form "/<key path>_<n>". For example, key path "past_x" gives
                // "/past_x_0", then "/past_x_1", and so on.
                String id = "/" + entry.getKey().method_29177().method_12832() + "_" + i;
                // The counter advances before the special-price check, so a skipped trade still
                // uses up its index. Each remaining id stays tied to its trade's position, and the
                // numbering has gaps.
                i.incrementAndGet();

                // Do not add recipes with special prices
                if (!it.specialPrice().isEmpty()) {
                    return;
                }

                // past is true when the registry key's path begins with "past", because the id is
                // the path prefixed with "/".
                emiRegistry.addRecipe(new EmiTradeRecipe(ProminentBase.id(id), it, id.startsWith("/past")));
            }));
        });

    }
}
