package garbevan.prominentbase.data.cinders;

import net.minecraft.class_1657;

/** Changes a player's cinders and syncs them to the player's client. */
public final class CindersHelper {
    private CindersHelper() {
    }

    public static void addCinders(class_1657 player, int amount) {
        CindersComponent component = CindersComponent.KEY.get(player);
        component.setCinders(component.getCinders() + amount);
        CindersComponent.KEY.sync(player);
    }

    /** Callers check first that the player has enough. */
    public static void removeCinders(class_1657 player, int amount) {
        addCinders(player, -amount);
    }
}
