// Stand-in for Minecraft's PlayerInventory (not the real class): 36 main slots.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class class_1661 implements class_1263 {
    public final List<class_1799> field_7547 = new ArrayList<>(Collections.nCopies(36, class_1799.field_8037));
    /** Armor slots: feet, legs, chest, head. */
    public final List<class_1799> field_7548 = new ArrayList<>(Collections.nCopies(4, class_1799.field_8037));
    public final class_1657 field_7546;

    public class_1661(class_1657 player) {
        this.field_7546 = player;
    }

    public int method_5439() {
        // Counts only the 36 main slots, while Minecraft's inventory size also counts the four
        // armor slots and the offhand, 41 in all.
        return field_7547.size();
    }

    public class_1799 method_5438(int slot) {
        return field_7547.get(slot);
    }

    public void method_5447(int slot, class_1799 stack) {
        field_7547.set(slot, stack);
    }

    public final List<class_1799> field_7544 = new ArrayList<>(Collections.nCopies(1, class_1799.field_8037));
    public int field_7545;

    public class_1799 method_5434(int slot, int amount) {
        class_1799 stack = method_5438(slot);
        class_1799 taken = stack.method_46651(Math.min(amount, stack.method_7947()));
        stack.method_7934(amount);
        return taken;
    }

    /**
     * Does nothing here, while Minecraft's player inventory counts the change.
     */
    public void method_5431() {
    }

    public void method_7388() {
        for (List<class_1799> list : List.of(field_7547, field_7548, field_7544)) {
            for (int i = 0; i < list.size(); i++) {
                if (!list.get(i).method_7960()) {
                    class_1937 world = field_7546.method_37908();
                    world.method_8649(new class_1542(world, field_7546.method_23317(), field_7546.method_23318(), field_7546.method_23321(), list.get(i)));
                    list.set(i, class_1799.field_8037);
                }
            }
        }
    }

    public void method_7377(class_1661 other) {
        for (int i = 0; i < field_7547.size(); i++) field_7547.set(i, other.field_7547.get(i));
        for (int i = 0; i < field_7548.size(); i++) field_7548.set(i, other.field_7548.get(i));
        for (int i = 0; i < field_7544.size(); i++) field_7544.set(i, other.field_7544.get(i));
    }

    /** Puts the stack in the first empty main slot, or drops it at the player when none is free. */
    public void method_7398(class_1799 stack) {
        // Unlike Minecraft, it never tops up a matching partial stack, so only an empty slot takes
        // it.
        for (int i = 0; i < field_7547.size(); i++) {
            if (field_7547.get(i).method_7960()) {
                field_7547.set(i, stack);
                return;
            }
        }
        class_1937 world = field_7546.method_37908();
        world.method_8649(new class_1542(world, field_7546.method_23317(), field_7546.method_23318(), field_7546.method_23321(), stack));
    }
}
