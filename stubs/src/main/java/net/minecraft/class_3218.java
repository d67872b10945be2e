// Stand-in for Minecraft's ServerWorld (not the real class): its players tick with it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final MinecraftServer server;
    private final List<class_3222> players = new ArrayList<>();

    public class_3218(MinecraftServer server, class_5321<class_1937> key) {
        super(key, false);
        this.server = server;
    }

    public MinecraftServer method_8503() {
        return server;
    }

    public <T extends class_2394> int method_14199(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        return 0;
    }

    public List<class_3222> method_18456() {
        return players;
    }

    /** One game tick: the clock advances and every player ticks. */
    public void tick() {
        time++;
        List.copyOf(players).forEach(class_3222::method_5773);
    }
}
