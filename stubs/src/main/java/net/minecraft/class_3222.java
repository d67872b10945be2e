// Stand-in for Minecraft's ServerPlayerEntity (not the real class).
package net.minecraft;

import com.mojang.authlib.GameProfile;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public final MinecraftServer field_13995;
    public final class_3225 field_13974 = new class_3225(this);
    public class_3244 field_13987 = new class_3244(this);

    public class_3222(MinecraftServer server, class_3218 world, GameProfile profile) {
        super(world, new class_2338(0, 64, 0), 0, profile);
        this.field_13995 = server;
    }

    @Override
    public boolean method_7325() {
        return field_13974.method_14257() == class_1934.field_9219;
    }

    @Override
    public boolean method_7337() {
        return field_13974.method_14257() == class_1934.field_9220;
    }

    public boolean method_7336(class_1934 mode) {
        return field_13974.method_30118(mode);
    }

    /** Moves the player, into another world's player list when the world differs. */
    public void method_14251(class_3218 world, double x, double y, double z, float yaw, float pitch) {
        if (method_37908() != world) {
            ((class_3218) method_37908()).method_18456().remove(this);
            world.method_18456().add(this);
            method_5866(world);
        }
        field_13987.method_14363(x, y, z, yaw, pitch);
    }

    /**
     * Only the inventory is carried over in this stub, whereas Minecraft also copies experience,
     * score and other player state.
     */
    public void method_14203(class_3222 oldPlayer, boolean alive) {
        if (alive || method_37908().method_8450().method_8355(class_1928.field_19389)) {
            method_31548().method_7377(oldPlayer.method_31548());
        }
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        nbt.method_10569("playerGameType", field_13974.method_14257().method_8379());
        nbt.method_10582("Dimension", method_37908().method_27983().method_29177().toString());
    }

    public void method_43496(class_2561 message) {
        method_7353(message, false);
    }

    /**
     * Plays nothing in this stub, whereas Minecraft sends the sound to this player's client.
     */
    public void method_17356(class_3414 sound, class_3419 category, float volume, float pitch) {
    }

    @Override
    public void method_5773() {
        super.method_5773();
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        return super.method_5643(source, amount);
    }
}
