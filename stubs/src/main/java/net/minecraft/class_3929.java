// Stand-in for Minecraft's HandledScreens (not the real class): the screen each handler type opens
// on the client.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_3929 {
    private static final Map<class_3917<?>, class_3930<?, ?>> PROVIDERS = new HashMap<>();

    public static <M extends class_1703, U extends class_437> void method_17542(class_3917<? extends M> type, class_3930<M, U> provider) {
        PROVIDERS.put(type, provider);
    }

    /**
     * The open-screen packet reaching the client: when the server opened a handler for the client's
     * player, the client takes its slots' stacks, builds its own handler of that type, whose messages
     * go to the server's, and shows the screen registered for the type.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void open(class_1703 serverHandler, class_1657 player, class_2561 title) {
        class_310 client = class_310.method_1551();
        class_3930 provider = PROVIDERS.get(serverHandler.method_17358());
        if (provider == null || client == null || !client.plays(player)) return;
        class_746 own = client.field_1724;
        for (int i = 0; i < own.method_31548().field_7547.size(); i++) {
            own.method_31548().field_7547.set(i, player.method_31548().field_7547.get(i).method_7972());
        }
        class_1703 handler = serverHandler.method_17358().factory.create(serverHandler.field_7763, own.method_31548());
        handler.owo$attachToPlayer(own);
        handler.serverHandler = serverHandler;
        own.field_7512 = handler;
        client.method_1507(provider.create(handler, own.method_31548(), title));
    }

    public interface class_3930<T extends class_1703, U extends class_437> {
        U create(T handler, class_1661 inventory, class_2561 title);
    }
}
