// Stand-in for Minecraft's ScreenHandler (not the real class), with owo-lib's message methods.
package net.minecraft;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.jetbrains.annotations.Nullable;

public abstract class class_1703 {
    @Nullable
    private final class_3917<?> type;
    public final int field_7763;

    protected class_1703(@Nullable class_3917<?> type, int syncId) {
        this.type = type;
        this.field_7763 = syncId;
    }

    public class_3917<?> method_17358() {
        return type;
    }

    public final List<class_1735> field_7761 = new ArrayList<>();
    private class_1657 player;
    private final Map<Class<?>, Consumer<?>> serverboundHandlers = new HashMap<>();
    /** The handler serverbound messages reach; there is no connection, so by default this one. */
    public class_1703 serverHandler = this;

    protected class_1735 method_7621(class_1735 slot) {
        slot.field_7874 = field_7761.size();
        field_7761.add(slot);
        return slot;
    }

    public class_1799 method_7601(class_1657 player, int slot) {
        return class_1799.field_8037;
    }

    public boolean method_7597(class_1657 player) {
        return true;
    }

    public void owo$attachToPlayer(class_1657 player) {
        this.player = player;
    }

    public class_1657 player() {
        return player;
    }

    public <R extends Record> void addServerboundMessage(Class<R> messageClass, Consumer<R> handler) {
        serverboundHandlers.put(messageClass, handler);
    }

    /** A message as it arrives from the client: its type's simple name and its fields as JSON. */
    public void receive(String type, String json) {
        serverboundHandlers.keySet().stream().filter(c -> c.getSimpleName().equals(type)).findFirst()
                .ifPresent(c -> sendMessage((Record) new Gson().fromJson(json, c)));
    }

    @SuppressWarnings("unchecked")
    public <R extends Record> void sendMessage(R message) {
        ((Consumer<R>) serverHandler.serverboundHandlers.get(message.getClass())).accept(message);
    }
}
