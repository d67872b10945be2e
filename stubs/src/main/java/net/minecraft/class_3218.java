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

    /**
     * The spawn point is fixed in this stub, whereas Minecraft reads it from the world properties.
     */
    private final class_2338 spawnPos = new class_2338(0, 64, 0);

    public class_2338 method_43126() {
        return spawnPos;
    }

    @Override
    public MinecraftServer method_8503() {
        return server;
    }

    @Override
    public class_5217 method_8428() {
        return (class_5217) server.method_3845();
    }

    /** Players and the other entities still in this world. */
    @Override
    public Iterable<class_1297> method_27909() {
        List<class_1297> all = new ArrayList<>(players);
        for (class_1297 e : entities) if (!e.method_31481() && e.method_37908() == this) all.add(e);
        return all;
    }

    public class_1297 method_14190(java.util.UUID uuid) {
        for (class_1297 e : method_27909()) if (e.method_5667().equals(uuid)) return e;
        return null;
    }

    private final class_3485 structures = new class_3485();

    public class_3485 method_14183() {
        return structures;
    }

    /**
     * No particles are sent and the result is always 0 here, whereas Minecraft sends them to
     * nearby players and returns how many it reached.
     */
    public <T extends class_2394> int method_14199(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        return 0;
    }

    public List<class_3222> method_18456() {
        return players;
    }

    /** One game tick: the clock advances, every player and every entity still here ticks. */
    public void tick() {
        time++;
        List.copyOf(players).forEach(class_3222::method_5773);
        method_18471();
        entities.removeIf(e -> e.method_31481() || e.method_37908() != this);
        for (class_1297 e : List.copyOf(entities)) if (!e.method_31481() && e.method_37908() == this) e.method_5773();
    }
}
