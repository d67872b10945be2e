// Stand-in for Minecraft's client (not the real game): the client player, its world and a text
// renderer; resource reloads run the Fabric API's client reload listeners.
package net.minecraft;

import net.fabricmc.fabric.api.resource.ResourceManagerHelper;

public class class_310 {
    private static class_310 instance;
    public class_746 field_1724;
    public class_638 field_1687;
    public final class_327 field_1772 = new class_327();

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public void method_1481(class_638 world) {
        this.field_1687 = world;
    }

    /** Reloads the client resources from the class path. */
    public void reloadResources() {
        ResourceManagerHelper.get(class_3264.field_14188).reload(new class_3300(class_3264.field_14188));
    }
}
