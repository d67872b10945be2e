// Stand-in for Minecraft's client (not the real game): the client player, its server, its world and a text
// renderer; resource reloads run the Fabric API's client reload listeners.
package net.minecraft;

import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.minecraft.server.MinecraftServer;

public class class_310 {
    private static class_310 instance;
    public class_746 field_1724;
    /** The server the client plays on; owo's channel hands it what the client sends. */
    public MinecraftServer server;
    public class_638 field_1687;
    public final class_327 field_1772 = new class_327();
    private final class_1041 window = new class_1041(427, 240);
    public class_437 field_1755;
    public final class_329 field_1705 = new class_329(this);
    public final class_757 field_1773 = new class_757(this);
    public final class_312 field_1729 = new class_312();
    private final class_3695 profiler = () -> {
    };

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    /** Whether the entity is, on the server, this client's player. */
    public boolean plays(class_1297 entity) {
        return field_1724 != null && field_1724 != entity && field_1724.method_5667().equals(entity.method_5667());
    }

    public class_3695 method_16011() {
        return profiler;
    }

    public class_1041 method_22683() {
        return window;
    }

    /** Shows the screen (or none) in the window. */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.method_25423(this, window.method_4486(), window.method_4502());
    }

    public void method_1481(class_638 world) {
        this.field_1687 = world;
    }

    /** Reloads the client resources from the class path. */
    public void reloadResources() {
        ResourceManagerHelper.get(class_3264.field_14188).reload(new class_3300(class_3264.field_14188));
    }
}
