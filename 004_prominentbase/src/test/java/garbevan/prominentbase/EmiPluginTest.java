/*
 * Registers the EMI plugin into a test registry, then parses the registry's text dump to check
 * trade recipe ids and their past flag. It also checks forge and trade costs shown in the recipe
 * text, the recipe count, and that the boots stack appears only once.
 */
package garbevan.prominentbase;

import static org.junit.jupiter.api.Assertions.*;

import dev.emi.emi.api.EmiRegistry;

import garbevan.prominentbase.armors.ProminentArmorSets;
import garbevan.prominentbase.data.trade.SpecialPrice;
import garbevan.prominentbase.data.trade.SpecialPrices;
import garbevan.prominentbase.emi.EmiTradeRecipe;
import garbevan.prominentbase.emi.ProminentBaseEmiPlugin;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.class_1304;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_638;

import org.junit.jupiter.api.Test;

class EmiPluginTest {
    @Test
    void listsEachForgeRecipeWithItsCinderCostAndTheTradesWithoutSpecialPrice() {
        new ProminentBase().onInitialize();
        // Registers a proxy SpecialPrice whose every method returns null, so a price with a
        // special handler exists during registration.
        SpecialPrices.register(new class_2960("prominent", "test"), (SpecialPrice) Proxy.newProxyInstance(SpecialPrice.class.getClassLoader(), new Class<?>[] {SpecialPrice.class}, (p, m, a) -> null));
        new class_310().method_1481(new class_638(class_1937.field_25179));
        EmiRegistry emi = new EmiRegistry();
        new ProminentBaseEmiPlugin().register(emi);
        // Splits the dump at each recipe marker and maps the recipe id to the rest of its text.
        Map<String, String> recipes = Arrays.stream(emi.toString().split("\n recipe ")).skip(1)
                .collect(Collectors.toMap(r -> r.substring(0, r.indexOf(' ')), r -> r.substring(r.indexOf(' ') + 1)));
        // Exactly two trade recipes must appear: smith_0 as current and past_smith_1 as past.
        assertEquals(Map.of("/smith_0", false, "/past_smith_1", true), emi.recipes.stream().filter(r -> r instanceof EmiTradeRecipe)
                .map(r -> (EmiTradeRecipe) r).collect(Collectors.toMap(t -> t.id().method_12832(), EmiTradeRecipe::past)));
        // Eight recipes must remain after the two trades are taken away.
        assertEquals(8, recipes.size() - 2);
        // The boots cost 4 gold and 2 diamonds, and 160 appears in the recipe text.
        assertTrue(recipes.get("prominent:/primordial_forge/paladin/feet").matches("(?s)\\[4 minecraft:gold_ingot, 2 minecraft:diamond] -> \\[1 prominent:paladin_boots].*text \"160\".*"));
        assertTrue(recipes.get("prominent:/smith_0").matches("(?s)\\[3 minecraft:gold_ingot] -> \\[1 minecraft:diamond].*text \"20\".*text \"5\".*"));
        // The boots stack is listed once, not once per recipe.
        assertEquals(1, emi.stacks.stream().filter(st -> st.getKey() == ProminentArmorSets.PALADIN.getPiece(class_1304.field_6166)).count());
    }
}
