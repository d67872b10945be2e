// Stand-in for Minecraft's ItemStack (not the real class): an item, a count, NBT and damage.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799((class_1935) null, 0);
    private final class_1792 item;
    private int count;
    @Nullable
    private class_2487 nbt;

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item == null ? null : item.method_8389();
        this.count = count;
    }

    public class_1792 method_7909() {
        return method_7960() ? class_1802.field_8162 : item;
    }

    public boolean method_7960() {
        return item == null || item == class_1802.field_8162 || count <= 0;
    }

    public int method_7947() {
        return method_7960() ? 0 : count;
    }

    public void method_7939(int count) {
        this.count = count;
    }

    public void method_7934(int amount) {
        this.count -= amount;
    }

    public void method_7933(int amount) {
        this.count += amount;
    }

    public boolean method_31574(class_1792 item) {
        return method_7909() == item;
    }

    @Nullable
    public class_2487 method_7969() {
        return nbt;
    }

    public class_2487 method_7948() {
        if (nbt == null) nbt = new class_2487();
        return nbt;
    }

    public class_1799 method_46651(int count) {
        class_1799 copy = method_7972();
        if (!copy.method_7960()) copy.method_7939(count);
        return copy;
    }

    public class_1799 method_7972() {
        if (method_7960()) return field_8037;
        class_1799 copy = new class_1799(item, count);
        copy.nbt = nbt == null ? null : nbt.method_10707();
        return copy;
    }

    public class_2487 method_7953(class_2487 out) {
        out.method_10582("id", class_7923.field_41178.method_10221(method_7909()).toString());
        out.method_10569("Count", method_7947());
        if (nbt != null) out.method_10566("tag", nbt.method_10707());
        return out;
    }

    public static class_1799 method_7915(class_2487 in) {
        class_2960 id = class_2960.method_12829(in.method_10558("id"));
        if (id == null) return field_8037;
        class_1799 stack = new class_1799(class_7923.field_41178.method_10223(id), in.method_10550("Count"));
        if (in.method_10545("tag")) stack.nbt = in.method_10562("tag").method_10707();
        return stack;
    }

    public int method_7919() {
        return nbt == null ? 0 : nbt.method_10550("Damage");
    }

    /** Adds durability damage; true when the stack is used up by it. */
    public boolean method_7970(int amount, class_5819 random, @Nullable class_3222 player) {
        // Unlike Minecraft's stack, this skips the Unbreaking and creative-mode checks.
        if (method_7909().method_7841() <= 0 || amount <= 0) return false;
        int damage = method_7919() + amount;
        method_7948().method_10569("Damage", damage);
        return damage >= method_7909().method_7841();
    }

    public class_2561 method_7964() {
        // Ignores a custom display name in the NBT, which Minecraft's stack shows first.
        return method_7909().method_7864(this);
    }

    @Override
    public String toString() {
        return method_7947() + " " + class_7923.field_41178.method_10221(method_7909());
    }

    public boolean method_31573(class_6862<class_1792> tag) {
        return class_7923.field_41178.isIn(method_7909(), tag);
    }
}
