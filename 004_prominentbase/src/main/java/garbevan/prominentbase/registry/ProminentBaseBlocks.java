/*
 * Registers the forge block, an item and a block entity type under one shared id, each into its
 * own registry. The registrations run as static initializers when the class first loads.
 */
package garbevan.prominentbase.registry;

import garbevan.prominentbase.ProminentBase;
import garbevan.prominentbase.block.PrimordialForgeBlock;
import garbevan.prominentbase.block.blockentity.PrimordialForgeBlockEntity;

import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2591;
import net.minecraft.class_7923;

public class ProminentBaseBlocks {
    public static final class_2248 PRIMORDIAL_FORGE = class_2378.method_10230(class_7923.field_41175, ProminentBase.id("primordial_forge"), new PrimordialForgeBlock());
    /**
     * The item is built as a plain class_1792 with default settings, and this code does not link
     * it to the block.
     */
    public static final class_1792 PRIMORDIAL_FORGE_ITEM = class_2378.method_10230(class_7923.field_41178, ProminentBase.id("primordial_forge"), new class_1792(new class_1792.class_1793()));
    public static final class_2591<PrimordialForgeBlockEntity> PRIMORDIAL_FORGE_BLOCK_ENTITY = class_2378.method_10230(class_7923.field_41181, ProminentBase.id("primordial_forge"), new class_2591<>());

    /**
     * Calling it loads the class, so the static registrations above run; the method does nothing
     * else.
     */
    public static void init() {
    }
}
