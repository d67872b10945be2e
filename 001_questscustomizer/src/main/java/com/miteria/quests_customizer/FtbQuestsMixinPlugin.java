/*
 * Decides whether this mod's mixins apply, based on the installed FTB Quests version. onLoad runs
 * first: it reads the version through InstalledFtbQuests, caches whether FtbQuestsSupport accepts
 * it, and logs why the mod is off when it is absent or unsupported. shouldApplyMixin then returns
 * that cached answer for each mixin.
 */
package com.miteria.quests_customizer;

import com.miteria.quests_customizer.logic.FtbQuestsSupport;

import java.util.List;
import java.util.Optional;
import java.util.Set;

import net.fabricmc.loader.api.Version;

import org.objectweb.asm.tree.ClassNode;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.spongepowered.asm.mixin.extensibility.IMixinConfigPlugin;
import org.spongepowered.asm.mixin.extensibility.IMixinInfo;

/**
 * Applies the mod's mixins only when a supported FTB Quests build is installed.
 * With FTB Quests absent or unsupported, no mixin is applied.
 */
public class FtbQuestsMixinPlugin implements IMixinConfigPlugin {
	private static final Logger LOGGER = LoggerFactory.getLogger(QuestsCustomizer.MOD_ID);

	/**
	 * Written only in onLoad and read by shouldApplyMixin, so every mixin target gets the same
	 * decision; if onLoad has not run, the default false applies nothing.
	 */
	private boolean ftbQuestsSupported;

	@Override
	public void onLoad(String mixinPackage) {
		Optional<Version> ftbQuests = InstalledFtbQuests.version();
		// An absent mod gives an empty Optional, so the flag is false both when FTB Quests is
		// missing and when its version falls outside the range.
		this.ftbQuestsSupported = ftbQuests.filter(FtbQuestsSupport::isSupported).isPresent();

		if (ftbQuests.isEmpty()) {
			LOGGER.info("FTB Quests is not installed, Quests Customizer is off");
		} else if (!this.ftbQuestsSupported) {
			LOGGER.warn("FTB Quests {} is not supported (needs {}), Quests Customizer is off",
				ftbQuests.get().getFriendlyString(), FtbQuestsSupport.SUPPORTED_RANGE);
		}
	}

	@Override
	public boolean shouldApplyMixin(String targetClassName, String mixinClassName) {
		return this.ftbQuestsSupported;
	}

	@Override
	public String getRefMapperConfig() {
		return null;
	}

	@Override
	public void acceptTargets(Set<String> myTargets, Set<String> otherTargets) {
	}

	@Override
	public List<String> getMixins() {
		return null;
	}

	@Override
	public void preApply(String targetClassName, ClassNode targetClass, String mixinClassName, IMixinInfo mixinInfo) {
	}

	@Override
	public void postApply(String targetClassName, ClassNode targetClass, String mixinClassName, IMixinInfo mixinInfo) {
	}
}
