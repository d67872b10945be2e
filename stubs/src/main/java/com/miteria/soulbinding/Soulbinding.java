// Stand-in for Soulbinding's Soulbinding (not the real class): the owner's UUID sits in the stack's NBT.
package com.miteria.soulbinding;

import java.util.UUID;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2561;

public final class Soulbinding {
    private static final String OWNER = "SoulboundOwner";

    public static void bind(class_1799 stack, class_1657 player) {
        setOwner(stack, player.method_5667());
    }

    public static void setOwner(class_1799 stack, UUID owner) {
        stack.method_7948().method_10582(OWNER, owner.toString());
    }

    public static boolean isBound(class_1799 stack) {
        return stack.method_7969() != null && stack.method_7969().method_10545(OWNER);
    }

    public static boolean isBoundTo(class_1799 stack, class_1657 player) {
        return isBound(stack) && stack.method_7969().method_10558(OWNER).equals(player.method_5667().toString());
    }

    public static class_2561 nowOwnedMessage(class_1799 stack) {
        return class_2561.method_43469("soulbinding.now_owned", stack.method_7964());
    }
}
