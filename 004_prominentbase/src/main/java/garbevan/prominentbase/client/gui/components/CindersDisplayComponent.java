/*
 * Makes and refreshes a label with the client player's cinder count; addToScreen places it at the
 * root's top-left and fills it once, and callers must call updateCinders again for later changes
 * to show.
 */
package garbevan.prominentbase.client.gui.components;

import garbevan.prominentbase.data.cinders.CindersComponent;

import io.wispforest.owo.ui.component.Components;
import io.wispforest.owo.ui.component.LabelComponent;
import io.wispforest.owo.ui.container.FlowLayout;
import io.wispforest.owo.ui.core.Positioning;

import net.minecraft.class_2561;
import net.minecraft.class_310;

/** A label in the screen's corner showing the client player's cinders. */
public class CindersDisplayComponent {
    public static LabelComponent addToScreen(FlowLayout root) {
        LabelComponent label = Components.label(class_2561.method_43473());
        // Absolute positioning keeps the label out of the root's flow layout.
        label.positioning(Positioning.absolute(8, 8));
        root.child(label);
        updateCinders(label);
        return label;
    }

    public static void updateCinders(LabelComponent label) {
        // Reads the client copy of the component, which only changes when the server syncs it.
        label.text(class_2561.method_43470(String.valueOf(CindersComponent.KEY.get(class_310.method_1551().field_1724).getCinders())));
    }
}
