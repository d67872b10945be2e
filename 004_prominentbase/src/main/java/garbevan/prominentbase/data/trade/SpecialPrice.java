package garbevan.prominentbase.data.trade;

import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

import org.jetbrains.annotations.Nullable;

/** A price paid by something other than items or cinders, registered in {@link SpecialPrices}. */
public interface SpecialPrice {
    /** Stacks shown in place of the price. */
    List<class_1799> displayStacks();

    class_2561 priceTooltip();

    /** Shown before buying for the player to confirm, or null when there is nothing to confirm. */
    @Nullable
    class_2561 confirmationWarning(class_1657 player);

    boolean canPay(class_1657 player);

    /** Takes the payment; false when the player cannot pay, and then nothing is taken. */
    boolean takePayment(class_3222 player);

    /** The reward as given to the player, after this price is paid. */
    class_1799 processReward(class_3222 player, class_1799 reward);
}
