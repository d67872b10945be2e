/*
 * Runs whole mythic challenges on an in-process server and checks how they turn out: entry, boss
 * spawn, win, timeout, revival, the DPS meter, save and restore, and the arena rules. Players come
 * from hasturian, which puts them in the phase the hourglass requires. start spends a level-3
 * hourglass and returns the challenge whose arena world each party member is then in. boss ticks
 * until the boss exists and looks it up by its stored UUID. Tests share SERVER, so spotX,
 * connected players and open challenges carry over from one test to the next.
 */
package garbevan.prominentbase.mythicchallenge;

import static org.junit.jupiter.api.Assertions.*;

import com.miteria.phasing.Phasing;
import com.mojang.authlib.GameProfile;

import garbevan.prominentbase.ProminentBase;
import garbevan.prominentbase.ProminentPhases;
import garbevan.prominentbase.data.cinders.CindersComponent;
import garbevan.prominentbase.entity.nonliving.ChallengePortalEntity;
import garbevan.prominentbase.item.HourglassItem;
import garbevan.prominentbase.mythicchallenge.affix.MythicAffix;
import garbevan.prominentbase.network.c2s.SetDpsMeterC2S;
import garbevan.prominentbase.network.s2c.DpsMeterUpdateS2C;
import garbevan.prominentbase.registry.ProminentBaseItems;
import garbevan.prominentbase.registry.ProminentBaseNetworking;

import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_6025;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MythicChallengeTest {
    /**
     * One server for the whole class; other servers are built only where a test needs a fresh one
     * (a full server, a restored save).
     */
    static final MinecraftServer SERVER = new MinecraftServer();
    static class_1299<class_1308> wither;
    /**
     * Grows by 10 on each start, so every run uses its own block: the first start uses x = 10, the
     * second x = 20.
     */
    static int spotX;

    @BeforeAll
    static void init() {
        // Must run before any test, because items, the networking channel and the components used
        // below come from this initialization.
        new ProminentBase().onInitialize();
        // The entity type that the hourglasses name as boss and that Pet is built with.
        wither = class_1299.field_6119;
    }

    /** A tamed mob that follows its owner into the arena. */
    static class Pet extends class_1308 implements class_6025 {
        /**
         * Kept as a UUID taken from the player at construction, and returned unchanged by
         * method_6139.
         */
        final UUID owner;

        Pet(class_3218 world, class_3222 owner) {
            super(wither, world);
            this.owner = owner.method_5667();
        }

        @Override
        public UUID method_6139() {
            return owner;
        }
    }

    /**
     * Advances the shared SERVER only; worlds of other servers do not move.
     */
    static void tick(int n) {
        for (int i = 0; i < n; i++) SERVER.tick();
    }

    static class_3222 hasturian(String name) {
        return hasturian(SERVER, name);
    }

    /**
     * Without this phase entry, using an hourglass gives a different result and the stack stays in
     * hand, as the Outsider case shows.
     */
    static class_3222 hasturian(MinecraftServer server, String name) {
        class_3222 player = server.connect(name);
        Phasing.PHASES.put(player.method_5667(), Set.of(ProminentPhases.HASTURIAN_ERA));
        return player;
    }

    static class_1799 hourglass(class_3222 player) {
        // orElseThrow with no argument throws NoSuchElementException, so a test fails here when no
        // hourglass was given back.
        return player.method_31548().field_7547.stream().filter(s -> s.method_31574(ProminentBaseItems.HOURGLASS)).findFirst().orElseThrow();
    }

    /** The first player uses a level-3 hourglass on a block they all stand on, and the portal takes them in. */
    static MythicChallenge start(class_3222... party) {
        // The block sits at y 63 and players are placed at y 64 on its centre, e.g. (10.5, 64,
        // 0.5) for spot x = 10.
        class_2338 spot = new class_2338(spotX += 10, 63, 0);
        class_1799 stack = new class_1799(ProminentBaseItems.HOURGLASS);
        HourglassItem.setLevel(stack, 3);
        HourglassItem.setBoss(stack, wither);
        HourglassItem.setAffixes(stack, List.of(MythicAffix.SAVAGE, MythicAffix.REGENERATING, MythicAffix.VAMPIRIC));
        for (class_3222 p : party) p.method_33574(new class_243(spotX + 0.5, 64, 0.5));
        // Only the first member uses the hourglass; the other members are taken in because they
        // stand on the same block.
        assertEquals(class_1269.field_5812, party[0].field_13974.method_14262(party[0], SERVER.method_30002(), stack, class_1268.field_5808, new class_3965(spot)));
        assertTrue(stack.method_7960());
        // Two ticks give the portal time to move the party before their worlds are compared.
        tick(2);
        MythicChallenge challenge = MythicChallenge.forWorld(party[0].method_37908());
        for (class_3222 p : party) assertSame(challenge.worldHandle.asWorld(), p.method_37908());
        return challenge;
    }

    static class_1308 boss(MythicChallenge challenge) {
        class_3218 arena = challenge.worldHandle.asWorld();
        while (arena.method_8510() < 599) SERVER.tick();
        assertNull(challenge.data.bossUuid);
        tick(1);
        // The cast fails with ClassCastException if the UUID leads to an entity of another kind.
        return (class_1308) arena.method_14190(challenge.data.bossUuid);
    }

    @Test
    void anHourglassLeadsIntoTheArenaAndKillingTheBossWinsCindersAndAHigherHourglass() {
        class_3222 outsider = SERVER.connect("Outsider");
        class_1799 held = new class_1799(ProminentBaseItems.HOURGLASS);
        // The Outsider has no phase entry, so the use must not succeed, and the count of 1 shows
        // nothing was spent.
        assertEquals(class_1269.field_5814, outsider.field_13974.method_14262(outsider, SERVER.method_30002(), held, class_1268.field_5808, new class_3965(new class_2338(0, 63, 0))));
        assertEquals(1, held.method_7947());
        // With the server's challenges at their limit, the hourglass is refused and stays in hand.
        MinecraftServer full = new MinecraftServer();
        class_3222 latecomer = hasturian(full, "Latecomer");
        // Loops MAX_CHALLENGES + 1 times with a new stack each time: the first MAX_CHALLENGES uses
        // open challenges and only the last one is refused, so held ends as that refused stack.
        for (int i = 0; i <= MythicChallengesComponent.MAX_CHALLENGES; i++) {
            held = new class_1799(ProminentBaseItems.HOURGLASS);
            latecomer.field_13974.method_14262(latecomer, full.method_30002(), held, class_1268.field_5808, new class_3965(new class_2338(0, 63, 0)));
        }
        assertEquals(1, held.method_7947());
        // Index 0 expects the refusal to be the first message, so the uses that succeeded sent
        // none.
        assertEquals("prominent.hourglass.error.too_many_challenges", latecomer.messages.get(0).getString());

        class_3222 host = hasturian("Seeker");
        MythicChallenge challenge = start(host);
        class_1308 boss = boss(challenge);
        // The pet is added to the arena after the boss appears, so the exit step below checks that
        // a tamed mob leaves along with its owner.
        Pet pet = new Pet(challenge.worldHandle.asWorld(), host);
        challenge.worldHandle.asWorld().method_8649(pet);
        assertSame(wither, boss.method_5864());
        // 1000 damage credited to the host kills the boss outright.
        assertTrue(boss.method_5643(new class_1282(host), 1000f));
        tick(100);
        assertEquals(MythicChallengeData.EndState.WIN, challenge.data.endState);
        // The win is expected to give 23 cinders to the host for this level-3 run with three
        // affixes.
        assertEquals(5 * 4 + 3, CindersComponent.KEY.get(host).getCinders());
        // The hourglass given back is expected three levels higher, 3 becomes 6.
        assertEquals(3 + 3, HourglassItem.getLevel(hourglass(host)));
        // Leaving through the exit portal empties the arena, which closes and brings the pet out too.
        class_1297 exit = challenge.worldHandle.asWorld().method_8390(ChallengePortalEntity.class, new class_238(-1e3, -1e3, -1e3, 1e3, 1e3, 1e3), e -> true).get(0);
        host.method_33574(exit.method_19538());
        tick(2);
        assertSame(SERVER.method_30002(), host.method_37908());
        assertSame(SERVER.method_30002(), pet.method_37908());
    }

    @Test
    void aRunThatTimesOutRefundsAnHourglassOneLevelLower() {
        class_3222 host = hasturian("Laggard");
        MythicChallenge challenge = start(host);
        // 600 ticks until the boss plus 12,000 ticks without touching it are expected to end the
        // run as TIMEOUT.
        tick(600 + 12_000);
        assertEquals(MythicChallengeData.EndState.TIMEOUT, challenge.data.endState);
        assertEquals(2, HourglassItem.getLevel(hourglass(host)));
        // The refunded hourglass keeps the run's affixes, only its level drops from 3 to 2.
        assertEquals(challenge.data.affixes, HourglassItem.getAffixes(hourglass(host)));
    }

    @Test
    void aDeathInATwoPlayerRunUsesALifeAndRevivesAndTheLifeIsSaved() {
        class_3222 anna = hasturian("Anna"), ben = hasturian("Ben");
        MythicChallenge challenge = start(anna, ben);
        boss(challenge);
        tick(10);
        // A hit from no source for 1000 damage; with two players it costs one life and leaves Ben
        // alive in the state method_7325 reports instead of dead.
        assertTrue(ben.method_5643(new class_1282((class_1297) null), 1000f));
        assertTrue(ben.method_5805());
        assertTrue(ben.method_7325());
        assertEquals(MythicChallengeData.LIVES - 1, challenge.data.livesRemaining());
        // Writing, reading and writing again must give the same NBT, so the spent life survives a
        // save.
        assertEquals(challenge.data.toNbt(), MythicChallengeData.fromNbt(challenge.data.toNbt()).toNbt());
        tick(1200);
        // 1200 ticks later Ben is out of that state again and the run is still going.
        assertFalse(ben.method_7325());
        assertNull(challenge.data.endState);
    }

    @Test
    void aMemberWhoTurnsTheDpsMeterOnSeesEachMembersTotalOnTheClientUntilTurningItOff() {
        class_3222 striker = hasturian("Striker"), archer = hasturian("Archer");
        MythicChallenge challenge = start(striker, archer);
        class_1308 boss = boss(challenge);
        class_310 client = new class_310();
        client.server = SERVER;
        // The client player is built from the archer's profile, so the messages sent below count
        // as the archer's.
        client.field_1724 = new class_746(new class_638(class_1937.field_25179), archer.method_7334());
        ProminentBaseNetworking.CHANNEL.clientHandle().send(new SetDpsMeterC2S(true));
        boss.method_5643(new class_1282(striker), 10f);
        boss.method_5643(new class_1282(archer), 15f);
        tick(10);
        // The archer's 15 is listed ahead of the striker's 10, so the expected order is not the
        // order they joined in.
        assertEquals(List.of(15L, 10L), ProminentBaseNetworking.dpsMeter.entries().stream().map(DpsMeterUpdateS2C.Entry::total).toList());
        ProminentBaseNetworking.CHANNEL.clientHandle().send(new SetDpsMeterC2S(false));
        // Turning the meter off clears the client's copy to null rather than leaving an empty
        // list.
        assertNull(ProminentBaseNetworking.dpsMeter);
    }

    @Test
    void aRunSavedBeforeItsBossRestoresCancelledWithTheFullHourglassBack() {
        class_3222 host = hasturian("Keeper");
        MythicChallenge challenge = start(host);
        class_2487 tag = new class_2487();
        // Saves every challenge while the run has not reached its boss, which is the state
        // restored below.
        MythicChallengesComponent.KEY.get(SERVER.method_3845()).writeToNbt(tag);

        MinecraftServer next = new MinecraftServer();
        // Keeper connects to the new server before the tag is read, so the hourglass given back on
        // restore has someone to go to.
        class_3222 back = next.connect("Keeper");
        MythicChallengesComponent component = MythicChallengesComponent.KEY.get(next.method_3845());
        component.readFromNbt(tag);
        // One tick lets the restored challenge settle before it is looked up by the UUID taken
        // from the first server's arena world.
        next.tick();
        MythicChallenge restored = component.getChallenge(MythicChallenge.uuidFromWorld(challenge.worldHandle.asWorld()));
        assertEquals(host.method_5667(), restored.data.initializingPlayer);
        assertEquals(challenge.data.affixes, restored.data.affixes);
        assertEquals(MythicChallengeData.EndState.TIMEOUT, restored.data.endState);
        // A run saved before its boss ends as TIMEOUT yet returns the hourglass at full level 3,
        // unlike a real timeout, which gives level 2.
        assertEquals(3, HourglassItem.getLevel(hourglass(back)));
    }

    @Test
    void arenaRulesTakeEffectThroughTheMixins() {
        class_3222 host = hasturian("Duelist");
        // Three items in slot 0, counted again after the death to show that nothing was dropped.
        host.method_31548().field_7547.set(0, new class_1799(class_1802.field_8695, 3));
        MythicChallenge challenge = start(host);
        class_1308 boss = boss(challenge);
        tick(10);
        // Players can't hurt each other; SAVAGE makes the boss hit harder.
        assertFalse(host.method_5643(new class_1282(SERVER.connect("Rival")), 4f));
        assertTrue(host.method_5643(new class_1282(boss), 4f));
        // A 4-damage hit from the boss costs 5 health, leaving 15 of 20.
        assertEquals(20 - 5, host.method_6032());
        // Arena mobs only target players.
        class_1309 other = wither.method_5883(challenge.worldHandle.asWorld());
        boss.method_5980(other);
        // A second mob of the same type is refused as a target, so no target is set.
        assertNull(boss.method_5968());
        boss.method_5980(host);
        assertSame(host, boss.method_5968());
        // A solo death goes through, but the inventory stays, also for the respawned player.
        host.method_5643(new class_1282(boss), 1000f);
        assertFalse(host.method_5805());
        assertEquals(3, host.method_31548().method_18861(class_1802.field_8695));
        class_3222 respawned = new class_3222(SERVER, challenge.worldHandle.asWorld(), new GameProfile(host.method_5667(), "Duelist"));
        // The respawned player is copied from the dead host, and the items must still be there
        // after the copy.
        respawned.method_14203(host, false);
        assertEquals(3, respawned.method_31548().method_18861(class_1802.field_8695));
        tick(1);
        // The lose cause is checked only after one tick, once the challenge has seen the solo
        // death.
        assertEquals(MythicChallengeData.LoseCause.PLAYER_DIED, challenge.data.loseCause);
    }
}
