/*
 * Client entrypoint: binds the primordial forge screen handler type to PrimordialForgeScreen, so
 * the client builds that screen whenever the server opens a handler of that type.
 */
package garbevan.prominentbase;

import garbevan.prominentbase.client.gui.PrimordialForgeScreen;
import garbevan.prominentbase.registry.ProminentBaseScreenHandlers;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.class_3929;

public class ProminentBaseClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        class_3929.method_17542(ProminentBaseScreenHandlers.PRIMORDIAL_FORGE_SCREEN_HANDLER, PrimordialForgeScreen::new);
    }
}
