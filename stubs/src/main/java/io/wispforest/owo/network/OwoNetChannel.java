// Stand-in for owo-lib's OwoNetChannel (not the real class): there is no connection, so a message
// sent to a player reaches the clientbound handler when that player is the client's player, and one
// the client sends reaches the serverbound handler with the server's player of the client player's UUID.
package io.wispforest.owo.network;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1657;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_746;

/**
 * The channel id is ignored and handlers sit in plain maps by message class, whereas owo-lib
 * registers a named network channel and serializes each record for the connection.
 */
public class OwoNetChannel {
    private final Map<Class<?>, ChannelHandler<?, ClientAccess>> clientbound = new HashMap<>();
    private final Map<Class<?>, ChannelHandler<?, ServerAccess>> serverbound = new HashMap<>();

    public static OwoNetChannel create(class_2960 id) {
        return new OwoNetChannel();
    }

    public <R extends Record> void registerClientbound(Class<R> type, ChannelHandler<R, ClientAccess> handler) {
        clientbound.put(type, handler);
    }

    public <R extends Record> void registerServerbound(Class<R> type, ChannelHandler<R, ServerAccess> handler) {
        serverbound.put(type, handler);
    }

    public ServerHandle serverHandle(class_1657 player) {
        return new ServerHandle(player);
    }

    public ClientHandle clientHandle() {
        return new ClientHandle();
    }

    public interface ChannelHandler<R extends Record, E> {
        void handle(R message, E access);
    }

    public record ClientAccess(class_746 player) {
    }

    public record ServerAccess(class_3222 player) {
    }

    public class ClientHandle {
        @SuppressWarnings("unchecked")
        public <R extends Record> void send(R message) {
            class_310 client = class_310.method_1551();
            ((ChannelHandler<R, ServerAccess>) serverbound.get(message.getClass()))
                    .handle(message, new ServerAccess(client.server.method_3760().method_14602(client.field_1724.method_5667())));
        }
    }

    public class ServerHandle {
        private final class_1657 target;

        ServerHandle(class_1657 target) {
            this.target = target;
        }

        @SuppressWarnings("unchecked")
        public <R extends Record> void send(R message) {
            var handler = (ChannelHandler<R, ClientAccess>) clientbound.get(message.getClass());
            if (handler == null) throw new IllegalStateException("No clientbound handler for " + message.getClass().getName());
            class_310 client = class_310.method_1551();
            if (client != null && client.plays(target)) {
                handler.handle(message, new ClientAccess(client.field_1724));
            }
        }
    }
}
