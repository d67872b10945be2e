// Stand-in for Shield API's CustomShieldItem (not the real class): a shield whose modifiers apply in either hand.
package net.fabric_extras.shield_api.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.class_1304;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1792;
import net.minecraft.class_1819;
import net.minecraft.class_1856;
import net.minecraft.class_3414;
import net.minecraft.class_3545;

public class CustomShieldItem extends class_1819 {
    private final Multimap<class_1320, class_1322> modifiers;

    /**
     * The equip sound and repair ingredient are ignored in this stub; Shield API's class uses them
     * for the equip sound and for repairs.
     */
    public CustomShieldItem(class_3414 equipSound, Supplier<class_1856> repairIngredient, List<class_3545<class_1320, class_1322>> attributes, class_1792.class_1793 settings) {
        super(settings);
        ImmutableMultimap.Builder<class_1320, class_1322> builder = ImmutableMultimap.builder();
        attributes.forEach(pair -> builder.put(pair.method_15442(), pair.method_15441()));
        this.modifiers = builder.build();
    }

    @Override
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        return slot == class_1304.field_6173 || slot == class_1304.field_6171 ? modifiers : super.method_7844(slot);
    }
}
