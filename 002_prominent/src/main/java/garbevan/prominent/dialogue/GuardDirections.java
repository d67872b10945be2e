/*
 * Runs a per-player directions quest driven by guard dialogue. A dialogue trigger stores an
 * ActiveMarker for the player in a shared map. The quest starts only while that entry exists, and
 * each tick it rebuilds and sends a target and ping at the marked position. Unmark triggers,
 * disconnects and a server-tick arrival check remove the entry. The quest's next tick then finds
 * the entry gone, finishes itself and clears the player's quest, so removal from the map is the
 * single signal that ends it.
 */
package garbevan.prominent.dialogue;

import garbevan.prominent.api.questing.QuestDefinition;
import garbevan.prominent.api.questing.QuestPriorities;
import garbevan.prominent.api.questing.QuestProgress;
import garbevan.prominent.api.questing.QuestingAPI;
import garbevan.prominent.questing.backend.QuestData;
import garbevan.prominentbase.data.dialogue.DefaultDialogues;
import garbevan.prominentbase.data.dialogue.DialogueConditions;
import garbevan.prominentbase.data.dialogue.DialogueTriggers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_5321;

import org.jetbrains.annotations.Nullable;

/**
 * Dialogue-driven directions quest: a guard's dialogue marks a destination for the
 * player, and while the marker is set the quest shows a target and map ping there.
 *
 * <ul>
 *   <li>Dialogue triggers ({@code prominent:guard_mark/<key>}) set a per-player marker.</li>
 *   <li>The quest is eligible to start while a marker is set.</li>
 *   <li>The {@code prominent:guard_unmark} trigger removes the marker.</li>
 *   <li>The {@code prominent:has_guard_marker} condition tells dialogue whether a marker is set.</li>
 * </ul>
 *
 * <p>The marker is also removed when the player arrives at the destination or disconnects,
 * after which the quest finishes.</p>
 */
public final class GuardDirections implements QuestDefinition {

    /**
     * The quest's id, which getId returns to the questing API.
     */
    private static final class_2960 QUEST_ID = new class_2960("prominent", "guard_directions");
    /**
     * The one instance that register hands to QuestingAPI. The private constructor prevents any
     * others.
     */
    private static final GuardDirections INSTANCE = new GuardDirections();

    /** Job title key of NPCs that get the guard dialogue by default. */
    private static final String GUARD_TITLE_KEY = "npc.vaaz.guard.job";
    private static final class_2960 GUARD_DIALOGUE_ID = new class_2960("prominent", "guard");

    /**
     * The trigger and condition ids are registered in register and used by guard dialogue data.
     */
    private static final class_2960 UNMARK_TRIGGER = new class_2960("prominent", "guard_unmark");
    private static final class_2960 HAS_MARKER_CONDITION = new class_2960("prominent", "has_guard_marker");

    /**
     * The icon name passed to setPing for the map marker.
     */
    private static final String MARKER_ICON = "default";

    /** A place the guard can direct the player to. */
    private record GuardLocation(String key, @Nullable class_243 pos) {
        /**
         * A convenience constructor that wraps raw coordinates in a position. The listed entries
         * use it to set the block-centred .5 offsets directly.
         */
        GuardLocation(String key, double x, double y, double z) { this(key, new class_243(x, y, z)); }
        /**
         * Builds the translation key for the destination's name. For example, "tavern" becomes
         * "dialogue.guard.loc.tavern", which the objective text embeds.
         */
        String labelKey() { return "dialogue.guard.loc." + key; }
    }

    /** The known destinations. */
    private static final List<GuardLocation> LOCATIONS = List.of(
            new GuardLocation("armorer", 298.5, 33.5, 1029.5),
            new GuardLocation("armory", 370.5, 33.5, 938.5),
            new GuardLocation("barracks", 331.5, 38.5, 952.5),
            new GuardLocation("blacksmith", 306.5, 33.5, 1009.5),
            new GuardLocation("brewery", 415.5, 47.5, 1083.5),
            new GuardLocation("community_campfire", 316.5, 45.5, 1099.5),
            new GuardLocation("dark_arts_vendor", 303.5, 41.5, 1066.5),
            new GuardLocation("engineering_lounge", 315.5, 33.5, 1042.5),
            new GuardLocation("great_kitchen", 357.5, 36.5, 933.5),
            new GuardLocation("guild_hall", 320.5, 41.5, 991.5),
            new GuardLocation("historian", 430.5, 45.5, 951.5),
            new GuardLocation("jeweler", 344.5, 34.5, 1095.5),
            new GuardLocation("potion_shop", 304.5, 41.5, 975.5),
            new GuardLocation("property_manager", 334.5, 33.5, 1069.5),
            new GuardLocation("runemaster_shop", 285.5, 36.5, 1037.5),
            new GuardLocation("tavern", 407.5, 29.5, 1086.5),
            new GuardLocation("throne_room", 362.5, 35.5, 986.5),
            new GuardLocation("training_zone", 437.5, 39.5, 1070.5),
            new GuardLocation("transmogrificator", 456.5, 39.5, 1014.5),
            new GuardLocation("treasury", 408.5, 40.5, 1024.5),
            new GuardLocation("underground_dungeon", 325.5, 29.5, 938.5)
    );

    /** How close the player must get to the marker to count as "arrived". */
    private static final double ARRIVAL_RADIUS = 3.0;

    /** The live destination for one player. */
    private record ActiveMarker(GuardLocation location, class_5321<class_1937> dimension) {
        /**
         * Delegates to the location, so the marker carries no copy of the coordinates.
         */
        class_243 pos() { return location.pos(); }
    }

    /**
     * Live per-player marker state: absent → no active directions, present → marked.
     * Entries are removed when the player disconnects.
     */
    private static final Map<UUID, ActiveMarker> ACTIVE_MARKERS = new HashMap<>();

    private GuardDirections() {} // singleton

    /**
     * Must be called once during setup. It wires the quest, the triggers, the condition, default
     * dialogue and both server events. Calling it twice would register everything again.
     */
    public static void register() {
        QuestingAPI.register(INSTANCE);

        // One dialogue trigger per destination that marks it for the player.
        for (GuardLocation location : LOCATIONS) {
            // Locations without coordinates get no trigger, so no marker can ever hold a null
            // position.
            if (location.pos() == null) continue; // no coordinates
            DialogueTriggers.register(
                    new class_2960("prominent", "guard_mark/" + location.key()),
                    player -> mark(player, location));
        }

        // Dialogue can drop the marker and ask whether one is set.
        DialogueTriggers.register(UNMARK_TRIGGER, GuardDirections::clearMarker);
        // Reports true exactly when the same map entry that shouldStart checks is present, so
        // dialogue and quest eligibility stay in step.
        DialogueConditions.register(HAS_MARKER_CONDITION, player -> ACTIVE_MARKERS.containsKey(player.method_5667()));

        // NPCs with the guard job get the guard dialogue by default.
        DefaultDialogues.register(GUARD_TITLE_KEY, GUARD_DIALOGUE_ID);

        // Drop a player's marker when they disconnect.
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) ->
                ACTIVE_MARKERS.remove(handler.method_32311().method_5667()));

        // Arrival: clear the marker once the player is within range in the marked dimension.
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            // When no player has a marker, this skips the walk over the online player list.
            if (ACTIVE_MARKERS.isEmpty()) return;
            for (class_3222 player : server.method_3760().method_14571()) {
                ActiveMarker marker = ACTIVE_MARKERS.get(player.method_5667());
                if (marker == null) continue;
                // Arrival counts only in the dimension recorded at marking time. Standing at the
                // same coordinates in another dimension does not clear the marker.
                if (!player.method_37908().method_27983().equals(marker.dimension())) continue;
                // Compares squared distance against the squared radius, 3.0 × 3.0 = 9.0, to avoid
                // a square root. A player 2.5 blocks away gives 6.25 ≤ 9 and arrives; at 3.5
                // blocks they give 12.25 and do not.
                if (player.method_5707(marker.pos()) <= ARRIVAL_RADIUS * ARRIVAL_RADIUS) {
                    clearMarker(player);
                }
            }
        });
    }

    /**
     * Records the dimension the player is in when the trigger fires, not one tied to the location.
     * Marking again replaces any earlier marker, so each player has at most one destination.
     */
    private static void mark(class_3222 player, GuardLocation location) {
        ACTIVE_MARKERS.put(player.method_5667(), new ActiveMarker(location, player.method_37908().method_27983()));
    }

    /**
     * Shared by the unmark trigger and the arrival check. Removing an absent entry does nothing,
     * so repeated calls are harmless.
     */
    private static void clearMarker(class_3222 player) {
        ACTIVE_MARKERS.remove(player.method_5667());
    }

    @Override
    public class_2960 getId() { return QUEST_ID; }

    @Override
    public int getPriority() { return QuestPriorities.TIER_2_GUARD_DIRECTIONS; }

    @Override
    public boolean shouldStart(class_3222 player, QuestProgress progress) {
        // Eligible only while a marker is set.
        return ACTIVE_MARKERS.containsKey(player.method_5667());
    }

    @Override
    public void tick(class_3222 player, QuestProgress progress) {
        // An absent entry is the only stop signal. Arrival, unmark and disconnect all work by
        // removing it.
        ActiveMarker marker = ACTIVE_MARKERS.get(player.method_5667());
        if (marker == null) {
            // Marker cleared (arrived, unmarked or disconnected) → retire.
            progress.finish();
            QuestingAPI.clearQuestForPlayer(player);
            return;
        }

        // The quest is rebuilt from the current marker on every tick. A re-mark to a new
        // destination therefore shows up on the next tick without other bookkeeping.
        class_243 dest = marker.pos();
        // The dimension key's identifier is sent as a string, such as "minecraft:overworld",
        // alongside the coordinates.
        String dimension = marker.dimension().method_29177().toString();

        // The objective's translation takes the destination's label as its argument, so one key
        // serves every location.
        class_2561 objective = class_2561.method_43469("prominent.guard_directions.objective",
                class_2561.method_43471(marker.location().labelKey()));

        QuestData quest = QuestingAPI.buildQuest(class_2561.method_43471("prominent.guard_directions.title"));
        quest.addObjective(QuestingAPI.objective(objective, false));
        // Target and ping both use the same position and dimension, so the marker and the
        // destination always agree.
        quest.setTarget(dest.field_1352, dest.field_1351, dest.field_1350, dimension);
        quest.setPing(dest.field_1352, dest.field_1351, dest.field_1350, dimension, MARKER_ICON);
        QuestingAPI.sendQuestToPlayer(player, quest);
    }
}
