/*
 * Screen handler for the forge's upgrade screen: it only lays out the player's 36 inventory slots,
 * offers no shift-click transfer and never closes on its own.
 */
package garbevan.prominentbase.client.gui;

import garbevan.prominentbase.registry.ProminentBaseScreenHandlers;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;

/** Opened by the forge for players who haven't finished upgrading it. Holds the player inventory. */
public class PrimordialForgeUpgradeScreenHandler extends class_1703 {
    public PrimordialForgeUpgradeScreenHandler(int syncId, class_1661 inventory) {
        super(ProminentBaseScreenHandlers.PRIMORDIAL_FORGE_UPGRADE_SCREEN_HANDLER, syncId);
        for (int i = 0; i < 36; i++) {
            // Slots 0 to 8 (hotbar) sit at y 184, and slots 9 to 35 in three rows from y 126 to
            // 162 (108 + row*18); x is 8 + column*18, e.g. slot 10 is at (26, 126).
            this.method_7621(new class_1735(inventory, i, 8 + i % 9 * 18, i < 9 ? 184 : 108 + i / 9 * 18));
        }
    }

    @Override
    public class_1799 method_7601(class_1657 player, int slot) {
        return class_1799.field_8037;
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return true;
    }
}
