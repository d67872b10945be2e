// Stand-in for Minecraft's LevelProperties (not the real class): the one save-wide properties object.
package net.minecraft;

public class class_31 implements class_5217, class_5219 {
}
