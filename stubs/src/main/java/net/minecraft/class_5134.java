// Stand-in for Minecraft's EntityAttributes (not the real class).
package net.minecraft;

public class class_5134 {
    public static final class_1320 field_23716 = new class_1329("attribute.name.generic.max_health", 20, 1, 1024);
    public static final class_1320 field_23721 = new class_1329("attribute.name.generic.attack_damage", 2, 0, 2048);
    public static final class_1320 field_23723 = new class_1329("attribute.name.generic.attack_speed", 4, 0, 1024);
    public static final class_1320 field_23725 = new class_1329("attribute.name.generic.armor_toughness", 0, 0, 20);
}
