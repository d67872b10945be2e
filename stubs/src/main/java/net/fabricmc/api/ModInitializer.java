// Stand-in for the Fabric loader's common entrypoint type (not the real loader).
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
