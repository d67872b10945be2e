/*
 * Creating a set registers its four armor items right away in the item registry, named after the
 * set, and keeps them so that a slot can be mapped back to its piece.
 */
package garbevan.prominentbase.armors;

import garbevan.prominentbase.ProminentBase;

import net.minecraft.class_1304;
import net.minecraft.class_1738;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_7923;

/** A forgeable armor set. Its pieces are registered as prominent:<name>_<piece>. */
public class ProminentArmorSet {
    public final String name;
    /**
     * Translation key for the set's name, e.g. "paladin" gives armor_set.prominentbase.paladin.
     */
    public final String nameKey;
    /** -1 shows the name in rainbow colours. */
    public final int textColor;
    public final class_1792 helmet;
    public final class_1792 chestplate;
    public final class_1792 leggings;
    public final class_1792 boots;

    /**
     * Registration happens inside the constructor, so each set must be built once, during
     * initialization, before the item registry is frozen.
     */
    public ProminentArmorSet(String name, int textColor) {
        this.name = name;
        this.nameKey = "armor_set.prominentbase." + name;
        this.textColor = textColor;
        this.helmet = piece("helmet");
        this.chestplate = piece("chestplate");
        this.leggings = piece("leggings");
        this.boots = piece("boots");
    }

    private class_1792 piece(String piece) {
        // For name "paladin" and piece "helmet" this registers prominent:paladin_helmet.
        return class_2378.method_10230(class_7923.field_41178, ProminentBase.id(name + "_" + piece), new class_1738(new class_1792.class_1793()));
    }

    /**
     * The head, chest and legs slots map to their pieces; every other slot, the hand slots
     * included, falls to boots.
     */
    public class_1792 getPiece(class_1304 slot) {
        return switch (slot) {
            case field_6169 -> helmet;
            case field_6174 -> chestplate;
            case field_6172 -> leggings;
            default -> boots;
        };
    }
}
