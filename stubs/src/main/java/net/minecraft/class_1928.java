// Stand-in for Minecraft's GameRules (not the real class): boolean rules by key, on unless set.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1928 {
    public static final class_4313<class_4310> field_19387 = new class_4313<>("doFireTick");
    public static final class_4313<class_4310> field_19388 = new class_4313<>("mobGriefing");
    public static final class_4313<class_4310> field_19389 = new class_4313<>("keepInventory");
    public static final class_4313<class_4310> field_19396 = new class_4313<>("doDaylightCycle");
    private final Map<class_4313<class_4310>, class_4310> rules = new HashMap<>();

    public class_4310 method_20746(class_4313<class_4310> key) {
        // Any rule other than keepInventory starts on here, while each Minecraft rule has its own
        // default.
        return rules.computeIfAbsent(key, k -> new class_4310(!k.name.equals("keepInventory")));
    }

    public boolean method_8355(class_4313<class_4310> key) {
        return method_20746(key).method_20753();
    }

    public static final class class_4313<T> {
        public final String name;

        public class_4313(String name) {
            this.name = name;
        }
    }

    public static class class_4310 {
        private boolean value;

        public class_4310(boolean value) {
            this.value = value;
        }

        public boolean method_20753() {
            return value;
        }

        public void method_20758(boolean value, net.minecraft.server.MinecraftServer server) {
            this.value = value;
        }
    }
}
