// Stand-in for Minecraft's Inventories (not the real class).
package net.minecraft;

import java.util.function.Predicate;

public class class_1262 {
    /** Removes up to maxCount matching items (none when dryRun); returns how many matched. */
    public static int method_29234(class_1263 inventory, Predicate<class_1799> shouldRemove, int maxCount, boolean dryRun) {
        int removed = 0;
        for (int i = 0; i < inventory.method_5439(); i++) {
            class_1799 stack = inventory.method_5438(i);
            int n = shouldRemove.test(stack) ? Math.min(maxCount - removed, stack.method_7947()) : 0;
            removed += n;
            if (n != 0 && !dryRun) {
                stack.method_7934(n);
                if (stack.method_7960()) inventory.method_5447(i, class_1799.field_8037);
            }
            if (removed >= maxCount) return removed;
        }
        return removed;
    }
}
