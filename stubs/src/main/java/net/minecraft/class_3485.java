// Stand-in for Minecraft's StructureTemplateManager (not the real class): templates by id.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class class_3485 {
    public final Map<class_2960, class_3499> templates = new HashMap<>();

    public Optional<class_3499> method_15094(class_2960 id) {
        return Optional.ofNullable(templates.get(id));
    }
}
