// Stand-in for Cardinal Components' RespawnCopyStrategy (not the real class).
package dev.onyxstudios.cca.api.v3.entity;

import dev.onyxstudios.cca.api.v3.component.Component;

public interface RespawnCopyStrategy<C> {
    RespawnCopyStrategy<Component> ALWAYS_COPY = new RespawnCopyStrategy<>() {
    };
}
