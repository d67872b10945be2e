// Stand-in for Spell Power's SpellSchool (not the real class).
package net.spell_power.api;

import net.minecraft.class_1320;

public class SpellSchool {
    public final class_1320 attribute;

    public SpellSchool(class_1320 attribute) {
        this.attribute = attribute;
    }
}
