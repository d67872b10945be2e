// Stand-in for Minecraft's BlockEntityType (not the real class).
package net.minecraft;

public class class_2591<T extends class_2586> {
}
