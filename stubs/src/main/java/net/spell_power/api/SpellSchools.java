// Stand-in for Spell Power's SpellSchools (not the real class).
package net.spell_power.api;

import net.minecraft.class_1329;

public class SpellSchools {
    public static final SpellSchool FIRE = school("fire");
    public static final SpellSchool HEALING = school("healing");

    private static SpellSchool school(String name) {
        return new SpellSchool(new class_1329("attribute.name.spell_power." + name, 0, 0, 2048));
    }
}
