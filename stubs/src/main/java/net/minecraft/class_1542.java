// Stand-in for Minecraft's ItemEntity (not the real class): a stack lying in the world.
package net.minecraft;

public class class_1542 extends class_1297 implements class_8046 {
    public static final class_1299<class_1542> TYPE = new class_1299<>((t, w) -> new class_1542(w, 0, 0, 0, class_1799.field_8037));
    private final class_1799 stack;
    private class_1297 owner;

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        super(TYPE, world);
        this.stack = stack;
        method_33574(new class_243(x, y, z));
    }

    public class_1799 method_6983() {
        return stack;
    }

    @Override
    public void method_5773() {
        super.method_5773();
    }

    @Override
    public class_1297 method_24921() {
        // Always null in this stub, since nothing ever sets an owner.
        return owner;
    }
}
