// Stand-in for Minecraft's InGameHud (not the real class): draws nothing.
package net.minecraft;

public class class_329 {
    public class_329(class_310 client) {
    }

    public void method_1753(class_332 context, float tickDelta) {
    }
}
