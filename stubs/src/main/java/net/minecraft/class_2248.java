// Stand-in for Minecraft's Block (not the real class).
package net.minecraft;

public class class_2248 {
    private final boolean solid;
    private final class_2680 defaultState = new class_2680(this);

    public class_2248(boolean solid) {
        this.solid = solid;
    }

    public String method_9539() {
        class_2960 id = class_7923.field_41175.method_10221(this);
        return "block." + id.method_12836() + "." + id.method_12832();
    }

    public class_2680 method_9564() {
        return defaultState;
    }

    public boolean isSolid() {
        return solid;
    }
}
