// Stand-in for Cardinal Components' EntityComponentFactoryRegistry (not the real class).
package dev.onyxstudios.cca.api.v3.entity;

import java.util.function.Function;

import dev.onyxstudios.cca.api.v3.component.Component;
import dev.onyxstudios.cca.api.v3.component.ComponentKey;
import net.minecraft.class_1297;
import net.minecraft.class_1657;

/**
 * The respawn copy strategy is accepted but ignored here, whereas Cardinal Components applies it
 * when a player respawns.
 */
public class EntityComponentFactoryRegistry {
    public <C extends Component> void registerForPlayers(ComponentKey<C> key, Function<class_1657, ? extends C> factory, RespawnCopyStrategy<? super C> strategy) {
        key.register(class_1657.class, factory);
    }

    public <E extends class_1297, C extends Component> void registerFor(Class<E> target, ComponentKey<C> key, Function<E, ? extends C> factory) {
        key.register(target, factory);
    }
}
