/*
 * Registers the mod's content once at startup: attributes, effects, items and stats first, then
 * guard directions and the bound artifact price, in that fixed order.
 */
package garbevan.prominent;

import garbevan.prominent.dialogue.GuardDirections;
import garbevan.prominent.registry.AttributeRegistry;
import garbevan.prominent.registry.EffectRegistry;
import garbevan.prominent.registry.ItemRegistry;
import garbevan.prominent.registry.StatRegistry;
import garbevan.prominent.trade.BoundArtifactPrice;

import net.fabricmc.api.ModInitializer;

public class Prominent implements ModInitializer {

    @Override
    public void onInitialize() {
        AttributeRegistry.register();
        EffectRegistry.register();
        ItemRegistry.register();
        StatRegistry.register();
        GuardDirections.register();
        BoundArtifactPrice.register();
    }
}
