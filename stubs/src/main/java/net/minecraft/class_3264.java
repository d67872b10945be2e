// Stand-in for Minecraft's ResourceType (not the real class).
package net.minecraft;

public enum class_3264 {
    /** Client resources, read from assets/. */
    field_14188("assets"),
    /** Server data, read from data/. */
    field_14190("data");

    public final String directory;

    class_3264(String directory) {
        this.directory = directory;
    }
}
