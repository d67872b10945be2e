/*
 * Checks behaviour added to game classes. It covers client options saved with the game options
 * file, UUID tagging of dropped loot boxes, forge delivery timing, registry defaults, client
 * drawing near a challenge world border, and shader pipeline id mapping. Several tests reuse
 * PrimordialForgeTest's static server and helpers, so they rely on its init having run or being
 * called here.
 */
package garbevan.prominentbase;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;

import garbevan.prominentbase.armors.ProminentArmorSets;
import garbevan.prominentbase.client.ProminentClientOptions;
import garbevan.prominentbase.client.gui.PrimordialForgeScreenHandler;
import garbevan.prominentbase.item.LootBoxItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.irisshaders.iris.pipeline.PipelineManager;
import net.irisshaders.iris.shaderpack.DimensionId;
import net.irisshaders.iris.shaderpack.materialmap.NamespacedId;
import net.minecraft.class_1304;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_315;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_490;
import net.minecraft.class_5321;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ClientAndMixinTest {
    @Test
    void clientOptionsAreSavedAfterTheGameOptionsAndReadBack(@TempDir File dir) {
        class_315 options = new class_315(new class_310(), dir);
        // Values set before method_1640 saves must survive a reload. Changes made after the save
        // must be discarded.
        options.fov = 90;
        ProminentClientOptions.customCursor = false;
        options.method_1640();
        // Changed after saving, so reading back false proves the saved value was loaded.
        ProminentClientOptions.customCursor = true;
        // Set to false after the save, so asserting true proves the saved true was read back.
        ProminentClientOptions.challengeBorderTint = false;
        options = new class_315(new class_310(), dir);
        assertEquals(90, options.fov);
        assertFalse(ProminentClientOptions.customCursor);
        assertTrue(ProminentClientOptions.challengeBorderTint);
        // Restores the static value for other tests in the same JVM.
        ProminentClientOptions.customCursor = true;
    }

    @Test
    void aDroppedLootBoxGetsOneUuidOnItsFirstServerTickAndNoneOnTheClient() {
        LootBoxItem item = new LootBoxItem(new class_1792.class_1793());
        class_1542 onClient = new class_1542(new class_638(class_1937.field_25179), 0, 64, 0, new class_1799(item));
        // A tick in a client world must not add the uuid key.
        onClient.method_5773();
        assertFalse(onClient.method_6983().method_7948().method_10545("uuid"));

        class_3218 world = PrimordialForgeTest.SERVER.method_30002();
        class_1542 dropped = new class_1542(world, 0, 64, 0, new class_1799(item));
        world.method_8649(dropped);
        PrimordialForgeTest.SERVER.tick();
        // The first server tick must add a string that UUID.fromString parses, or the test throws.
        String uuid = dropped.method_6983().method_7969().method_10558("uuid");
        UUID.fromString(uuid);
        // A second tick must keep the same value rather than generate a new one.
        PrimordialForgeTest.SERVER.tick();
        assertEquals(uuid, dropped.method_6983().method_7969().method_10558("uuid"));
    }

    @Test
    void theForgeHandsOverThePieceOnTheTickItsTaskIsDue() {
        // Called directly because this class has no BeforeAll that places the forge.
        PrimordialForgeTest.init();
        class_3222 player = PrimordialForgeTest.atForge("Waiter", 200, 5, 2);
        ((PrimordialForgeScreenHandler) player.field_7512).sendMessage(new PrimordialForgeScreenHandler.TryCraft("paladin", 0));
        class_1792 boots = ProminentArmorSets.PALADIN.getPiece(class_1304.field_6166);
        // Nothing arrives after 99 ticks and the piece arrives on the 100th, matching the 100
        // ticks in forgeBoots.
        for (int i = 0; i < 99; i++) PrimordialForgeTest.SERVER.tick();
        assertEquals(0, player.method_31548().method_18861(boots));
        PrimordialForgeTest.SERVER.tick();
        assertEquals(1, player.method_31548().method_18861(boots));
    }

    @Test
    void onlyTheBlockRegistryDefaultsToBedrock() {
        // An unknown id gives class_2246.field_9987 from the block registry and
        // class_1802.field_8162 from the item registry.
        assertSame(class_2246.field_9987, class_7923.field_41175.method_10223(new class_2960("no_such_block")));
        assertSame(class_1802.field_8162, class_7923.field_41178.method_10223(new class_2960("no_such_item")));
    }

    @Test
    void clientMixinsTintNearAChallengeBorderDrawTheCursorAndSpoofIrisDimensions() {
        class_310 client = new class_310();
        class_638 world = new class_638(class_5321.method_29179(class_7924.field_41223, ProminentBase.id("mythic_challenge_1")));
        // A border value of 20 with the player at (8, 64, 0) puts the viewer near the border, so
        // the frame must start with a full-screen fill.
        world.method_8621().method_11969(20);
        client.method_1481(world);
        client.field_1724 = new class_746(world, new GameProfile(UUID.randomUUID(), "Viewer"));
        client.field_1724.method_33574(new class_243(8, 64, 0));
        client.method_1507(new class_490(client.field_1724));
        client.field_1773.method_3192(0, 0, true);
        List<String> drawn = client.field_1773.lastFrame.drawn;
        // The first draw call is the 427 by 240 fill, and the last must be the cursor texture.
        assertEquals("fill 0,0 427,240 #4cff0000", drawn.get(0));
        assertTrue(drawn.get(drawn.size() - 1).startsWith("texture prominent:textures/gui/cursor.png"), drawn.toString());

        List<NamespacedId> prepared = new ArrayList<>();
        // The lambda records each prepared id and returns null either way.
        PipelineManager pipelines = new PipelineManager(id -> prepared.add(id) ? null : null);
        for (String path : new String[] {"mythic_challenge_3", "vaaz_assault", "hub"}) pipelines.preparePipeline(new NamespacedId("prominent", path));
        // mythic_challenge_3 becomes END, vaaz_assault becomes NETHER, and hub passes through
        // unchanged.
        assertEquals(List.of(DimensionId.END, DimensionId.NETHER, new NamespacedId("prominent", "hub")), prepared);
    }
}
