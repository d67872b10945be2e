/*
 * Reads the forge recipe JSON once and hands out per-set views over it. A set's entry is split by
 * slot name, and each slot gives a cinder cost and a list of item/count pairs resolved through the
 * item registry. Missing sets, slots or fields read as zero cinders and no ingredients, so callers
 * never see null.
 */
package garbevan.prominentbase.armors;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import net.minecraft.class_1304;
import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_3545;
import net.minecraft.class_7923;

/** The forge recipes of every set, read from data/prominentbase/primordial_forge_recipes.json. */
public class ProminentArmorSetRecipes {
    /**
     * Parsed once, when the class is first used; the file is taken from the classpath, so it must
     * ship inside the mod jar.
     */
    private static final JsonObject RECIPES = JsonParser.parseReader(new InputStreamReader(
            ProminentArmorSetRecipes.class.getClassLoader().getResourceAsStream("data/prominentbase/primordial_forge_recipes.json"),
            StandardCharsets.UTF_8)).getAsJsonObject();

    public static ProminentArmorSetRecipe getRecipe(ProminentArmorSet set) {
        // A set with no entry gets an empty object, so all of its pieces cost nothing.
        return new ProminentArmorSetRecipe(RECIPES.has(set.name) ? RECIPES.getAsJsonObject(set.name) : new JsonObject());
    }

    /** Per piece, keyed by slot name: {"cinders": n, "ingredients": {"item id": count}}. */
    public record ProminentArmorSetRecipe(JsonObject pieces) {
        private JsonObject piece(class_1304 slot) {
            // Keys are the slot's name string; a slot that is missing reads as an empty piece.
            return pieces.has(slot.method_5923()) ? pieces.getAsJsonObject(slot.method_5923()) : new JsonObject();
        }

        public int cinders(class_1304 slot) {
            return piece(slot).has("cinders") ? piece(slot).get("cinders").getAsInt() : 0;
        }

        /**
         * Each "item id": count entry becomes an (item, count) pair, in the JSON object's order;
         * e.g. {"minecraft:gold_ingot": 4} gives one pair of gold ingot and 4.
         */
        public List<class_3545<class_1792, Integer>> ingredients(class_1304 slot) {
            JsonObject ingredients = piece(slot).has("ingredients") ? piece(slot).getAsJsonObject("ingredients") : new JsonObject();
            return ingredients.entrySet().stream().map(e -> new class_3545<>(
                    class_7923.field_41178.method_10223(new class_2960(e.getKey())), e.getValue().getAsInt())).toList();
        }
    }
}
