/*
 * Checks the talents mod against a test server and client: the once-a-second level refresh,
 * level-scaled damage, armor durability loss, a block gated by level, and what the inventory
 * screen draws for level and power level. playerAtLevel sets the experience level and then runs 20
 * server ticks, so the refresh has recorded it before a test relies on it.
 */
package garbevan.prominent_talents;

import static org.junit.jupiter.api.Assertions.*;

import garbevan.prominent_talents.util.ItemLevel;
import garbevan.prominent_talents.util.TalentTree;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1738;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_3965;
import net.minecraft.class_490;
import net.minecraft.class_5819;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_7923;
import net.minecraft.class_1937;
import net.minecraft.server.MinecraftServer;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ProminentTalentsTest {
    static final MinecraftServer SERVER = new MinecraftServer();
    /**
     * Registers a plain block under the_bumblezone:crystalline_flower so the level gate has that
     * block to act on.
     */
    static final class_2248 FLOWER = class_2378.method_10230(class_7923.field_41175,
            new class_2960("the_bumblezone", "crystalline_flower"), new class_2248(false));

    @BeforeAll
    static void init() {
        new ProminentTalents().onInitialize();
    }

    /** A player whose experience level the talent tree has picked up after a second of ticks. */
    static class_3222 playerAtLevel(String name, int level) {
        class_3222 player = SERVER.connect(name);
        player.field_7520 = level;
        for (int i = 0; i < 20; i++) SERVER.tick();
        return player;
    }

    @Test
    void serverTickRecordsTheLevelOncePerSecond() {
        class_3222 player = SERVER.connect("ticker");
        player.field_7520 = 12;
        // Nineteen player ticks still leave the default level of 1; the 20th reaches the refresh
        // and records 12.
        for (int i = 0; i < 19; i++) player.method_5773();
        assertEquals(1, TalentTree.getServerPlayerLevel(player));
        player.method_5773();
        assertEquals(12, TalentTree.getServerPlayerLevel(player));
    }

    @Test
    void nonPlayerDamageScalesWithLevelPlayerDamageDoesNot() {
        class_3222 player = playerAtLevel("scaled", 10);
        player.method_5643(new class_1282(null), 2.0f);
        // At level 10, non-player damage is multiplied by 1 + 9 * 9/63 ≈ 2.286, so 2 damage
        // becomes about 4.57 and health drops to about 15.43.
        assertEquals(20.0f - 2.0f * (1 + 9 * 9.0f / 63), player.method_6032(), 1e-4);

        class_3222 other = playerAtLevel("unscaled", 10);
        // Damage from a player source is not scaled: 2 damage leaves 18 health.
        other.method_5643(new class_1282(player), 2.0f);
        assertEquals(18.0f, other.method_6032(), 1e-4);
    }

    @Test
    void armorLosesATwentiethOfTheDurabilityAtLeastOne() {
        class_1799 armor = new class_1799(new class_1738(new class_1792.class_1793().method_7895(500)));
        // 45 damage to armor counts as 45 / 20, rounded down to 2; another 5 would be 0, so the
        // minimum of 1 brings the total to 3, while a non-armor item takes the full 45.
        armor.method_7970(45, class_5819.method_43047(), null);
        assertEquals(2, armor.method_7919());
        armor.method_7970(5, class_5819.method_43047(), null);
        assertEquals(3, armor.method_7919());

        class_1799 tool = new class_1799(new class_1792(new class_1792.class_1793().method_7895(500)));
        tool.method_7970(45, class_5819.method_43047(), null);
        assertEquals(45, tool.method_7919());
    }

    @Test
    void crystallineFlowerNeedsLevel65() {
        class_2338 pos = new class_2338(1, 64, 1);
        class_1937 world = SERVER.method_30002();
        world.method_8501(pos, FLOWER.method_9564());

        class_3222 low = playerAtLevel("low", 64);
        // Level 64 gets field_5814 and one message; level 65 gets field_5812.
        assertEquals(class_1269.field_5814, low.field_13974.method_14262(low, world, class_1799.field_8037, class_1268.field_5808, new class_3965(pos)));
        assertEquals(1, low.messages.size());

        class_3222 high = playerAtLevel("high", 65);
        assertEquals(class_1269.field_5812, high.field_13974.method_14262(high, world, class_1799.field_8037, class_1268.field_5808, new class_3965(pos)));
    }

    @Test
    void inventoryScreenDrawsLevelAndPowerLevelAndLeavingResetsIt() {
        class_310 client = new class_310();
        client.field_1724 = new class_746(new class_638(class_1937.field_25179), new GameProfile(UUID.randomUUID(), "client"));
        client.field_1724.field_7520 = 7;
        class_1799 helmet = new class_1799(new class_1738(new class_1792.class_1793()));
        helmet.method_7948().method_10569(ItemLevel.ITEM_LEVEL_KEY, 70);
        client.field_1724.method_31548().field_7548.set(3, helmet);
        // With one helmet at 70 and three empty slots at the base level of 30, the average is (70
        // + 90) / 4 = 40 once enough client ticks have run for the refresh.
        for (int i = 0; i < 38; i++) client.field_1724.method_5773();
        assertEquals(40, ItemLevel.getClientPowerLevel());

        class_490 screen = new class_490(client.field_1724);
        screen.method_25423(client, 176, 166);
        class_332 context = new class_332();
        screen.method_25394(context, 10, -5, 0);
        assertTrue(context.drawn.contains("texture prominent_talents:textures/gui/level.png 2,-20 38x22"));
        assertTrue(context.drawn.contains("text 7 18,-9 #eb8c34"));
        assertTrue(context.drawn.contains("texture prominent_talents:textures/gui/itemlevel.png 135,-19 38x22"));
        // 40 is drawn in #55ff55 because it is above 30 and at most 60.
        assertTrue(context.drawn.contains("text 40 148,-9 #55ff55"));
        assertTrue(context.drawn.stream().anyMatch(line -> line.startsWith("tooltip 1 prominent_talents:level_stat_indicator")));

        // Unleveled armor is the base level 30, which both power level backgrounds draw as 30.
        client.field_1724.method_31548().field_7548.set(3, class_1799.field_8037);
        // After enough ticks for the refresh to run again, four base-level slots average to 30,
        // which gets gray #aaaaaa because it is not above BASE_LEVEL.
        for (int i = 0; i < 200; i++) client.field_1724.method_5773();
        assertEquals(30, ItemLevel.getClientPowerLevel());
        class_332 unleveled = new class_332();
        screen.method_25394(unleveled, 10, -5, 0);
        assertEquals(2, unleveled.drawn.stream().filter("text 30 148,-9 #aaaaaa"::equals).count());

        // Calling method_1481 with null brings the cached power level back to 0.
        client.method_1481(null);
        assertEquals(0, ItemLevel.getClientPowerLevel());
    }
}
