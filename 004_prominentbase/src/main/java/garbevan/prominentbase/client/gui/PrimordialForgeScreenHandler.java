/*
 * Container behind the forge screen: it lays out the player's 27 main and 9 hotbar slots and
 * supplies craft conditions for the screen's chosen piece. The blockEntity may be null, and then
 * TryCraft messages are ignored. When it is present, each message is checked for a known set id
 * and a piece index from 0 to 3 before forging starts for the sending player.
 */
package garbevan.prominentbase.client.gui;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import garbevan.prominentbase.ProminentBase;
import garbevan.prominentbase.armors.CraftConditions;
import garbevan.prominentbase.armors.ForgeCost;
import garbevan.prominentbase.armors.ProminentArmorSet;
import garbevan.prominentbase.armors.ProminentArmorSets;
import garbevan.prominentbase.block.blockentity.PrimordialForgeBlockEntity;
import garbevan.prominentbase.registry.ProminentBaseScreenHandlers;

import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

import org.jetbrains.annotations.Nullable;

public class PrimordialForgeScreenHandler extends class_1703 {
    private static final int ARMOR_PIECES = 4;

    @Nullable
    private final PrimordialForgeBlockEntity blockEntity;

    public PrimordialForgeScreenHandler(int syncId, class_1661 inventory, @Nullable PrimordialForgeBlockEntity blockEntity) {
        super(
                ProminentBaseScreenHandlers.PRIMORDIAL_FORGE_SCREEN_HANDLER,
                syncId
        );
        int xOffset = 8;
        int yOffset = 126;
        // Inventory indices 9 to 35 fill three rows of nine from y 126; hotbar indices 0 to 8
        // follow 58 px lower.
        for (int i = 0; i < 9 * 3; i++) {
            this.method_7621(new class_1735(inventory, 9 + i, i % 9 * 18 + xOffset, i / 9 * 18 + yOffset));
        }
        for (int i = 0; i < 9; i++) {
            this.method_7621(new class_1735(inventory, i, i * 18 + xOffset, yOffset + 58));
        }

        this.blockEntity = blockEntity;

        this.addServerboundMessage(TryCraft.class, message -> {
            if (blockEntity == null) return;

            ProminentArmorSet set = ProminentArmorSets.ALL_SETS.get(message.setId());
            if (set == null) {
                ProminentBase.LOGGER.warn("Unknown primordial armor set {} requested by {}", message.setId(), player().method_5820());
                return;
            }
            // Bounds check done before the index is turned into an armor slot.
            if (message.pieceIdx() < 0 || message.pieceIdx() >= ARMOR_PIECES) {
                ProminentBase.LOGGER.warn("Primordial forge piece index must be 0-{}, got {} from {}",
                        ARMOR_PIECES - 1, message.pieceIdx(), player().method_5820());
                return;
            }
            class_1304 slot = class_1304.method_20234(class_1304.class_1305.field_6178, message.pieceIdx());
            blockEntity.startForging((class_3222) player(), set, slot);
        });
    }

    @Override
    public class_1799 method_7601(class_1657 player, int slot) {
        // Shift-click transfers return an empty stack, so no items move.
        return class_1799.field_8037;
    }

    @Override
    public boolean method_7597(class_1657 player) {
        // Invalid if the block entity is gone or was removed, or if the world holds another block
        // entity at its position. Otherwise the player must stay within 8 blocks of the block's
        // centre.
        if (this.blockEntity == null || this.blockEntity.method_11015() || !player.method_37908().method_8321(this.blockEntity.method_11016()).equals(this.blockEntity)) {
            return false;
        }
        return this.blockEntity.method_11016().method_46558().method_24802(player.method_19538(), 8.0D);
    }

    /**
     * Recomputed from the player's current state on every call.
     */
    public CraftConditions getCraftConditions(ProminentArmorSet set, class_1304 slot) {
        return ForgeCost.of(set, slot).check(player());
    }

    /**
     * The codec field names match the record components one for one.
     */
    public record TryCraft(String setId, int pieceIdx) {
        public static final Codec<TryCraft> CODEC = RecordCodecBuilder.create(instance ->
                instance.group(
                        Codec.STRING.fieldOf("setId").forGetter(TryCraft::setId),
                        Codec.INT.fieldOf("pieceIdx").forGetter(TryCraft::pieceIdx)
                ).apply(instance, TryCraft::new));
    }
}
