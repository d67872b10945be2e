// Stand-in for Minecraft's NbtElement (not the real class).
package net.minecraft;

public interface class_2520 {
    class_2520 method_10707();
}
