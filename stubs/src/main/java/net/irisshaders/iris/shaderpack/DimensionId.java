// Stand-in for Iris's DimensionId (not the real class).
package net.irisshaders.iris.shaderpack;

import net.irisshaders.iris.shaderpack.materialmap.NamespacedId;

public class DimensionId {
    public static NamespacedId OVERWORLD = new NamespacedId("minecraft", "overworld");
    public static NamespacedId NETHER = new NamespacedId("minecraft", "the_nether");
    public static NamespacedId END = new NamespacedId("minecraft", "the_end");
}
