// Stand-in for Minecraft's NbtList (not the real class).
package net.minecraft;

import java.util.ArrayList;

public class class_2499 extends ArrayList<class_2520> implements class_2520 {
    /** The NBT type id of the elements: 6 for doubles, 8 for strings, 10 for compounds. */
    public int method_10601() {
        if (isEmpty()) return 0;
        return get(0) instanceof class_2519 ? 8 : get(0) instanceof class_2489 ? 6 : 10;
    }

    public String method_10608(int index) {
        return index < size() && get(index) instanceof class_2519 s ? s.method_10714() : "";
    }

    public class_2487 method_10602(int index) {
        return index < size() && get(index) instanceof class_2487 c ? c : new class_2487();
    }

    @Override
    public class_2499 method_10707() {
        class_2499 copy = new class_2499();
        forEach(e -> copy.add(e.method_10707()));
        return copy;
    }
}
