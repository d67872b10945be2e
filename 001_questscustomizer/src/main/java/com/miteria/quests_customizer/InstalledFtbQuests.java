/*
 * Finds FTB Quests through the Fabric loader by its mod id and reports its metadata version.
 * isSupported combines that lookup with FtbQuestsSupport's range check, so a missing mod counts as
 * unsupported.
 */
package com.miteria.quests_customizer;

import com.miteria.quests_customizer.logic.FtbQuestsSupport;

import java.util.Optional;

import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.Version;

/**
 * The installed FTB Quests build, as reported by the Fabric loader.
 */
public final class InstalledFtbQuests {
	private InstalledFtbQuests() {
	}

	public static Optional<Version> version() {
		return FabricLoader.getInstance().getModContainer(FtbQuestsSupport.FTB_QUESTS_MOD_ID)
			.map(mod -> mod.getMetadata().getVersion());
	}

	public static boolean isSupported() {
		return version().filter(FtbQuestsSupport::isSupported).isPresent();
	}
}
