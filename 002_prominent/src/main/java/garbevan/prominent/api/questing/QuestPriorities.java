/*
 * Holds fixed integer priorities that built-in quests return from getPriority. Guard directions
 * sits at 499, one below recovery at 500, so it ranks directly beneath recovery quests
 * numerically.
 */
package garbevan.prominent.api.questing;

/**
 * Priority values returned by the built-in quest definitions from
 * {@link QuestDefinition#getPriority()}, so each fixed quest uses one shared table
 * instead of magic numbers.
 */
public final class QuestPriorities {

    /** Instance-scoped quests. */
    public static final int TIER_1_INSTANCES = 1000;

    /** Recovery quests. */
    public static final int TIER_2_RECOVERY = 500;

    /** The guard directions quest. */
    public static final int TIER_2_GUARD_DIRECTIONS = 499;

    /** Event quests. */
    public static final int TIER_3_EVENTS = 100;

    /** Default for quests that do not declare an urgency. */
    public static final int TIER_4_DEFAULT = 0;

    /**
     * A private constructor means no instance can be made, so the class only holds constants.
     */
    private QuestPriorities() {}
}
