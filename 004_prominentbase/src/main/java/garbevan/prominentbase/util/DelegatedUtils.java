package garbevan.prominentbase.util;

import java.util.function.Consumer;

import net.minecraft.class_3222;

/** Calls into behaviour another mod provides; each hook does nothing until that mod sets it. */
public final class DelegatedUtils {
    /** Keeps a disarmed player from using weapons (set by the mod owning the disarm effect). */
    public static Consumer<class_3222> disarmed = player -> {};

    public static void applyDisarmed(class_3222 player) {
        disarmed.accept(player);
    }
}
