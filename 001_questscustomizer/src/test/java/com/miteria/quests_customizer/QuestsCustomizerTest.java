/*
 * Tests the version check and the client startup path: the mixin plugin applies its mixins after
 * onLoad, client init registers a ThemeReloadListener with the resource manager helper, and a
 * resource reload fills the theme lines without comment lines.
 */
package com.miteria.quests_customizer;

import static org.junit.jupiter.api.Assertions.*;

import com.miteria.quests_customizer.client.ThemeReloadListener;
import com.miteria.quests_customizer.logic.FtbQuestsSupport;

import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.fabricmc.loader.api.Version;
import net.fabricmc.loader.api.VersionParsingException;
import net.minecraft.class_310;
import net.minecraft.class_3264;

import org.junit.jupiter.api.Test;

class QuestsCustomizerTest {
	@Test
	void supportedRangeIsTheTildeOf2001_4() throws VersionParsingException {
		// Both patch versions inside 2001.4 pass, while 2001.3.9 and 2001.5.0 on either side fail.
		assertTrue(FtbQuestsSupport.isSupported(Version.parse("2001.4.0")));
		assertTrue(FtbQuestsSupport.isSupported(Version.parse("2001.4.7")));
		assertFalse(FtbQuestsSupport.isSupported(Version.parse("2001.3.9")));
		assertFalse(FtbQuestsSupport.isSupported(Version.parse("2001.5.0")));
		assertThrows(VersionParsingException.class, () -> Version.parse("not.a.version"));
	}

	@Test
	void installedFtbQuestsTurnsTheModOnAndItsThemeReloads() {
		FtbQuestsMixinPlugin plugin = new FtbQuestsMixinPlugin();
		plugin.onLoad("com.miteria.quests_customizer.mixin");
		// Arbitrary target and mixin names are accepted here, so the answer does not depend on
		// which class is being targeted.
		assertTrue(plugin.shouldApplyMixin("any.Target", "any.Mixin"));

		new QuestsCustomizer().onInitializeClient();
		assertTrue(ResourceManagerHelper.get(class_3264.field_14188).listeners().stream()
			.anyMatch(listener -> listener instanceof ThemeReloadListener));
		// The reload comes after registration so that the listener fills themeLines; the two
		// assertions below read what this reload produced.
		new class_310().reloadResources();
		assertTrue(ThemeReloadListener.themeLines().contains("[chapter]"));
		assertFalse(ThemeReloadListener.themeLines().stream().anyMatch(line -> line.startsWith("//")));
	}
}
