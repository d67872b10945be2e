package garbevan.prominent.api.questing;

import net.minecraft.class_2960;
import net.minecraft.class_3222;

/** A quest that QuestingAPI starts for a player and ticks while it runs. */
public interface QuestDefinition {

    class_2960 getId();

    /** Higher values are tried first when picking a quest to start. */
    int getPriority();

    boolean shouldStart(class_3222 player, QuestProgress progress);

    void tick(class_3222 player, QuestProgress progress);
}
