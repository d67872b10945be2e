/*
 * Moves one player, or every entity in a world that passes isPlayerPetOrMount for that player,
 * into the given overworld with FabricDimensions.teleport. Both paths build their destination with
 * the same target() call from spawnPos, so pets land where their owner does.
 */
package garbevan.prominentbase.mythicchallenge.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.fabricmc.fabric.api.dimension.v1.FabricDimensions;
import net.minecraft.class_1297;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5454;
import net.minecraft.class_6025;

/** Moves players and their pets and mounts out of a challenge world, onto the block above the hourglass spot. */
public class MythicChallengeTeleportHelper {
    private static class_5454 target(class_2338 spawnPos) {
        return new class_5454(spawnPos.method_10084().method_46558(), class_243.field_1353, 0f, 0f);
    }

    public static void teleportPlayerOut(class_3222 player, class_3218 overworld, class_2338 spawnPos) {
        FabricDimensions.teleport(player, overworld, target(spawnPos));
    }

    /** Tamed animals, horses included, owned by the player. */
    public static boolean isPlayerPetOrMount(class_1297 entity, UUID playerId) {
        // Matches only class_6025 entities whose method_6139 equals playerId. Because equals is
        // called on playerId, a null owner never matches.
        return entity instanceof class_6025 pet && playerId.equals(pet.method_6139());
    }

    public static void rescuePlayerPets(class_3218 world, UUID playerId, class_3218 overworld, class_2338 spawnPos) {
        // Entities are collected first and teleported after the loop, so the world's entity
        // collection is not changed while method_27909's result is being iterated.
        List<class_1297> pets = new ArrayList<>();
        for (class_1297 entity : world.method_27909()) {
            if (isPlayerPetOrMount(entity, playerId)) pets.add(entity);
        }
        pets.forEach(pet -> FabricDimensions.teleport(pet, overworld, target(spawnPos)));
    }
}
