/*
 * Each reload clears a shared static list, looks up one resource in the ftbquests namespace and
 * refills the list with that resource's lines, trimmed, with blank lines and lines starting with
 * // dropped. Readers get a snapshot from themeLines, so a later reload never changes a list
 * already handed out.
 */
package com.miteria.quests_customizer.client;

import com.miteria.quests_customizer.QuestsCustomizer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.fabricmc.fabric.api.resource.SimpleSynchronousResourceReloadListener;
import net.minecraft.class_2960;
import net.minecraft.class_3298;
import net.minecraft.class_3300;

/**
 * Reloads FTB Quests' theme file with the client resources, keeping its selector lines.
 */
public class ThemeReloadListener implements SimpleSynchronousResourceReloadListener {
	public static final class_2960 ID = new class_2960(QuestsCustomizer.MOD_ID, "themes");
	public static final class_2960 THEME = new class_2960("ftbquests", "ftb_quests_theme.txt");

	private static final List<String> THEME_LINES = new ArrayList<>();

	@Override
	public class_2960 getFabricId() {
		return ID;
	}

	@Override
	public void method_14491(class_3300 manager) {
		// Cleared before the lookup so lines from an earlier reload never survive; a missing
		// resource leaves the list empty.
		THEME_LINES.clear();
		Optional<class_3298> theme = manager.method_14486(THEME);
		if (theme.isEmpty()) {
			QuestsCustomizer.LOGGER.warn("No quest theme {} found", THEME);
			return;
		}
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(theme.get().method_14482(), StandardCharsets.UTF_8))) {
			// Trimming runs before filtering, so an indented "  // note" is dropped as a comment
			// and a whitespace-only line as blank.
			reader.lines().map(String::trim).filter(line -> !line.isEmpty() && !line.startsWith("//")).forEach(THEME_LINES::add);
		} catch (IOException e) {
			QuestsCustomizer.LOGGER.error("Could not read the quest theme {}", THEME, e);
		}
		// Logged after a caught read error as well, reporting however many lines were kept.
		QuestsCustomizer.LOGGER.info("Reloaded the quest theme: {} lines", THEME_LINES.size());
	}

	public static List<String> themeLines() {
		return List.copyOf(THEME_LINES);
	}
}
