/*
 * Keeps an NBT snapshot for each player of the challenge they are in and syncs it to their client.
 * update builds a fresh snapshot from the challenge's data, or an empty compound for none, and
 * stores and syncs it only when it differs from the last one. Calling it every tick therefore
 * sends a packet only on change. The same compound is what gets written and read for syncing.
 */
package garbevan.prominentbase.mythicchallenge;

import dev.onyxstudios.cca.api.v3.component.ComponentKey;
import dev.onyxstudios.cca.api.v3.component.ComponentRegistry;
import dev.onyxstudios.cca.api.v3.component.sync.AutoSyncedComponent;

import garbevan.prominentbase.ProminentBase;

import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2519;
import net.minecraft.class_3222;

import org.jetbrains.annotations.Nullable;

/** The challenge a player is in (an empty state when none), synced to the player's client for the HUD. */
public class CurrentPlayerChallengeComponent implements AutoSyncedComponent {
    public static final ComponentKey<CurrentPlayerChallengeComponent> KEY = ComponentRegistry.getOrCreate(ProminentBase.id("current_challenge"), CurrentPlayerChallengeComponent.class);

    /**
     * Empty until the first update with a challenge; an empty compound is the "no challenge"
     * state.
     */
    private class_2487 state = new class_2487();

    /** Refreshes the player's state from the challenge and syncs it when it changed. */
    public static void update(class_3222 player, @Nullable MythicChallenge challenge) {
        class_2487 nbt = new class_2487();
        if (challenge != null) {
            MythicChallengeData data = challenge.data;
            nbt.method_10582("id", challenge.id.toString());
            nbt.method_10569("level", data.challengeLevel);
            nbt.method_10544("startTime", data.startTime);
            nbt.method_10569("timeLimit", data.timeLimitTicks);
            nbt.method_10569("lives", data.livesRemaining());
            nbt.method_10556("ended", data.hasEnded());
            class_2499 affixes = new class_2499();
            data.affixes.forEach(a -> affixes.add(class_2519.method_23256(a.id)));
            nbt.method_10566("affixes", affixes);
        }
        CurrentPlayerChallengeComponent component = KEY.get(player);
        // Compound equality compares every key and value, so an unchanged run costs no sync, while
        // a change in lives or the ended flag triggers one.
        if (!nbt.equals(component.state)) {
            component.state = nbt;
            KEY.sync(player);
        }
    }

    @Override
    public void readFromNbt(class_2487 tag) {
        state = tag.method_10562("state");
    }

    @Override
    public void writeToNbt(class_2487 tag) {
        // A copy is written, so the stored snapshot can't be changed through the tag.
        tag.method_10566("state", state.method_10707());
    }
}
