/*
 * Fabric common entrypoint: on load, onInitialize calls the init methods of the block, item,
 * entity, screen-handler, registry and networking holders in that order, and then the mythic
 * challenge component's. The class also holds the mod's logger and the id helper that the other
 * classes use to build their identifiers.
 */
package garbevan.prominentbase;

import garbevan.prominentbase.mythicchallenge.MythicChallengesComponent;
import garbevan.prominentbase.registry.ProminentBaseBlocks;
import garbevan.prominentbase.registry.ProminentBaseEntities;
import garbevan.prominentbase.registry.ProminentBaseItems;
import garbevan.prominentbase.registry.ProminentBaseNetworking;
import garbevan.prominentbase.registry.ProminentBaseRegistries;
import garbevan.prominentbase.registry.ProminentBaseScreenHandlers;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProminentBase implements ModInitializer {
    public static final String MOD_ID = "prominentbase";
    /** The namespace of this mod's ids, shared with prominent (the Iris mixin and damage types read it). */
    public static final String NAMESPACE = "prominent";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Ids go under NAMESPACE, not MOD_ID, so id("cinders") yields prominent:cinders while the
     * logger and data paths use prominentbase.
     */
    public static class_2960 id(String path) {
        return new class_2960(NAMESPACE, path);
    }

    @Override
    public void onInitialize() {
        ProminentBaseBlocks.init();
        ProminentBaseItems.init();
        ProminentBaseEntities.init();
        ProminentBaseScreenHandlers.init();
        ProminentBaseRegistries.init();
        ProminentBaseNetworking.init();
        MythicChallengesComponent.init();
    }
}
