// Stand-in for Minecraft's TrackedDataHandler (not the real class).
package net.minecraft;

public interface class_2941<T> {
}
