/*
 * A block with a block entity: using it on the server opens the PrimordialForgeBlockEntity as a
 * screen-handler factory, and getTicker hands the game a lambda that calls the entity's tick() on
 * both client and server. The block entity is created here with the block's position and state.
 */
package garbevan.prominentbase.block;

import garbevan.prominentbase.block.blockentity.PrimordialForgeBlockEntity;
import garbevan.prominentbase.registry.ProminentBaseBlocks;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_3965;
import net.minecraft.class_5558;

/** Opens the forge screen on use; its block entity ticks on both sides. */
public class PrimordialForgeBlock extends class_2248 implements class_2343 {
    public PrimordialForgeBlock() {
        super(true);
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // Only the server opens the screen; the client just reports success so the hand swings.
        if (!world.field_9236 && world.method_8321(pos) instanceof PrimordialForgeBlockEntity forge) {
            // The block entity itself is passed as the factory that builds the screen handler.
            player.method_17355(forge);
        }
        // Gives SUCCESS on the client and CONSUME on the server.
        return class_1269.method_29236(world.field_9236);
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new PrimordialForgeBlockEntity(pos, state);
    }

    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // No world-side check, so the ticker runs on both sides; other block entity types get no
        // ticker.
        return type == ProminentBaseBlocks.PRIMORDIAL_FORGE_BLOCK_ENTITY ? (w, p, s, be) -> ((PrimordialForgeBlockEntity) be).tick() : null;
    }
}
