package garbevan.prominentbase.data.dialogue;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.class_2960;
import net.minecraft.class_3222;

/** Checks that dialogue data asks by id for the talking player. */
public final class DialogueConditions {

    private static final Map<class_2960, Predicate<class_3222>> CONDITIONS = new HashMap<>();

    private DialogueConditions() {
    }

    public static void register(class_2960 id, Predicate<class_3222> condition) {
        CONDITIONS.put(id, condition);
    }

    /** Whether the condition with this id holds for the player; an unknown id never holds. */
    public static boolean test(class_2960 id, class_3222 player) {
        Predicate<class_3222> condition = CONDITIONS.get(id);
        return condition != null && condition.test(player);
    }
}
