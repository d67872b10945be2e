package com.miteria.quests_customizer;

import com.miteria.quests_customizer.client.ThemeReloadListener;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.minecraft.class_3264;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QuestsCustomizer implements ClientModInitializer {
	/**
	 * Also the logger name the mixin plugin uses.
	 */
	public static final String MOD_ID = "quests_customizer";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitializeClient() {
		// Uses the same rule as FtbQuestsMixinPlugin, so the listener is registered exactly when
		// the mixins were applied.
		if (!InstalledFtbQuests.isSupported()) {
			return; // not installed (or not supported): the mod stays out of the way
		}
		
		// The theme listener is only registered for a supported FTB Quests build.
		ResourceManagerHelper.get(class_3264.field_14188).registerReloadListener(new ThemeReloadListener());
	}
}
