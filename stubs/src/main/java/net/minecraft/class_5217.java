// Stand-in for Minecraft's WorldProperties (not the real class).
package net.minecraft;

public interface class_5217 {
}
