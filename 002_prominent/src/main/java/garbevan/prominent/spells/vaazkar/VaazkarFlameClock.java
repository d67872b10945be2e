/*
 * Keeps a per-player start offset that is subtracted from use ticks. A WeakHashMap holds the
 * offsets, so a player's entry does not by itself keep that player object reachable.
 */
package garbevan.prominent.spells.vaazkar;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.class_1657;

/**
 * Counts flame ticks per player relative to a stored start use tick.
 */
public final class VaazkarFlameClock {

    private static final Map<class_1657, Integer> START_TICKS = new WeakHashMap<>();

    private VaazkarFlameClock() {
    }

    public static void restart(class_1657 user) {
        START_TICKS.remove(user);
    }

    /**
     * Pins the start right after the current use tick, so flame ticks count
     * from the next tick.
     */
    public static void holdPast(class_1657 user, int useTick) {
        START_TICKS.put(user, useTick + 1);
    }

    public static int flameTick(class_1657 user, int useTick) {
        // With no stored start the offset is 0, so the flame tick equals the use tick. After
        // holdPast(user, 9), use tick 11 gives flame tick 1.
        return useTick - START_TICKS.getOrDefault(user, 0);
    }
}
