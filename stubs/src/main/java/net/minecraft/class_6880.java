// Stand-in for Minecraft's RegistryEntry (not the real class).
package net.minecraft;

public interface class_6880<T> {
    T comp_349();

    /** A registered value with its key. */
    record class_6883<T>(class_5321<T> key, T comp_349) implements class_6880<T> {
    }
}
