package garbevan.prominentbase.data.dialogue;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2960;

/** The dialogue an NPC gets by default, by its job title key. */
public final class DefaultDialogues {

    private static final Map<String, class_2960> DIALOGUES = new HashMap<>();

    private DefaultDialogues() {
    }

    public static void register(String titleKey, class_2960 dialogueId) {
        DIALOGUES.put(titleKey, dialogueId);
    }

    /** The default dialogue for the job title key, or null if it has none. */
    public static class_2960 get(String titleKey) {
        return DIALOGUES.get(titleKey);
    }
}
