package garbevan.prominent.item.artifacts.core;

import net.minecraft.class_1799;
import net.minecraft.class_2960;

/** An artifact item: its tooltip gradient and the stat it counts under. */
public interface Artifact {

    int[] getGradient(class_1799 stack);

    class_2960 getHckStat();
}
