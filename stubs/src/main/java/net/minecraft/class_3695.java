// Stand-in for Minecraft's Profiler (not the real class).
package net.minecraft;

public interface class_3695 {
    void method_15407();
}
