/*
 * At the start of each method_5773 call, checks whether the item entity's stack holds a
 * LootBoxItem and, if so, calls LootBoxItem.generateUuidIfNotPresent on it. This only happens
 * while the world's field_9236 is false. Once a LootBoxItem stack has been handled, a per-entity
 * flag stops all later checks.
 */
package garbevan.prominentbase.mixin.entity;

import garbevan.prominentbase.item.LootBoxItem;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_8046;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1542.class)
public abstract class ItemEntityMixin extends class_1297 implements class_8046 {

    /**
     * Starts false, is set once a LootBoxItem stack has been handled, and is never reset. It is a
     * plain field, so a fresh entity instance starts at false again.
     */
    @Unique
    private boolean prominentbase$generatedLootboxUuid = false;

    @Shadow
    public abstract class_1799 method_6983();

    private ItemEntityMixin(class_1299<?> type, class_1937 world) { super(type, world); }

    @Inject(method = "method_5773", at = @At("HEAD"))
    private void prominentbase$onTick(CallbackInfo ci) {
        if (this.prominentbase$generatedLootboxUuid) return;
        // Returns without setting the flag, so the check repeats on every call while field_9236 is
        // true.
        if (this.method_37908().field_9236) return;

        class_1799 itemStack = this.method_6983();
        class_1792 item = itemStack.method_7909();
        // Other items leave the flag false, so the stack from method_6983 is inspected again on
        // every call. If it later holds a LootBoxItem, it is handled then.
        if (item instanceof LootBoxItem) {
            LootBoxItem.generateUuidIfNotPresent(itemStack);
            this.prominentbase$generatedLootboxUuid = true;
        }
    }
}
