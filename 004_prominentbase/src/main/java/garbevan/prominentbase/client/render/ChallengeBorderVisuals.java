/*
 * Draws a red, full-screen overlay while the client player is within 5 blocks inside a challenge
 * world's border, fading from none at 5 blocks to half opacity at the border. It does nothing when
 * the option is off, when client, player or world is missing, or when the world is not a challenge
 * world.
 */
package garbevan.prominentbase.client.render;

import garbevan.prominentbase.client.ProminentClientOptions;
import garbevan.prominentbase.mythicchallenge.MythicChallenge;

import net.minecraft.class_1041;
import net.minecraft.class_310;
import net.minecraft.class_332;

/**
 * Tints the screen red as the player nears a challenge world's border, stronger the closer.
 */
public final class ChallengeBorderVisuals {
    private static final double TINT_DISTANCE = 5.0;

    private ChallengeBorderVisuals() {
    }

    public static void renderTint(class_332 context, float tickDelta) {
        class_310 client = class_310.method_1551();
        if (!ProminentClientOptions.challengeBorderTint || client == null || client.field_1724 == null
                || client.field_1687 == null || !MythicChallenge.isChallengeWorld(client.field_1687)) return;
        // Distance from the player to the nearest border edge, measured inward.
        double distance = client.field_1687.method_8621().method_11961(client.field_1724);
        if (distance >= TINT_DISTANCE) return;
        // Alpha scales linearly up to 0x80; at 2.5 blocks it is 0x80 * 0.5 = 64, and a negative
        // distance (outside the border) is clamped to full 0x80.
        int alpha = (int) (0x80 * (1 - Math.max(0, distance) / TINT_DISTANCE));
        class_1041 window = client.method_22683();
        // ARGB colour: alpha in the top byte over pure red.
        context.method_25294(0, 0, window.method_4486(), window.method_4502(), alpha << 24 | 0xFF0000);
    }
}
