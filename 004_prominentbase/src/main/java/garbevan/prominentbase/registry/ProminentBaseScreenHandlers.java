/*
 * Registers the forge's two screen handler types at class load.
 */
package garbevan.prominentbase.registry;

import garbevan.prominentbase.ProminentBase;
import garbevan.prominentbase.client.gui.PrimordialForgeScreenHandler;
import garbevan.prominentbase.client.gui.PrimordialForgeUpgradeScreenHandler;

import net.minecraft.class_2378;
import net.minecraft.class_3917;
import net.minecraft.class_7923;

public class ProminentBaseScreenHandlers {
    /**
     * The factory passes null as the third constructor argument. The upgrade type instead uses a
     * two-argument constructor reference.
     */
    public static final class_3917<PrimordialForgeScreenHandler> PRIMORDIAL_FORGE_SCREEN_HANDLER = class_2378.method_10230(class_7923.field_41187, ProminentBase.id("primordial_forge"), new class_3917<>((syncId, inventory) -> new PrimordialForgeScreenHandler(syncId, inventory, null)));
    public static final class_3917<PrimordialForgeUpgradeScreenHandler> PRIMORDIAL_FORGE_UPGRADE_SCREEN_HANDLER = class_2378.method_10230(class_7923.field_41187, ProminentBase.id("primordial_forge_upgrade"), new class_3917<>(PrimordialForgeUpgradeScreenHandler::new));

    /**
     * Only loads the class.
     */
    public static void init() {
    }
}
