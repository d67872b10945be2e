package com.miteria.quests_customizer.logic;

import net.fabricmc.loader.api.Version;
import net.fabricmc.loader.api.VersionParsingException;
import net.fabricmc.loader.api.metadata.version.VersionPredicate;

/**
 * The FTB Quests builds this mod's mixins support. Outside this range the mod
 * loads but stays inactive.
 */
public final class FtbQuestsSupport {
	public static final String FTB_QUESTS_MOD_ID = "ftbquests";

	/** Version range of FTB Quests the mixins support. */
	public static final String SUPPORTED_RANGE = "~2001.4";

	/**
	 * Parsed once at class initialization, so a malformed range fails there instead of reading as
	 * unsupported.
	 */
	private static final VersionPredicate SUPPORTED = parse();

	private FtbQuestsSupport() {
	}

	/**
	 * With "~2001.4", builds 2001.4 and 2001.4.7 pass, while 2001.5.0 and 2001.3.9 fail.
	 */
	public static boolean isSupported(Version ftbQuestsVersion) {
		return SUPPORTED.test(ftbQuestsVersion);
	}

	private static VersionPredicate parse() {
		try {
			return VersionPredicate.parse(SUPPORTED_RANGE);
		} catch (VersionParsingException e) {
			// Unchecked so the static initializer can throw it.
			throw new IllegalStateException("Bad FTB Quests version range " + SUPPORTED_RANGE, e);
		}
	}
}
