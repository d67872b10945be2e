package garbevan.prominentbase.mythicchallenge;

/** Weeks of the mythic rotation; each one starts on Monday 00:00 UTC. */
public final class MythicWeek {
    private static final long WEEK = 7 * 86_400_000L;
    // 1970-01-01 was a Thursday; shifting by three days makes weeks start on Monday.
    private static final long OFFSET = 3 * 86_400_000L;

    public static long currentWeek() {
        return Math.floorDiv(System.currentTimeMillis() + OFFSET, WEEK);
    }

    public static long nextResetMillis(long now) {
        return (Math.floorDiv(now + OFFSET, WEEK) + 1) * WEEK - OFFSET;
    }
}
