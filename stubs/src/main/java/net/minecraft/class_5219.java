// Stand-in for Minecraft's SaveProperties (not the real class).
package net.minecraft;

public interface class_5219 {
}
