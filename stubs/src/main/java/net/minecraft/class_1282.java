// Stand-in for Minecraft's DamageSource (not the real class).
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public class class_1282 {
    @Nullable
    private final class_1297 attacker;

    /**
     * Unlike the game's damage sources, one made here has no type, so method_49708 is false.
     */
    public class_1282(@Nullable class_1297 attacker) {
        this.attacker = attacker;
    }

    @Nullable
    private class_5321<class_8110> type;

    public class_1282(class_5321<class_8110> type, @Nullable class_1297 attacker) {
        this(attacker);
        this.type = type;
    }

    public boolean method_49708(class_5321<class_8110> key) {
        return key.equals(type);
    }

    @Nullable
    public class_1297 method_5529() {
        return attacker;
    }
}
