/*
 * Registers the hourglass and a plain essence item at class load.
 */
package garbevan.prominentbase.registry;

import garbevan.prominentbase.ProminentBase;
import garbevan.prominentbase.armors.ProminentArmorSets;
import garbevan.prominentbase.item.HourglassItem;

import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_7923;

public class ProminentBaseItems {
    public static final class_1792 HOURGLASS = class_2378.method_10230(class_7923.field_41178, ProminentBase.id("hourglass"), new HourglassItem(new class_1792.class_1793()));
    public static final class_1792 MYTHIC_ESSENCE = class_2378.method_10230(class_7923.field_41178, ProminentBase.id("mythic_essence"), new class_1792(new class_1792.class_1793()));

    public static void init() {
        // Runs armor set registration as well, after the two item fields above have been
        // initialized.
        ProminentArmorSets.init();
    }
}
