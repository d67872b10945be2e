// Stand-in for Minecraft's OrderedText (not the real class): the styled text it was made from.
package net.minecraft;

public record class_5481(class_2561 text) {
}
