/*
 * Tests cinder trading against the smith's trade list, with both tests sharing one server. atSmith
 * puts gold in slot 0, adds cinders and opens the trade handler on the player. The first test
 * links a client-side handler to that server handler, buys once, then checks inventory, cinders
 * and the drawn screen. The second sends Buy(0) and Buy(1) for players short of gold or cinders
 * and checks that nothing changed.
 */
package garbevan.prominentbase;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;

import garbevan.prominentbase.client.gui.CinderTradeScreen;
import garbevan.prominentbase.data.cinders.CindersComponent;
import garbevan.prominentbase.data.cinders.CindersHelper;
import garbevan.prominentbase.data.trade.TradeDataList;
import garbevan.prominentbase.registry.ProminentBaseRegistries;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_3908;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CinderTradeTest {
    /**
     * One server for the whole class, so each test connects players under distinct names.
     */
    static final MinecraftServer SERVER = new MinecraftServer();

    @BeforeAll
    static void init() {
        // Runs the mod's init once so the trade registry holds the smith list.
        new ProminentBase().onInitialize();
    }

    static TradeDataList smith() {
        // A null world works because getTradeDataListRegistry ignores it.
        return ProminentBaseRegistries.getTradeDataListRegistry(null).method_10223(new class_2960("prominent", "smith"));
    }

    /** A player with gold and cinders at the smith's trade screen (3 gold and 20 cinders for a diamond and 5 cinders). */
    static CinderTradeScreen.Handler atSmith(class_3222 player, int gold, int cinders) {
        // Replaces slot 0 rather than adding to it, so the gold count is exact.
        player.method_31548().field_7547.set(0, new class_1799(class_1802.field_8695, gold));
        CindersHelper.addCinders(player, cinders);
        player.method_17355(new class_3908() {
            public class_2561 method_5476() {
                return class_2561.method_43473();
            }

            public CinderTradeScreen.Handler createMenu(int syncId, net.minecraft.class_1661 inv, net.minecraft.class_1657 p) {
                return new CinderTradeScreen.Handler(syncId, inv, smith());
            }
        });
        // Reads back the handler that method_17355 opened, cast to the type createMenu returns.
        return (CinderTradeScreen.Handler) player.field_7512;
    }

    @Test
    void buyingFromTheScreenTakesThePriceGivesTheRewardAndShowsTheClientsNewCinders() {
        class_3222 player = SERVER.connect("Buyer");
        class_310 client = new class_310();
        client.field_1724 = new class_746(new class_638(class_1937.field_25179), new GameProfile(player.method_5667(), "Buyer"));
        CinderTradeScreen.Handler onClient = new CinderTradeScreen.Handler(1, client.field_1724.method_31548(), smith());
        // The client handler's messages go to this server handler.
        onClient.serverHandler = atSmith(player, 4, 30);
        client.method_1507(new CinderTradeScreen(onClient, client.field_1724.method_31548(), class_2561.method_43473()));
        onClient.sendMessage(new CinderTradeScreen.Buy(0));
        // 4 gold minus the 3-gold price leaves 1. 30 cinders minus 20 is 10, plus the 5-cinder
        // reward gives 15.
        assertEquals(1, player.method_31548().method_18861(class_1802.field_8695));
        assertEquals(1, player.method_31548().method_18861(class_1802.field_8477));
        assertEquals(15, CindersComponent.KEY.get(player).getCinders());
        class_332 context = new class_332();
        client.field_1755.method_25394(context, 0, 0, 0);
        // The second draw call must show the new count of 15, proving the client screen saw the
        // change.
        assertTrue(context.drawn.get(1).startsWith("text 15 "), context.drawn.toString());
    }

    @Test
    void aPurchaseShortOfGoldOrCindersOrOfNoTradeChangesNothing() {
        // {2, 30} is one gold short of 3, and {3, 19} is one cinder short of 20.
        for (int[] goldCinders : new int[][] {{2, 30}, {3, 19}}) {
            class_3222 player = SERVER.connect("Short" + goldCinders[0]);
            CinderTradeScreen.Handler handler = atSmith(player, goldCinders[0], goldCinders[1]);
            handler.sendMessage(new CinderTradeScreen.Buy(0));
            // Buy(1) is sent too, and the assertions below require it to change nothing either.
            handler.sendMessage(new CinderTradeScreen.Buy(1));
            assertEquals(goldCinders[0], player.method_31548().method_18861(class_1802.field_8695));
            assertEquals(0, player.method_31548().method_18861(class_1802.field_8477));
            assertEquals(goldCinders[1], CindersComponent.KEY.get(player).getCinders());
        }
    }
}
