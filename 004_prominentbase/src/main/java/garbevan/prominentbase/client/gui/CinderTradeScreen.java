/*
 * Shows a trader's trades as rows with price, optional special price, reward and a buy button,
 * plus the player's cinders at the top and a warning line at the bottom. The Handler flattens the
 * trade list so that both sides index the same trades; a click sends a Buy with that index, and
 * the server-side handler runs the purchase. A click on a trade whose special price gives a
 * warning only arms it; a second click on the same row sends the purchase.
 */
package garbevan.prominentbase.client.gui;

import garbevan.prominentbase.ProminentBase;
import garbevan.prominentbase.client.gui.components.CindersDisplayComponent;
import garbevan.prominentbase.data.trade.TradeData;
import garbevan.prominentbase.data.trade.TradeDataList;

import io.wispforest.owo.ui.base.BaseOwoHandledScreen;
import io.wispforest.owo.ui.component.Components;
import io.wispforest.owo.ui.component.LabelComponent;
import io.wispforest.owo.ui.container.Containers;
import io.wispforest.owo.ui.container.FlowLayout;
import io.wispforest.owo.ui.core.HorizontalAlignment;
import io.wispforest.owo.ui.core.OwoUIAdapter;
import io.wispforest.owo.ui.core.Sizing;
import io.wispforest.owo.ui.core.VerticalAlignment;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_5250;

/**
 * A trader's trades, one row each with a buy button. The server side of the handler checks the
 * price, takes it and gives the reward. A trade whose special price has a warning asks for a second
 * click.
 */
public class CinderTradeScreen extends BaseOwoHandledScreen<FlowLayout, CinderTradeScreen.Handler> {
    public static final class_2960 CINDERS_TEXTURE = ProminentBase.id("textures/gui/cinders.png");

    /**
     * Refreshed from the client player's cinders component on every frame.
     */
    private LabelComponent cindersLabel;
    /**
     * Created after the rows; the button lambdas read it only when clicked, so by then it is set.
     */
    private LabelComponent warningLabel;
    /**
     * Index of the trade awaiting a confirming click, or -1 when none is armed.
     */
    private int confirming = -1;

    public CinderTradeScreen(Handler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
    }

    @Override
    protected OwoUIAdapter<FlowLayout> createAdapter() {
        return OwoUIAdapter.create(this, Containers::verticalFlow);
    }

    @Override
    protected void build(FlowLayout root) {
        root.alignment(HorizontalAlignment.CENTER, VerticalAlignment.CENTER);
        cindersLabel = Components.label(class_2561.method_43473());
        root.child(Containers.horizontalFlow(Sizing.content(), Sizing.content())
                .child(Components.texture(CINDERS_TEXTURE, 0, 0, 16, 16, 16, 16)).child(cindersLabel));
        // Row order follows the handler's flattened list, so i is the index the server expects in
        // Buy.
        for (int i = 0; i < field_2797.trades.size(); i++) {
            TradeData trade = field_2797.trades.get(i);
            // Effectively final copy of i for the button lambda.
            int index = i;
            FlowLayout row = Containers.horizontalFlow(Sizing.content(), Sizing.content());
            row.child(Components.label(describe(trade.priceItems(), trade.priceCinders())));
            // The special price shows as its tooltip text, and hovering lists the names of its
            // display stacks.
            trade.specialPrice().ifPresent(p -> row.child(Components.label(p.priceTooltip())
                    .tooltip(p.displayStacks().stream().map(class_1799::method_7964).toList())));
            row.child(Components.label(class_2561.method_43470(" -> ").method_10852(describe(trade.rewardItems(), trade.rewardCinders()))));
            row.child(Components.button(class_2561.method_43471("prominent.gui.cinder_trade.buy"), b -> {
                class_1657 player = class_310.method_1551().field_1724;
                // The warning is computed at click time, so it can depend on the player's current
                // state; no special price means no warning.
                class_2561 warning = trade.specialPrice().map(p -> p.confirmationWarning(player)).orElse(null);
                // First click on a warned row, or a click on another warned row, only arms that
                // row and shows its warning.
                if (warning != null && confirming != index) {
                    confirming = index;
                    warningLabel.text(warning);
                    return;
                }
                // A confirmed or unwarned click clears the armed state before sending, so the next
                // warned click asks again.
                confirming = -1;
                warningLabel.text(class_2561.method_43473());
                // The screen does not wait for a result; cinders are shown from the synced
                // component on the next frame.
                field_2797.sendMessage(new Buy(index));
            }).sizing(Sizing.fixed(40), Sizing.fixed(16)));
            root.child(row);
        }
        root.child(warningLabel = Components.label(class_2561.method_43473()));
    }

    /**
     * Builds "count name " for each stack and then, when cinders > 0, the translated cinders text;
     * e.g. 3 iron ingots and 5 cinders give "3 Iron Ingot " followed by the cinders line with 5.
     */
    private static class_5250 describe(List<class_1799> stacks, int cinders) {
        class_5250 text = class_2561.method_43473();
        stacks.forEach(s -> text.method_10852(class_2561.method_43470(s.method_7947() + " ")).method_10852(s.method_7964()).method_10852(class_2561.method_43470(" ")));
        return cinders > 0 ? text.method_10852(class_2561.method_43469("prominent.gui.cinder_trade.cinders", cinders)) : text;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Updated before drawing, so the label follows sync packets without any event hook.
        CindersDisplayComponent.updateCinders(cindersLabel);
        super.method_25394(context, mouseX, mouseY, delta);
    }

    /** Wire format of a purchase: the trade's index in the handler's list. */
    public record Buy(int index) {
    }

    /** Holds the offered trades on both sides; the server side carries out purchases. */
    public static class Handler extends class_1703 {
        /**
         * Flattened trades; each entry of the list may expand into several trades.
         */
        public final List<TradeData> trades = new ArrayList<>();

        public Handler(int syncId, class_1661 inventory, TradeDataList list) {
            super(null, syncId);
            // Both sides build this from the same TradeDataList in the same order, which keeps Buy
            // indices matching.
            list.trades().forEach(entry -> trades.addAll(entry.getAllPossibleTrades()));
            addServerboundMessage(Buy.class, message -> {
                // Indices from the client are bounds-checked, so a stale or bad index is ignored
                // rather than throwing.
                if (message.index() >= 0 && message.index() < trades.size()) {
                    // buy's result is dropped; a player who cannot pay just gets nothing.
                    trades.get(message.index()).buy((class_3222) player());
                }
            });
        }

        @Override
        public class_1799 method_7601(class_1657 player, int slot) {
            // No shift-click transfer; the handler has no slots of its own.
            return class_1799.field_8037;
        }

        @Override
        public boolean method_7597(class_1657 player) {
            return true;
        }
    }
}
