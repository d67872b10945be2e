// Stand-in for the Fabric API's FabricDimensions (not the real class).
package net.fabricmc.fabric.api.dimension.v1;

import net.minecraft.class_1297;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5454;

public final class FabricDimensions {
    /** Players change worlds through method_14251; other entities move into the new world. */
    public static <E extends class_1297> E teleport(E entity, class_3218 destination, class_5454 target) {
        var pos = target.field_25879;
        if (entity instanceof class_3222 player) {
            player.method_14251(destination, pos.field_1352, pos.field_1351, pos.field_1350, target.field_25881, target.field_25882);
        } else {
            entity.method_33574(pos);
            entity.method_36456(target.field_25881);
            entity.method_36457(target.field_25882);
            if (entity.method_37908() != destination) destination.method_8649(entity);
        }
        entity.method_18799(target.field_25880);
        return entity;
    }
}
