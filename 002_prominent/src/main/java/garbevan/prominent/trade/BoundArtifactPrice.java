/*
 * Registers a special trade price whose payment is one item from the prominent:smeltable_artifacts
 * tag that Soulbinding reports as bound to the buyer. findArtifactSlot scans the inventory in slot
 * order and returns the first match. The warning, canPay and takePayment each rescan rather than
 * keep a slot, so each acts on the inventory as it is at call time. After payment, processReward
 * binds an unbound reward to the buyer and sends them a message.
 */
package garbevan.prominent.trade;

import com.miteria.soulbinding.Soulbinding;

import garbevan.prominentbase.data.trade.SpecialPrice;
import garbevan.prominentbase.data.trade.SpecialPrices;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_6862;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/**
 * Trade price paid by giving up one artifact bound to the buyer. The reward is
 * soulbound to the buyer if it is not bound yet.
 */
public final class BoundArtifactPrice implements SpecialPrice {

    public static final class_2960 ID = new class_2960("prominent", "bound_artifact");

    /** Artifacts that can be smelted as payment. */
    public static final class_6862<class_1792> ARTIFACTS = class_6862.method_40092(class_7924.field_41197, new class_2960("prominent", "smeltable_artifacts"));

    private BoundArtifactPrice() {
    }

    public static void register() {
        // One instance serves every trade, since the class has no instance fields.
        SpecialPrices.register(ID, new BoundArtifactPrice());
    }

    @Override
    public List<class_1799> displayStacks() {
        // Every item in the tag can be taken as payment.
        List<class_1799> stacks = new ArrayList<>();

        // Lists every item in the tag, whether bound or not, so the display shows all artifact
        // kinds even though only ones bound to the buyer are accepted.
        for (class_6880<class_1792> entry : class_7923.field_41178.method_40286(ARTIFACTS)) {
            stacks.add(new class_1799(entry.comp_349()));
        }

        return stacks;
    }

    @Override
    public class_2561 priceTooltip() {
        return class_2561.method_43471("tooltip.prominent.skellak_trade.smelt").method_27692(class_124.field_1065);
    }

    /** Names the artifact that would be taken, or null if there is none. */
    @Override
    public class_2561 confirmationWarning(class_1657 player) {
        int slot = findArtifactSlot(player);

        if (slot < 0) {
            return null;
        }

        // The name of the stack that takePayment would take fills the argument of the translation
        // key.
        return class_2561.method_43469("tooltip.prominent.skellak_trade.confirm_smelt", player.method_31548().method_5438(slot).method_7964());
    }

    @Override
    public boolean canPay(class_1657 player) {
        return findArtifactSlot(player) >= 0;
    }

    @Override
    public boolean takePayment(class_3222 player) {
        // If no bound artifact is found, the method returns false and nothing is taken.
        int slot = findArtifactSlot(player);

        if (slot < 0) {
            return false;
        }

        // Takes a count of 1 from the first matching slot, so a stack of several artifacts loses
        // only one.
        player.method_31548().method_5434(slot, 1);
        player.method_31548().method_5431();

        return true;
    }

    @Override
    public class_1799 processReward(class_3222 player, class_1799 reward) {
        // Bind unbound rewards to the buyer and tell them.
        if (!Soulbinding.isBound(reward)) {
            // Only an unbound reward is bound here, so a reward that is already bound keeps its
            // existing owner.
            Soulbinding.bind(reward, player);
            player.method_7353(Soulbinding.nowOwnedMessage(reward), false);
        }

        return reward;
    }

    private static int findArtifactSlot(class_1657 player) {
        class_1661 inventory = player.method_31548();

        for (int slot = 0; slot < inventory.method_5439(); slot++) {
            class_1799 stack = inventory.method_5438(slot);

            // Empty stacks are skipped first. An artifact that is bound to a different player does
            // not count as payment.
            if (!stack.method_7960()
                    && stack.method_31573(ARTIFACTS)
                    && Soulbinding.isBoundTo(stack, player)) {
                return slot;
            }
        }

        // A result of -1 means no payable artifact was found, and every caller tests for a
        // negative slot.
        return -1;
    }

}
