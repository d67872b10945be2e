// Stand-in for Minecraft's PlayerEntity (not the real class).
package net.minecraft;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;

public abstract class class_1657 extends class_1309 {
    public static final class_1299<class_1657> TYPE = new class_1299<>((t, w) -> null);
    private final GameProfile profile;
    private final class_1661 inventory = new class_1661(this);
    public final class_1723 field_7498 = new class_1723(inventory);
    public int field_7520;
    /** Chat and action-bar messages sent to this player, in order. */
    public final List<class_2561> messages = new ArrayList<>();

    public class_1657(class_1937 world, class_2338 pos, float yaw, GameProfile profile) {
        super(TYPE, world);
        this.profile = profile;
        method_5826(profile.getId());
        method_33574(pos.method_46558());
    }

    public GameProfile method_7334() {
        return profile;
    }

    public String method_5820() {
        return profile.getName();
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public class_1703 field_7512 = field_7498;
    private int screenHandlerSyncId;

    /** Opens the factory's screen handler as this player's current one. */
    public OptionalInt method_17355(class_3908 factory) {
        screenHandlerSyncId = screenHandlerSyncId % 100 + 1;
        class_1703 handler = factory.createMenu(screenHandlerSyncId, inventory, this);
        if (handler == null) return OptionalInt.empty();
        handler.owo$attachToPlayer(this);
        field_7512 = handler;
        class_3929.open(handler, this, factory.method_5476());
        return OptionalInt.of(screenHandlerSyncId);
    }

    public abstract boolean method_7325();

    public abstract boolean method_7337();

    public class_2561 method_5477() {
        return class_2561.method_43470(profile.getName());
    }

    public void method_7353(class_2561 message, boolean actionBar) {
        // The actionBar flag is ignored, so chat and action-bar messages land in the same list.
        messages.add(message);
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        return super.method_5643(source, amount);
    }

    @Override
    public boolean method_31747() {
        return true;
    }

    @Override
    protected void method_16078() {
        // Drops everything whatever the keepInventory rule says, while Minecraft's player checks
        // that rule first.
        inventory.method_7388();
    }

    public class_5217 method_7327() {
        return method_37908().method_8428();
    }

    private final class_1796 field_7484 = new class_1796();

    public class_1796 method_7357() {
        return field_7484;
    }

    @Override
    protected void method_5693() {
        super.method_5693();
    }

    @Override
    public class_1799 method_6118(class_1304 slot) {
        return slot == class_1304.field_6173 ? inventory.method_5438(inventory.field_7545)
                : slot == class_1304.field_6171 ? inventory.field_7544.get(0) : inventory.field_7548.get(slot.method_5927());
    }

    @Override
    public void method_5773() {
        super.method_5773();
        field_7484.method_7903();
    }
}
