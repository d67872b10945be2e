// Stand-in for Minecraft's Packet (not the real class).
package net.minecraft;

public interface class_2596 {
}
