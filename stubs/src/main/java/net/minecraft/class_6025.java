// Stand-in for Minecraft's Tameable (not the real class).
package net.minecraft;

import java.util.UUID;

public interface class_6025 {
    UUID method_6139();
}
