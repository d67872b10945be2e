/*
 * Tests the forge end to end on one shared server, with a forge block placed at FORGE. atForge
 * sets the player's forge progress to done, adds cinders, fills slots 0 and 1 with gold and
 * diamonds, and uses the block. forgeBoots sends a craft request for paladin index 0, then ticks
 * 100 times. Cases cover payment and soulbinding, refusal when short, the client screen flow, the
 * greyed-out button, and the upgrade screen for unfinished progress.
 */
package garbevan.prominentbase;

import static org.junit.jupiter.api.Assertions.*;

import com.miteria.soulbinding.Soulbinding;

import garbevan.prominentbase.armors.ProminentArmorSets;
import garbevan.prominentbase.client.gui.PrimordialForgeScreenHandler;
import garbevan.prominentbase.client.gui.PrimordialForgeUpgradeScreenHandler;
import garbevan.prominentbase.data.cinders.CindersComponent;
import garbevan.prominentbase.data.cinders.CindersHelper;
import garbevan.prominentbase.data.primordialforge.PrimordialForgeProgressComponent;
import garbevan.prominentbase.registry.ProminentBaseBlocks;

import net.minecraft.class_1268;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_3965;
import net.minecraft.class_437;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PrimordialForgeTest {
    static final MinecraftServer SERVER = new MinecraftServer();
    static final class_2338 FORGE = new class_2338(0, 64, 0);

    @BeforeAll
    static void init() {
        new ProminentBase().onInitialize();
        // Places the forge block once, and every atForge call uses it.
        SERVER.method_30002().method_8501(FORGE, ProminentBaseBlocks.PRIMORDIAL_FORGE.method_9564());
    }

    /** A player with the given cinders, gold and diamonds who opens the forge by using its block. */
    static class_3222 atForge(String name, int cinders, int gold, int diamonds) {
        return atForge(SERVER.connect(name), cinders, gold, diamonds);
    }

    static class_3222 atForge(class_3222 player, int cinders, int gold, int diamonds) {
        // Progress must be at DONE_STAGE, or using the block opens the upgrade screen instead, as
        // the last test shows.
        PrimordialForgeProgressComponent.KEY.get(player).setStage(PrimordialForgeProgressComponent.DONE_STAGE);
        CindersHelper.addCinders(player, cinders);
        player.method_31548().field_7547.set(0, new class_1799(class_1802.field_8695, gold));
        player.method_31548().field_7547.set(1, new class_1799(class_1802.field_8477, diamonds));
        class_3218 world = SERVER.method_30002();
        // Calls the block's use method directly with main hand and a hit on FORGE, which opens the
        // handler on the player.
        world.method_8320(FORGE).method_26204().method_9534(world.method_8320(FORGE), world, FORGE, player, class_1268.field_5808, new class_3965(FORGE));
        return player;
    }

    /**
     * 100 ticks is when the craft is delivered, as ClientAndMixinTest shows tick by tick.
     */
    static void forgeBoots(class_3222 player) {
        ((PrimordialForgeScreenHandler) player.field_7512).sendMessage(new PrimordialForgeScreenHandler.TryCraft("paladin", 0));
        for (int i = 0; i < 100; i++) SERVER.tick();
    }

    @Test
    void forgingPaysCinderAndIngredientsAndGivesTheBoundPiece() {
        class_3222 player = atForge("Smith", 200, 5, 2);
        forgeBoots(player);
        class_1799 boots = player.method_31548().field_7547.stream().filter(s -> s.method_7909() == ProminentArmorSets.PALADIN.getPiece(class_1304.field_6166)).findFirst().orElseThrow();
        assertTrue(Soulbinding.isBoundTo(boots, player));
        // 200 cinders minus the 160 cost leaves 40. 5 gold minus 4 leaves 1, and 2 diamonds minus
        // 2 leaves 0.
        assertEquals(40, CindersComponent.KEY.get(player).getCinders());
        assertEquals(1, player.method_31548().method_18861(class_1802.field_8695));
        assertEquals(0, player.method_31548().method_18861(class_1802.field_8477));
    }

    @Test
    void oneCinderShortIsRefusedWithWhatIsMissingAndNothingTaken() {
        // 159 cinders is one below the 160 cost, while the gold and diamonds exactly cover the
        // recipe.
        class_3222 player = atForge("Poor", 159, 4, 2);
        forgeBoots(player);
        assertEquals(159, CindersComponent.KEY.get(player).getCinders());
        assertEquals(4, player.method_31548().field_7547.get(0).method_7947());
        assertEquals(2, player.messages.size(), player.messages.toString());
        // The second message must include the 159 cinders held.
        assertTrue(player.messages.get(1).getString().contains("159"));
    }

    /** The forge's screen on the client of a player with 200 cinders, 5 gold and the given diamonds, paladin boots chosen. */
    static class_437 bootsChosenOnClient(class_3222 player, int diamonds) {
        // The client player uses the server player's profile, so both sides share one UUID.
        class_310 client = new class_310();
        client.field_1724 = new class_746(new class_638(class_1937.field_25179), player.method_7334());
        new ProminentBaseClient().onInitializeClient();
        // Opening the forge on the server must open the matching screen on this client.
        atForge(player, 200, 5, diamonds);
        class_437 screen = client.field_1755;
        screen.method_25393();
        // A click at (213, 108) picks paladin boots, with a screen tick before and after it.
        screen.method_25402(213, 108, 0);
        screen.method_25393();
        return screen;
    }

    @Test
    void theScreenOpenedOnTheClientForgesThePieceChosenOnIt() {
        class_3222 player = SERVER.connect("Clicker");
        // A click at (213, 136) hits the craft button, and a successful craft closes the screen.
        bootsChosenOnClient(player, 2).method_25402(213, 136, 0);
        assertNull(class_310.method_1551().field_1755);
        for (int i = 0; i < 100; i++) SERVER.tick();
        // 40 cinders remain, as in the direct craft test.
        assertEquals(40, CindersComponent.KEY.get(player).getCinders());
    }

    @Test
    void aDiamondShortTheCraftButtonIsGreyAndSendsNothing() {
        class_3222 player = SERVER.connect("Unready");
        // One diamond is one short of the two the boots need.
        class_437 screen = bootsChosenOnClient(player, 1);
        class_332 context = new class_332();
        screen.method_25394(context, 0, 0, 1);
        // Grey #ff808080 text marks the disabled craft button.
        assertTrue(context.drawn.contains("text prominent.gui.primordial_forge.craft.button 141,130 #ff808080"), context.drawn.toString());
        screen.method_25402(213, 136, 0);
        // The screen stays open and the server gets no request, so no refusal message is sent
        // either.
        assertSame(screen, class_310.method_1551().field_1755);
        assertTrue(player.messages.isEmpty(), player.messages.toString());
    }

    @Test
    void unfinishedProgressOpensTheUpgradeScreen() {
        class_3222 player = SERVER.connect("Apprentice");
        class_3218 world = SERVER.method_30002();
        // atForge is not called, so progress stays at its default and the upgrade handler opens.
        world.method_8320(FORGE).method_26204().method_9534(world.method_8320(FORGE), world, FORGE, player, class_1268.field_5808, new class_3965(FORGE));
        assertInstanceOf(PrimordialForgeUpgradeScreenHandler.class, player.field_7512);
    }
}
