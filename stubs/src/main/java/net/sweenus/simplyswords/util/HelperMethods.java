// Stand-in for Simply Swords' HelperMethods (not the real class): particles are not drawn.
package net.sweenus.simplyswords.util;

import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2400;

public class HelperMethods {
    public static void createFootfalls(class_1297 entity, class_1799 stack, class_1937 world, class_2400 a, class_2400 b, class_2400 c, boolean sneak) {
    }
}
