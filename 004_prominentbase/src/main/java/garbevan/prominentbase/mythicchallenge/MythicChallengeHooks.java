package garbevan.prominentbase.mythicchallenge;

import net.minecraft.class_1799;
import net.minecraft.class_3222;

/** Hooks other mods set to follow challenge results. */
public final class MythicChallengeHooks {
    /** Told of each winner with a copy of the run's essence reward; null when nobody listens. */
    public static WinListener winListener;

    public interface WinListener {
        void onChallengeWin(class_3222 player, class_1799 essenceReward);
    }
}
