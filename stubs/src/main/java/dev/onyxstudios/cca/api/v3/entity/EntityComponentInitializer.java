// Stand-in for Cardinal Components' EntityComponentInitializer (not the real class).
package dev.onyxstudios.cca.api.v3.entity;

public interface EntityComponentInitializer {
    void registerEntityComponentFactories(EntityComponentFactoryRegistry registry);
}
