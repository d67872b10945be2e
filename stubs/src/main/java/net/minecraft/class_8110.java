// Stand-in for Minecraft's DamageType (not the real class).
package net.minecraft;

public record class_8110(String comp_1242) {
}
