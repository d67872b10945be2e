// Stand-in for Minecraft's ClientPlayerEntity (not the real class).
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_746 extends class_1657 {
    public class_746(class_638 world, GameProfile profile) {
        super(world, new class_2338(0, 64, 0), 0, profile);
    }

    /**
     * Fixed false; the game checks the current game mode.
     */
    @Override
    public boolean method_7325() {
        return false;
    }

    @Override
    public boolean method_7337() {
        return false;
    }

    @Override
    public void method_5773() {
        super.method_5773();
    }
}
