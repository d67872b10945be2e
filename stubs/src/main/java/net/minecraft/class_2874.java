// Stand-in for Minecraft's DimensionType (not the real class).
package net.minecraft;

public class class_2874 {
}
