// Stand-in for Fantasy's RuntimeWorldHandle (not the real class).
package xyz.nucleoid.fantasy;

import net.minecraft.class_3218;
import net.minecraft.server.MinecraftServer;

public final class RuntimeWorldHandle {
    private final MinecraftServer server;
    private final class_3218 world;

    RuntimeWorldHandle(MinecraftServer server, class_3218 world) {
        this.server = server;
        this.world = world;
    }

    public class_3218 asWorld() {
        return world;
    }

    /** Removes the world from the server. */
    public void delete() {
        server.worlds.remove(world.method_27983());
    }
}
