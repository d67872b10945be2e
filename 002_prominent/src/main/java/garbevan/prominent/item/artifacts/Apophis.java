/*
 * Defines a soulbound artifact weapon. It adds a fixed healing spell-power bonus in one slot and
 * writes a gradient-styled artifact tooltip. getGradient supplies the two tooltip colors, and
 * getHckStat links the item to its stat in the registry.
 */
package garbevan.prominent.item.artifacts;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import garbevan.necronomicon.api.text.TextAPI;
import garbevan.prominent.item.artifacts.core.Artifact;
import garbevan.prominent.player.artifact.ClientArtifactHolder;
import garbevan.prominent.registry.StatRegistry;
import garbevan.prominent.soulbinding.Soulbound;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_1832;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_2960;
import net.minecraft.class_5250;
import net.spell_power.api.SpellSchools;

public class Apophis extends class_1829 implements Artifact, Soulbound {
    
    public Apophis(class_1832 toolMaterial, class_1792.class_1793 settings) {
        // Passes 17 and -2.8f with the given material to the parent constructor.
        super(toolMaterial, 17, -2.8f, settings);
    }
    
    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) { }

    @Override
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {

        // Every slot other than field_6173 gets the parent's modifiers unchanged, with no healing
        // bonus.
        if (slot != class_1304.field_6173) {
            return super.method_7844(slot);
        }

        // Copies the parent's modifiers into a new multimap, so adding the bonus leaves the
        // parent's map untouched.
        Multimap<class_1320, class_1322> modifiers = HashMultimap.create(super.method_7844(slot));
        // The UUID is the same on every call, so the same 8.0 healing modifier is produced each
        // time rather than a new one.
        modifiers.put(SpellSchools.HEALING.attribute, new class_1322(UUID.fromString("697ae3c8-df64-11e4-b9d1-0242e3320740"), "Apophis Holy Modifier", 8.0, class_1322.class_1323.field_6328));

        return modifiers;
    }

    @Override
    public void method_7851(class_1799 itemStack, class_1937 world, List<class_2561> tooltip, class_1836 tooltipContext) {

        class_2583 TEXT = class_2583.field_24360.method_10977(class_124.field_1080);

        // getGradient ignores its stack argument, so passing null is fine. Its two colors become
        // the gradient's start and end.
        class_5250 ARTIFACT = TextAPI.Styles.getGradient(
                class_2561.method_43471("item.prominent.ability.apophis.artifact"),
                1,
                getGradient(null)[0], getGradient(null)[1],
                2.0F
        );
        // Keeps the gradient's style and applies method_30938(true) on top of it.
        class_5250 ARTIFACT_TYPE = ARTIFACT.method_10862(ARTIFACT.method_10866().method_30938(true));
        
        // The header line is a glyph, the styled artifact label, then the power text that
        // ClientArtifactHolder returns for "apophis".
        tooltip.add(class_2561.method_43470("\uf933 ").method_10852(ARTIFACT_TYPE).method_10852(ClientArtifactHolder.getPowerText("apophis")));
        tooltip.add(class_2561.method_43470(" "));
        tooltip.add(class_2561.method_43470("\uf934 ").method_10852(
            class_2561.method_43471("item.prominent.ability.apophis.smite")
                .method_10862(class_2583.field_24360.method_36139(0xE6A667))
                    ));
        tooltip.add(class_2561.method_43471("item.prominent.ability.apophis.smite.desc1").method_10862(TEXT));
        tooltip.add(class_2561.method_43471("item.prominent.ability.apophis.smite.desc2").method_10862(TEXT));
        tooltip.add(class_2561.method_43470(" "));

        // The parent tooltip lines come after the artifact lines.
        super.method_7851(itemStack, world, tooltip, tooltipContext);
    }

    @Override
    public int[] getGradient(class_1799 stack) {
        // A dark gold start and a bright yellow end, read by the tooltip at indices 0 and 1.
        return new int[]{0x856100, 0xFCDF03};
    }

    @Override
    public class_2960 getHckStat() {
        return StatRegistry.HCK_APOPHIS;
    }
}
