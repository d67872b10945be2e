// Stand-in for the Fabric loader's server entrypoint type (not the real loader).
package net.fabricmc.api;

public interface DedicatedServerModInitializer {
    void onInitializeServer();
}
