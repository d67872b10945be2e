// Stand-in for Spell Power's SpellPower (not the real class): the school's attribute value.
package net.spell_power.api;

import net.minecraft.class_1309;

public class SpellPower {
    public record Result(SpellSchool school, double baseValue) {
        public double randomValue() {
            return baseValue;
        }
    }

    public static Result getSpellPower(SpellSchool school, class_1309 entity) {
        return new Result(school, entity.method_26825(school.attribute));
    }
}
