/*
 * Runs both mods' initializers against a test server and checks behaviour end to end: guard-marker
 * dialogue triggers and the quest they resend each tick, the bound-artifact special price used by
 * a trade, the artifacts' attribute modifiers, and the timing of Vaazkar's wall of flames. Helpers
 * connect players, fill inventory slots, bind stacks and spawn a mob three blocks away. All tests
 * share one static server, so each test connects players under its own names.
 */
package garbevan.prominent;

import static org.junit.jupiter.api.Assertions.*;

import com.miteria.soulbinding.Soulbinding;

import garbevan.prominent.api.questing.QuestingAPI;
import garbevan.prominent.questing.backend.QuestData;
import garbevan.prominent.registry.AttributeRegistry;
import garbevan.prominent.registry.EffectRegistry;
import garbevan.prominent.registry.ItemRegistry;
import garbevan.prominent.spells.vaazkar.VaazkarFlameHolder;
import garbevan.prominent.spells.vaazkar.VaazkarFlames;
import garbevan.prominent.trade.BoundArtifactPrice;
import garbevan.prominentbase.ProminentBase;
import garbevan.prominentbase.data.cinders.CindersComponent;
import garbevan.prominentbase.data.dialogue.DialogueConditions;
import garbevan.prominentbase.data.dialogue.DialogueTriggers;
import garbevan.prominentbase.data.trade.SpecialPrice;
import garbevan.prominentbase.data.trade.SpecialPrices;
import garbevan.prominentbase.data.trade.TradeDataList;

import net.minecraft.class_1268;
import net.minecraft.class_1304;
import net.minecraft.class_1308;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;
import net.spell_power.api.SpellSchools;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ProminentTest {
    /**
     * Shared by every test and never reset between them.
     */
    static final MinecraftServer SERVER = new MinecraftServer();
    static final class_2960 HAS_MARKER = new class_2960("prominent", "has_guard_marker");

    @BeforeAll
    static void init() {
        // Both initializers run once for the class, the base mod first, before any test fires
        // triggers or looks up prices.
        new ProminentBase().onInitialize();
        new Prominent().onInitialize();
    }

    static void tick(int n) {
        // Advances the shared server by exactly n ticks; n = 0 does nothing.
        for (int i = 0; i < n; i++) SERVER.tick();
    }

    static void fire(String trigger, class_3222 player) {
        DialogueTriggers.fire(new class_2960("prominent", trigger), player);
    }

    static QuestData sent(class_3222 player) {
        // Null when no quest has been sent yet or the last one was cleared.
        return QuestingAPI.SENT.get(player.method_5667());
    }

    @Test
    void guardMarkSendsTheQuestEachTickUntilThePlayerArrives() {
        class_3222 player = SERVER.connect("Visitor");
        fire("guard_mark/tavern", player);
        assertTrue(DialogueConditions.test(HAS_MARKER, player));
        tick(1);
        QuestData quest = sent(player);
        assertEquals(new QuestData.Point(407.5, 29.5, 1086.5, "minecraft:overworld", null), quest.target);
        assertEquals(new QuestData.Point(407.5, 29.5, 1086.5, "minecraft:overworld", "default"), quest.ping);
        assertEquals(1, quest.objectives.size());
        tick(1);
        // A new QuestData object is sent on every tick instead of the earlier one being reused, so
        // a different instance proves the resend.
        assertNotSame(quest, sent(player));

        // At x = 411 the player is 3.5 blocks from the target's 407.5 and the quest stays; at x =
        // 410, 2.5 blocks away, it is cleared along with the marker, so the arrival distance lies
        // between those two.
        player.method_33574(new class_243(411, 29.5, 1086.5));
        tick(2);
        assertNotNull(sent(player));
        player.method_33574(new class_243(410, 29.5, 1086.5));
        tick(2);
        assertNull(sent(player));
        assertFalse(DialogueConditions.test(HAS_MARKER, player));
    }

    @Test
    void unmarkAndDisconnectClearTheMarker() {
        class_3222 player = SERVER.connect("Asker");
        fire("guard_mark/armory", player);
        tick(1);
        // The second mark replaces the first: the target's x of 408.5 after the next tick belongs
        // to the treasury mark.
        fire("guard_mark/treasury", player);
        tick(1);
        assertEquals(408.5, sent(player).target.x());
        fire("guard_unmark", player);
        tick(1);
        assertNull(sent(player));
        assertFalse(DialogueConditions.test(HAS_MARKER, player));

        class_3222 leaver = SERVER.connect("Leaver");
        fire("guard_mark/tavern", leaver);
        // The disconnect alone must drop the marker, with no server tick in between.
        SERVER.disconnect(leaver);
        assertFalse(DialogueConditions.test(HAS_MARKER, leaver));
    }

    static class_3222 holding(String name, class_1799... stacks) {
        class_3222 player = SERVER.connect(name);
        // Stacks fill the main inventory slots from 0 in argument order.
        for (int i = 0; i < stacks.length; i++) player.method_31548().field_7547.set(i, stacks[i]);
        return player;
    }

    static class_1799 bound(class_1792 item, class_3222 owner) {
        class_1799 stack = new class_1799(item);
        Soulbinding.bind(stack, owner);
        return stack;
    }

    @Test
    void skellakTakesOneBoundArtifactForCinders() {
        class_3222 player = holding("Seller");
        player.method_31548().field_7547.set(0, bound(ItemRegistry.VAAZKAR, player));
        // Looks up the trader data under prominent:skellak and takes the first concrete trade that
        // its first entry offers.
        var trade = TradeDataList.readAll().get(new class_2960("prominent", "skellak")).trades().get(0).getAllPossibleTrades().get(0);
        assertTrue(trade.buy(player));
        // Paying empties the artifact's slot and credits 100 cinders; the second buy fails because
        // no bound artifact is left.
        assertTrue(player.method_31548().field_7547.get(0).method_7960());
        assertEquals(100, CindersComponent.KEY.get(player).getCinders());
        assertFalse(trade.buy(player));
    }

    @Test
    void unboundForeignOrNonArtifactItemsAreRefused() {
        class_3222 other = SERVER.connect("Owner");
        // Slot 0 is unbound, slot 1 is bound to another player and slot 2 is bound to the buyer
        // but is not an artifact, so none of them can pay.
        class_3222 player = holding("Cheat", new class_1799(ItemRegistry.APOPHIS), bound(ItemRegistry.APOPHIS, other));
        player.method_31548().field_7547.set(2, bound(ItemRegistry.ENCASED_REMNANT, player));
        SpecialPrice price = SpecialPrices.get(BoundArtifactPrice.ID);
        assertFalse(price.canPay(player));
        assertFalse(price.takePayment(player));
        assertNull(price.confirmationWarning(player));
        // Every refused slot keeps its item, so a failed takePayment removes nothing.
        for (int i = 0; i < 3; i++) assertFalse(player.method_31548().field_7547.get(i).method_7960());
    }

    @Test
    void rewardIsBoundToTheBuyerUnlessAlreadyBound() {
        class_3222 other = SERVER.connect("FirstOwner");
        class_3222 player = SERVER.connect("Buyer");
        SpecialPrice price = SpecialPrices.get(BoundArtifactPrice.ID);
        // An unbound reward comes back bound to the buyer and sends one message; a reward already
        // bound to another player keeps its owner and sends none, so the count stays at 1.
        class_1799 reward = price.processReward(player, new class_1799(ItemRegistry.APOPHIS));
        assertTrue(Soulbinding.isBoundTo(reward, player));
        assertEquals(1, player.messages.size());
        assertTrue(Soulbinding.isBoundTo(price.processReward(player, bound(ItemRegistry.APOPHIS, other)), other));
        assertEquals(1, player.messages.size());
    }

    /** Puts the item in the main hand with its modifiers on the player, as equipping does. */
    static class_3222 wielding(String name, class_1792 item, double x) {
        class_3222 player = holding(name, new class_1799(item));
        player.method_33574(new class_243(x, 64, 0));
        // The modifiers go straight onto the player's own attribute instances, one for each entry
        // in the map.
        item.method_7844(class_1304.field_6173).forEach((a, m) -> player.method_5996(a).method_26837(m));
        return player;
    }

    static class_1308 mobNear(class_3222 player) {
        class_1308 mob = new class_1308(null, player.method_37908()) {};
        // Three blocks along x from the player, which the damage checks in the flame tests show is
        // within the flames' reach.
        mob.method_33574(player.method_19538().method_1019(new class_243(3, 0, 0)));
        SERVER.method_30002().method_8649(mob);
        return mob;
    }

    @Test
    void artifactsGiveTheirModifiersInTheirSlots() {
        class_3222 priest = wielding("Priest", ItemRegistry.APOPHIS, 0);
        // Apophis gives 8 healing power in the main hand and no modifiers for field_6171; Vaazkar
        // gives 5 fire power, a method_6063 value of 70 and three modifiers for field_6171.
        assertEquals(8.0, priest.method_26825(SpellSchools.HEALING.attribute));
        assertTrue(ItemRegistry.APOPHIS.method_7844(class_1304.field_6171).isEmpty());
        class_3222 guard = wielding("Shield", ItemRegistry.VAAZKAR, 0);
        assertEquals(5.0, guard.method_26825(SpellSchools.FIRE.attribute));
        assertEquals(70.0, guard.method_6063());
        assertEquals(3, ItemRegistry.VAAZKAR.method_7844(class_1304.field_6171).size());
    }

    @Test
    void wallOfFlamesLightsAfterWindUpHitsEveryTenTicksAndBurnsOut() {
        // Placed at x = 1000, away from the players that other tests place near x = 0.
        class_3222 player = wielding("Flamer", ItemRegistry.VAAZKAR, 1000);
        class_1308 mob = mobNear(player);
        VaazkarFlameHolder flames = (VaazkarFlameHolder) player;
        assertEquals(VaazkarFlames.UNLIT, flames.prominent$getFlamesLitAt());
        player.method_6019(class_1268.field_5808);
        // With the default phase the wind-up lasts 62 ticks: after 61 the flames are unlit and the
        // mob is untouched, and the 62nd tick lights them and deals the first 9.5 damage.
        tick(61);
        assertEquals(VaazkarFlames.UNLIT, flames.prominent$getFlamesLitAt());
        assertEquals(20.0f, mob.method_6032());
        tick(1);
        // The lit-at value is the world time of the tick that lit them.
        assertEquals(SERVER.method_30002().method_8510(), flames.prominent$getFlamesLitAt());
        assertEquals(20 - 9.5f, mob.method_6032(), 1e-4);
        // Hits come 10 ticks apart: 9 more ticks leave health at 10.5, and the 10th takes another
        // 9.5, down to 1.0.
        tick(9);
        assertEquals(20 - 9.5f, mob.method_6032(), 1e-4);
        tick(1);
        assertEquals(1.0f, mob.method_6032(), 1e-4);
        assertNull(mob.field_6258);
        // The flames last 200 ticks after lighting (9 + 1 + 189 + 1): at 199 there is no cooling
        // effect yet; on the 200th field_6277 is empty, the flames are unlit, the cooling effect
        // is on and the item is on cooldown.
        tick(189);
        assertFalse(player.method_6059(EffectRegistry.COOLING_FLAMES_PASSIVE));
        tick(1);
        assertTrue(player.field_6277.method_7960());
        assertEquals(VaazkarFlames.UNLIT, flames.prominent$getFlamesLitAt());
        assertTrue(player.method_6059(EffectRegistry.COOLING_FLAMES_PASSIVE));
        assertTrue(player.method_7357().method_7904(ItemRegistry.VAAZKAR));
    }

    @Test
    void earlyReleaseEarnsNoCooldownAndFlamesCountFromTheEndOfCooling() {
        class_3222 player = wielding("Warden", ItemRegistry.VAAZKAR, 2000);
        // A base phase of 1.9 shortens the wind-up, so here a hit lands within 12 ticks instead of
        // 62.
        player.method_5996(AttributeRegistry.ARTIFACT_PHASE).method_6192(1.9);
        class_1308 mob = mobNear(player);
        player.method_6019(class_1268.field_5808);
        tick(10);
        // Releasing after 10 ticks, before the flames light, gives no cooling effect.
        player.method_6075();
        assertFalse(player.method_6059(EffectRegistry.COOLING_FLAMES_PASSIVE));
        player.method_6019(class_1268.field_5808);
        tick(12);
        assertEquals(20 - 9.5f, mob.method_6032(), 1e-4);
        // After the hit, the mob's method_5968 returns the player.
        assertSame(player, mob.method_5968());
        player.method_6075();
        // Releasing after the flames have lit does apply the cooling effect.
        assertTrue(player.method_6059(EffectRegistry.COOLING_FLAMES_PASSIVE));

        player.method_6019(class_1268.field_5808);
        // Cast again while cooling: for 110 ticks no damage lands and the effect ends, then the
        // next tick hits for 9.5, so the flame timing starts when cooling ends rather than when
        // the cast began.
        tick(110);
        assertEquals(20 - 9.5f, mob.method_6032(), 1e-4);
        assertFalse(player.method_6059(EffectRegistry.COOLING_FLAMES_PASSIVE));
        tick(1);
        assertEquals(1.0f, mob.method_6032(), 1e-4);
    }
}
