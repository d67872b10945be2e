// Stand-in for Minecraft's BlockHitResult (not the real class).
package net.minecraft;

public record class_3965(class_2338 method_17777) {
}
