/*
 * Cardinal Components entrypoint: gives every player fresh cinders, forge progress and current
 * challenge components, each copied over to the new player entity on any respawn.
 */
package garbevan.prominentbase.data;

import dev.onyxstudios.cca.api.v3.entity.EntityComponentFactoryRegistry;
import dev.onyxstudios.cca.api.v3.entity.EntityComponentInitializer;
import dev.onyxstudios.cca.api.v3.entity.RespawnCopyStrategy;

import garbevan.prominentbase.data.cinders.CindersComponent;
import garbevan.prominentbase.data.primordialforge.PrimordialForgeProgressComponent;
import garbevan.prominentbase.mythicchallenge.CurrentPlayerChallengeComponent;

/** The "cardinal-components" entrypoint: attaches this mod's components to entities. */
public class ProminentBaseComponents implements EntityComponentInitializer {
    @Override
    public void registerEntityComponentFactories(EntityComponentFactoryRegistry registry) {
        // ALWAYS_COPY carries the data over on death as well as on returning from the End, so
        // cinders are never lost on respawn.
        registry.registerForPlayers(CindersComponent.KEY, player -> new CindersComponent(), RespawnCopyStrategy.ALWAYS_COPY);
        registry.registerForPlayers(PrimordialForgeProgressComponent.KEY, player -> new PrimordialForgeProgressComponent(), RespawnCopyStrategy.ALWAYS_COPY);
        registry.registerForPlayers(CurrentPlayerChallengeComponent.KEY, player -> new CurrentPlayerChallengeComponent(), RespawnCopyStrategy.ALWAYS_COPY);
    }
}
