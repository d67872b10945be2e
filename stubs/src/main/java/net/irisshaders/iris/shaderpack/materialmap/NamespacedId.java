// Stand-in for Iris's NamespacedId (not the real class).
package net.irisshaders.iris.shaderpack.materialmap;

public record NamespacedId(String getNamespace, String getName) {
}
