// Part of the Fabric-loader stand-in: the start. With MixinAgent as the java agent it lists the
// mods and mixin configs, calls the entrypoints, then plays a short stand-in game: a client
// resource reload, a server with players who level, take damage, wear armor, use a block and open
// their inventory, forge a piece at the Primordial Forge (and one short of cinders is refused) and one
// from its screen on the client (one a diamond short sees what is missing), win,
// time out and lose a life in mythic challenges opened with hourglasses, burn a mob with Vaazkar,
// walk to a post a guard's dialogue marks and pay Skellak a bound artifact (a foreign one is refused);
// the EMI listing and the client options saved and read back; ticked a few times and stopped. It prints what happens.
package net.fabricmc.loader.impl.launch;

import com.mojang.authlib.GameProfile;

import com.miteria.phasing.Phasing;
import com.miteria.soulbinding.Soulbinding;

import dev.emi.emi.api.EmiPlugin;
import dev.emi.emi.api.EmiRegistry;
import dev.onyxstudios.cca.api.v3.component.ComponentRegistryV3;

import io.wispforest.owo.network.OwoNetChannel;
import io.wispforest.owo.ui.base.BaseComponent;
import io.wispforest.owo.ui.base.BaseOwoHandledScreen;
import io.wispforest.owo.ui.container.FlowLayout;
import io.wispforest.owo.ui.core.OwoUIAdapter;
import io.wispforest.owo.ui.core.OwoUIDrawContext;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.DedicatedServerModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.VersionParsingException;
import net.fabricmc.loader.api.metadata.version.VersionPredicate;
import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1703;
import net.minecraft.class_1309;
import net.minecraft.class_1738;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_315;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3264;
import net.minecraft.class_332;
import net.minecraft.class_3965;
import net.minecraft.class_437;
import net.minecraft.class_490;
import net.minecraft.class_5819;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

public final class Main {
    private Main() {
    }

    public static void main(String[] args) {
        FabricLoader loader = FabricLoader.getInstance();
        loader.getAllMods().forEach(mod -> System.out.println("[loader] mod loaded: " + mod.getId() + " " + mod.getVersion().getFriendlyString()));
        for (FabricLoader.Mod mod : loader.getAllMods()) {
            mod.depends().forEach((id, range) -> System.out.println("[loader] " + mod.getId() + " wants " + id + " " + range + ": "
                    + loader.getModContainer(id).map(dep -> dep.getMetadata().getVersion()).map(version -> {
                        try {
                            return version.getFriendlyString() + (VersionPredicate.parse(range).test(version) ? " matches" : " does not match");
                        } catch (VersionParsingException e) {
                            return "bad range";
                        }
                    }).orElse("not installed")));
        }
        loader.getAllMods().forEach(mod -> mod.mixins().forEach(config -> System.out.println("[loader] mixin config applied: " + config)));
        loader.getEntrypoints("main", ModInitializer.class).forEach(e -> call("main", e, e::onInitialize));
        loader.getEntrypoints("client", ClientModInitializer.class).forEach(e -> call("client", e, e::onInitializeClient));
        loader.getEntrypoints("server", DedicatedServerModInitializer.class).forEach(e -> call("server", e, e::onInitializeServer));

        class_310 client = new class_310();
        ResourceManagerHelper.get(class_3264.field_14188).listeners().forEach(l -> System.out.println("[client] reload listener registered: " + l.getFabricId()));
        System.out.println("[client] reloading resources");
        client.reloadResources();

        MinecraftServer server = new MinecraftServer();
        class_3218 world = server.method_30002();
        System.out.println("[server] started");
        class_3222 steve = server.connect("Steve");
        steve.field_7520 = 10;
        class_3222 alex = server.connect("Alex");
        alex.field_7520 = 65;
        for (int i = 0; i < 20; i++) server.tick();
        System.out.println("[server] ticked " + server.method_3780() + " times");

        steve.method_5643(new class_1282(null), 2.0f);
        System.out.println("[game] Steve (level 10) takes 2 damage from a mob: health " + steve.method_6032());
        class_1799 chestplate = new class_1799(new class_1738(new class_1792.class_1793().method_7895(240)));
        chestplate.method_7970(45, class_5819.method_43047(), steve);
        System.out.println("[game] a chestplate takes 45 durability damage: damage now " + chestplate.method_7919());

        // A block of another mod, placed where Alex and Steve use it.
        class_2248 flower = class_2378.method_10230(class_7923.field_41175, new class_2960("the_bumblezone", "crystalline_flower"), new class_2248(false));
        class_2338 pos = new class_2338(3, 64, 3);
        world.method_8501(pos, flower.method_9564());
        for (class_3222 player : new class_3222[] {alex, steve}) {
            System.out.println("[game] " + player.method_7334().getName() + " (level " + player.field_7520 + ") uses "
                    + flower.method_9539() + ": " + player.field_13974.method_14262(player, world, class_1799.field_8037, class_1268.field_5808, new class_3965(pos))
                    + " " + player.messages);
        }

        // The Primordial Forge of prominentbase: two smiths whose saved data hold cinders and a
        // finished forge progress, with the gold and diamonds for paladin boots, ask to forge them.
        class_2338 forgePos = new class_2338(6, 64, 6);
        class_2248 forge = class_7923.field_41175.method_10223(new class_2960("prominent", "primordial_forge"));
        if (forge != null) {
            world.method_8501(forgePos, forge.method_9564());
            for (int cinders : new int[] {160, 159}) {
                class_3222 smith = smith(server, "Smith" + cinders, cinders, new class_1799(class_1802.field_8695, 4), 2);
                forge.method_9534(forge.method_9564(), world, forgePos, smith, class_1268.field_5808, new class_3965(forgePos));
                smith.field_7512.receive("TryCraft", "{\"setId\":\"paladin\",\"pieceIdx\":0}");
                for (int i = 0; i < 100; i++) server.tick();
                System.out.println("[game] " + smith.method_7334().getName() + " with " + cinders + " cinders forges paladin boots: cinders now "
                        + save(smith, "cinders") + ", inventory " + items(smith) + " " + smith.messages);
            }

            // The forge seen from the client of a smith with the cinders, iron and diamonds for a priest
            // chestplate: its screen scrolls to the priest set, picks the chestplate and crafts it; on
            // the client of a smith a diamond short, the craft button shows what is missing.
            for (int diamonds : new int[] {3, 2}) {
                class_3222 smith = smith(server, "Priest" + diamonds, 320, new class_1799(class_1802.field_8620, 8), diamonds);
                client.field_1724 = new class_746(new class_638(class_1937.field_25179), smith.method_7334());
                ComponentRegistryV3.INSTANCE.get(new class_2960("prominent", "cinders")).sync(smith);
                forge.method_9534(forge.method_9564(), world, forgePos, smith, class_1268.field_5808, new class_3965(forgePos));
                class_437 screen = client.field_1755;
                System.out.println("[client] " + smith.method_5820() + " uses the forge: the client shows " + screen.getClass().getName());
                screen.method_25401(213, 60, -1);
                for (int frame = 0; frame < 40; frame++) {
                    screen.method_25393();
                    screen.method_25394(new class_332(), 0, 0, 1);
                }
                screen.method_25402(213, 60, 0);
                screen.method_25393();
                FlowLayout root = ((OwoUIAdapter<?>) reflect(() -> {
                    Field adapter = BaseOwoHandledScreen.class.getDeclaredField("uiAdapter");
                    adapter.setAccessible(true);
                    return adapter.get(screen);
                })).rootComponent;
                BaseComponent craft = root.children().stream().filter(c -> c.getClass().getSimpleName().equals("CraftButton")).findFirst().orElseThrow();
                OwoUIDrawContext context = new OwoUIDrawContext();
                craft.draw(context, 0, 0, 1, 1);
                System.out.println("[client] scrolled to the priest set and chose the chestplate, the craft button draws " + context.drawn
                        + (craft.tooltip() == null ? "" : " with the tooltip " + craft.tooltip().stream().map(class_2561::getString).toList()));
                screen.method_25402(213, 136, 0);
                for (int i = 0; i < 100; i++) server.tick();
                System.out.println("[game] " + smith.method_5820() + " clicks craft: the screen " + (client.field_1755 == screen ? "stays open" : "closes")
                        + "; 100 ticks later cinders " + save(smith, "cinders") + ", inventory " + items(smith)
                        + ", messages from the server " + smith.messages);
            }
        }

        // Hourglasses of prominentbase used on a block open mythic challenges: one is won, one times
        // out, and in a two-player one a player dies, uses a life and is revived. Rearguard's client
        // turns the DPS meter on (in vain from the overworld) while both hit the boss, then off.
        class_1792 hourglass = class_7923.field_41178.method_10223(new class_2960("prominent", "hourglass"));
        if (hourglass != null) {
            class_3222 seeker = server.connect("Seeker");
            class_1309 boss = bossOf(openChallenge(server, hourglass, 12, seeker));
            boss.method_5643(new class_1282(seeker), 1000f);
            for (int i = 0; i < 100; i++) server.tick();
            System.out.println("[game] the boss is killed: Seeker has " + save(seeker, "cinders") + " cinders, inventory " + inventory(seeker));

            class_3222 laggard = server.connect("Laggard");
            class_1937 arena = openChallenge(server, hourglass, 24, laggard);
            while (arena.method_8510() < 600 + 12_000) server.tick();
            for (int i = 0; i < 100; i++) server.tick();
            System.out.println("[game] Laggard's run times out: inventory " + inventory(laggard));

            class_3222 first = server.connect("Vanguard");
            class_3222 second = server.connect("Rearguard");
            client.server = server;
            client.field_1724 = new class_746(new class_638(class_1937.field_25179), second.method_7334());
            System.out.println("[game] Rearguard turns the DPS meter on in the overworld: meter " + (dpsMeter(true) == null ? "hidden" : "shown"));
            boss = bossOf(openChallenge(server, hourglass, 36, first, second));
            dpsMeter(true);
            boss.method_5643(new class_1282(first), 10f);
            boss.method_5643(new class_1282(second), 15f);
            for (int i = 0; i < 10; i++) server.tick();
            System.out.println("[game] Vanguard hits the boss with 10, Rearguard with 15; 10 ticks later Rearguard's DPS meter shows the damage the boss took (its affixes may lessen it) "
                    + ((List<?>) get(networking("dpsMeter"), "entries")).stream().map(entry -> get(entry, "name") + " " + get(entry, "total")).toList());
            System.out.println("[game] Rearguard turns the DPS meter off: meter " + (dpsMeter(false) == null ? "hidden" : "shown"));
            first.method_5643(new class_1282(boss), 1000f);
            System.out.println("[game] Vanguard takes a deadly hit: health " + first.method_6032() + ", spectator " + first.method_7325() + " " + first.messages);
            for (int i = 0; i < 1200; i++) server.tick();
            System.out.println("[game] 60 s later: Vanguard spectator " + first.method_7325() + ", health " + first.method_6032() + " " + first.messages.get(first.messages.size() - 1));
        }

        // Vaazkar of prominent held and used next to a mob: its wall of flames lights and burns the mob.
        class_1792 vaazkar = class_7923.field_41178.method_10223(new class_2960("prominent", "vaazkar"));
        if (vaazkar != null) {
            class_3222 flamer = server.connect("Flamer");
            flamer.method_33574(new class_243(48.5, 64, 0.5));
            flamer.method_31548().field_7547.set(0, new class_1799(vaazkar));
            class_1309 mob = class_1299.field_6119.method_5883(world);
            mob.method_33574(new class_243(51.5, 64, 0.5));
            world.method_8649(mob);
            flamer.method_6019(class_1268.field_5808);
            for (int tick = 1; tick <= 100; tick++) {
                server.tick();
                if (tick % 20 == 0) System.out.println("[game] Flamer holds Vaazkar up for " + tick + " ticks: the mob's health " + mob.method_6032());
            }
        }

        // Dialogue and trades of prominent. What runs dialogue data and opens a trader's screen is not
        // part of these mods, so the start calls them by name: a guard's dialogue marks the tavern for a
        // visitor who walks there; Skellak takes an artifact bound to its buyer and refuses one bound
        // to another player.
        if (vaazkar != null) {
            class_3222 visitor = server.connect("Visitor");
            visitor.method_33574(new class_243(395.5, 29.5, 1086.5));
            callStatic("garbevan.prominentbase.data.dialogue.DialogueTriggers", "fire", new class_2960("prominent", "guard_mark/tavern"), visitor);
            server.tick();
            Map<?, ?> sent = (Map<?, ?>) reflect(() -> Class.forName("garbevan.prominent.api.questing.QuestingAPI").getField("SENT").get(null));
            Object quest = sent.get(visitor.method_5667());
            System.out.println("[game] a guard's dialogue marks the tavern for Visitor: quest sent with target " + field(quest, "target") + ", ping " + field(quest, "ping"));
            for (int step = 0; step < 9; step++) {
                visitor.method_33574(visitor.method_19538().method_1019(new class_243(1, 0, 0)));
                server.tick();
            }
            server.tick();
            System.out.println("[game] Visitor walks east a block a tick to x " + visitor.method_23317() + ", 3 blocks from the post: quest "
                    + (sent.containsKey(visitor.method_5667()) ? "still sent" : "finished and cleared"));

            Object skellak = ((Map<?, ?>) callStatic("garbevan.prominentbase.data.trade.TradeDataList", "readAll")).get(new class_2960("prominent", "skellak"));
            class_3222 owner = server.connect("Owner");
            for (class_3222 buyer : new class_3222[] {owner, server.connect("Finder")}) {
                class_1799 artifact = new class_1799(vaazkar);
                Soulbinding.bind(artifact, owner);
                buyer.method_31548().field_7547.set(0, artifact);
                class_1703 handler = (class_1703) reflect(() -> Class.forName("garbevan.prominentbase.client.gui.CinderTradeScreen$Handler")
                        .getConstructors()[0].newInstance(1, buyer.method_31548(), skellak));
                handler.owo$attachToPlayer(buyer);
                handler.receive("Buy", "{\"index\":0}");
                System.out.println("[game] " + buyer.method_7334().getName() + " buys Skellak's trade with Vaazkar bound to Owner: cinders "
                        + save(buyer, "cinders") + ", inventory " + inventory(buyer));
            }
        }

        client.method_1481(new class_638(class_1937.field_25179));
        client.field_1724 = new class_746(client.field_1687, new GameProfile(UUID.randomUUID(), "ClientPlayer"));
        client.field_1724.field_7520 = 10;
        for (int i = 0; i < 40; i++) client.field_1724.method_5773();
        EmiRegistry emi = new EmiRegistry();
        loader.getEntrypoints("emi", EmiPlugin.class).forEach(e -> call("emi", e, () -> e.register(emi)));
        System.out.println("[client] EMI lists " + emi.recipes.size() + " recipes:");
        emi.toString().lines().filter(line -> !line.startsWith("stacks ")).forEach(line -> System.out.println("[client]   " + line));
        class_315 options = new class_315(client, new File("config"));
        options.method_1640();
        System.out.println("[client] options saved to config/options.txt and read back: " + readLines(new File("config/options.txt")));
        options.method_1636();

        class_490 inventory = new class_490(client.field_1724);
        inventory.method_25423(client, 427, 240);
        class_332 context = new class_332();
        inventory.method_25394(context, 0, 0, 0);
        System.out.println("[client] the inventory screen draws:");
        context.drawn.forEach(line -> System.out.println("[client]   " + line));

        server.tick();
        System.out.println("[server] stopped after " + server.method_3780() + " ticks");
    }

    /** The party stands on a block where the first uses a level-3 hourglass of the wither; the portal takes them in. */
    private static class_1937 openChallenge(MinecraftServer server, class_1792 hourglass, int x, class_3222... party) {
        class_1799 stack = new class_1799(hourglass);
        stack.method_7948().method_10569("level", 3);
        stack.method_7948().method_10582("boss", "minecraft:wither");
        for (class_3222 player : party) {
            Phasing.PHASES.put(player.method_5667(), Set.of(new class_2960("prominent", "hasturian_era")));
            player.method_33574(new class_243(x + 0.5, 64, 0.5));
        }
        System.out.println("[game] " + party[0].method_7334().getName() + " uses a level-3 hourglass on a block: "
                + party[0].field_13974.method_14262(party[0], server.method_30002(), stack, class_1268.field_5808, new class_3965(new class_2338(x, 63, 0))));
        for (int i = 0; i < 2; i++) server.tick();
        class_1937 arena = party[0].method_37908();
        System.out.println("[game] " + party.length + " player(s) in " + arena.method_27983().method_29177());
        return arena;
    }

    private static class_1309 bossOf(class_1937 arena) {
        while (arena.method_8510() < 600) arena.method_8503().tick();
        for (class_1297 entity : arena.method_27909()) {
            if (entity instanceof class_1309 boss && !(entity instanceof class_3222)) {
                System.out.println("[game] at arena tick " + arena.method_8510() + " the boss spawns: " + boss.method_5864().method_5897().getString());
                return boss;
            }
        }
        throw new IllegalStateException("no boss");
    }

    /** A smith whose saved data hold cinders and a finished forge progress, with ingots and diamonds in the first two slots. */
    private static class_3222 smith(MinecraftServer server, String name, int cinders, class_1799 ingots, int diamonds) {
        class_3222 smith = server.connect(name);
        load(smith, "cinders", "cinders", cinders);
        load(smith, "primordial_forge_progress", "stage", 3);
        smith.method_31548().field_7547.set(0, ingots);
        smith.method_31548().field_7547.set(1, new class_1799(class_1802.field_8477, diamonds));
        return smith;
    }

    private static List<class_1799> items(class_3222 player) {
        return player.method_31548().field_7547.stream().filter(stack -> !stack.method_7960()).toList();
    }

    private static List<String> inventory(class_3222 player) {
        return items(player).stream().map(stack -> stack + " " + stack.method_7969()).toList();
    }

    /** Loads one value of a player's saved component data, as when the player's data file is read. */
    private static void load(class_3222 player, String component, String key, int value) {
        class_2487 nbt = new class_2487();
        nbt.method_10569(key, value);
        ComponentRegistryV3.INSTANCE.get(new class_2960("prominent", component)).get(player).readFromNbt(nbt);
    }

    private static class_2487 save(class_3222 player, String component) {
        class_2487 nbt = new class_2487();
        ComponentRegistryV3.INSTANCE.get(new class_2960("prominent", component)).get(player).writeToNbt(nbt);
        return nbt;
    }

    /** Something the start reaches in a mod's classes by name. */
    private interface Reflective {
        Object get() throws ReflectiveOperationException;
    }

    private static Object reflect(Reflective access) {
        try {
            return access.get();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Calls a static method of a mod's class by its name. */
    private static Object callStatic(String type, String method, Object... args) {
        return reflect(() -> {
            for (Method candidate : Class.forName(type).getMethods()) {
                if (candidate.getName().equals(method) && candidate.getParameterCount() == args.length) return candidate.invoke(null, args);
            }
            throw new NoSuchMethodException(type + "." + method);
        });
    }

    /** The client sends prominentbase's DPS meter switch; returns the meter it then shows. */
    private static Object dpsMeter(boolean enabled) {
        ((OwoNetChannel) networking("CHANNEL")).clientHandle().send(
                (Record) reflect(() -> Class.forName("garbevan.prominentbase.network.c2s.SetDpsMeterC2S").getConstructors()[0].newInstance(enabled)));
        return networking("dpsMeter");
    }

    /** A field of prominentbase's networking: its channel, or the DPS meter the client shows (null when hidden). */
    private static Object networking(String field) {
        return reflect(() -> Class.forName("garbevan.prominentbase.registry.ProminentBaseNetworking").getField(field).get(null));
    }

    private static Object get(Object record, String component) {
        return reflect(() -> record.getClass().getMethod(component).invoke(record));
    }

    private static Object field(Object owner, String name) {
        return reflect(() -> owner.getClass().getField(name).get(owner));
    }

    private static List<String> readLines(File file) {
        try {
            return Files.readAllLines(file.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void call(String key, Object entrypoint, Runnable init) {
        init.run();
        System.out.println("[loader] " + key + " entrypoint called: " + entrypoint.getClass().getName());
    }
}
