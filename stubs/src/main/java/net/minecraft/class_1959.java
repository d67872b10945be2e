// Stand-in for Minecraft's Biome (not the real class).
package net.minecraft;

public class class_1959 {
}
