/*
 * Registers entity types when the class loads and records each spawn egg item against its type in
 * SPAWN_EGGS.
 */
package garbevan.prominentbase.registry;

import garbevan.prominentbase.ProminentBase;
import garbevan.prominentbase.entity.nonliving.ChallengePortalEntity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_7923;

public class ProminentBaseEntities {
    public static final Map<class_1299<?>, class_1792> SPAWN_EGGS = new HashMap<>();
    /**
     * Both types are registered through register, which puts them in field_41177 under the mod
     * namespace.
     */
    public static final class_1299<ChallengePortalEntity> CHALLENGE_PORTAL = register("challenge_portal", new class_1299<>(ChallengePortalEntity::new));
    /** The cinder trader. */
    public static final class_1299<class_1308> SERKONID = register("serkonid", new class_1299<>((type, world) -> new class_1308(type, world) {}));

    static {
        // The static block runs after the field initializers above, so SERKONID is already set
        // when it is used as the map key.
        SPAWN_EGGS.put(SERKONID, class_2378.method_10230(class_7923.field_41178, ProminentBase.id("serkonid_spawn_egg"), new class_1792(new class_1792.class_1793())));
    }

    private static <T extends class_1299<?>> T register(String name, T type) {
        return class_2378.method_10230(class_7923.field_41177, ProminentBase.id(name), type);
    }

    /**
     * Only triggers class loading, which runs the registrations and the static block.
     */
    public static void init() {
    }
}
