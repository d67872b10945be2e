/*
 * Defines six affixes, each with an id that builds its translation keys and a tier that indexes
 * TIER_UNLOCK_DISPLAY_LEVELS. isUnlocked adds one to a zero-based challenge level and compares the
 * result with its tier's threshold. byId turns a stored id back into a constant. rollSet builds a
 * set by scanning values() once for each tier index.
 */
package garbevan.prominentbase.mythicchallenge.affix;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

/**
 * Run modifiers. A set holds one affix per tier; a tier's affix is active once the display level
 * (challengeLevel + 1) reaches its TIER_UNLOCK_DISPLAY_LEVELS entry.
 */
public enum MythicAffix {
    FORTIFIED("fortified", 0),
    SAVAGE("savage", 0),
    TIME_IS_TICKING("time_is_ticking", 1),
    REGENERATING("regenerating", 1),
    TWIN_SOULS("twin_souls", 2),
    VAMPIRIC("vampiric", 2);

    /**
     * Indexed by tier, so every constant's tier must stay below this array's length or isUnlocked
     * throws; tier 1 needs display level 4, which is challengeLevel 3.
     */
    public static final int[] TIER_UNLOCK_DISPLAY_LEVELS = {2, 4, 7};

    public final String id;
    public final int tier;
    @Nullable public final String icon = null;

    MythicAffix(String id, int tier) {
        this.id = id;
        this.tier = tier;
    }

    public String nameKey() {
        return "prominent.affix." + id;
    }

    public String descKey() {
        return "prominent.affix." + id + ".desc";
    }

    public boolean isUnlocked(int challengeLevel) {
        // Example: challengeLevel 1 gives display level 2, which meets tier 0's threshold of 2 but
        // not tier 1's threshold of 4.
        return challengeLevel + 1 >= TIER_UNLOCK_DISPLAY_LEVELS[tier];
    }

    @Nullable
    public static MythicAffix byId(String id) {
        for (MythicAffix affix : values()) if (affix.id.equals(id)) return affix;
        // Unknown ids, and a null id, fall through to null, and the match is case-sensitive.
        return null;
    }

    /** One random affix per tier, ordered by tier. */
    public static List<MythicAffix> rollSet(class_5819 random) {
        List<MythicAffix> set = new ArrayList<>();
        for (int tier = 0; tier < TIER_UNLOCK_DISPLAY_LEVELS.length; tier++) {
            List<MythicAffix> pool = new ArrayList<>();
            for (MythicAffix affix : values()) if (affix.tier == tier) pool.add(affix);
            // Each tier in the array has two constants, so the pool is never empty. The pick uses
            // the index that method_43048 returns for the pool size.
            set.add(pool.get(random.method_43048(pool.size())));
        }
        return set;
    }
}
