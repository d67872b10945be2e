// Stand-in for Spell Power's SpellDamageSource (not the real class).
package net.spell_power.api;

import net.minecraft.class_1282;
import net.minecraft.class_1657;

public class SpellDamageSource {
    public static class_1282 player(SpellSchool school, class_1657 attacker) {
        return new class_1282(attacker);
    }
}
