/*
 * Item that, when used on the top face of a block, requests a challenge from
 * MythicChallengesComponent and spawns a ChallengePortalEntity above that block. The level, boss
 * id, affix ids and week number live in the stack's NBT. The inventory tick resets the level and
 * rerolls the boss and affixes when the stored week differs from MythicWeek.currentWeek, and it
 * fills in a missing boss or affix list. The tooltip reads the same tags back to show the level,
 * boss, timer, three affix slots gated by level, and the time until the weekly reset.
 */
package garbevan.prominentbase.item;

import com.miteria.phasing.Phasing;

import garbevan.necronomicon.api.text.TextAPI;
import garbevan.prominentbase.ProminentPhases;
import garbevan.prominentbase.entity.nonliving.ChallengePortalEntity;
import garbevan.prominentbase.mythicchallenge.MythicBossEntry;
import garbevan.prominentbase.mythicchallenge.MythicChallengesComponent;
import garbevan.prominentbase.mythicchallenge.MythicWeek;
import garbevan.prominentbase.mythicchallenge.affix.MythicAffix;
import garbevan.prominentbase.registry.ProminentBaseEntities;
import garbevan.prominentbase.registry.ProminentBaseItems;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2519;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_5250;
import net.minecraft.class_5819;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;

public class HourglassItem extends class_1792 {
    /**
     * setLevel stores any value as given, and getLevel clamps it into 0..MAX_LEVEL when reading.
     */
    public static final int MAX_LEVEL = 100;
    public static final String HOURGLASS_ICON = "\uF938";
    private static final String MYTHIC_ICON = "\uF935";
    private static final String AFFIX_ICON = "\uF939";
    private static final String TIMER_ICON = "\uF961";
    private static final String LOCK_ICON = "\uF962";
    private static final int AFFIX_HEADER_COLOR = 0x7EA854;
    private static final int AFFIX_NAME_COLOR = 0xD6D269;
    private static final int NAME_GRADIENT_START = 0x98FB98;
    private static final int NAME_GRADIENT_END = 0xEEE8AA;

    public HourglassItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_2561 method_7848() {
        return TextAPI.Styles.getStaticGradient(
                class_2561.method_43471(this.method_7876()),
                NAME_GRADIENT_START, NAME_GRADIENT_END);
    }

    @Override
    public class_2561 method_7864(class_1799 stack) {
        return method_7848();
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        class_1657 player = context.method_8036();

        // Client-side or null players skip this check. A server player who fails both the
        // method_7337 test and the Hasturian-era test gets an error message, before the dimension
        // is checked.
        if (player instanceof class_3222 serverPlayer &&
                !serverPlayer.method_7337() &&
                !ProminentPhases.isInHasturianEra(serverPlayer)) {
            serverPlayer.method_7353(class_2561.method_43471("prominent.hourglass.error.not_hasturian")
                    .method_27692(class_124.field_1061), true);
            return class_1269.field_5814;
        }

        // Only the dimension key field_25179 is accepted; a message is sent only when there is a
        // player.
        if (!world.method_27983().equals(class_1937.field_25179)) {
            if (player != null) {
                player.method_7353(class_2561.method_43471("prominent.hourglass.error.not_overworld"), true);
            }
            return class_1269.field_5814;
        }

        // Other faces return field_5811 rather than the field_5814 result used by the error cases.
        if (context.method_8038() != class_2350.field_11036) {
            return class_1269.field_5811;
        }

        // The portal needs two non-solid blocks above the clicked block
        class_2338 pos = context.method_8037();
        // If either block is solid, the use fails.
        if (world.method_8320(pos.method_10084()).method_51367() ||
                world.method_8320(pos.method_10086(2)).method_51367()) {
            return class_1269.field_5814;
        }

        // The client stops here after passing the same checks; everything below runs only on the
        // server.
        if (world.method_8608()) {
            return class_1269.field_21466;
        }

        class_1799 stack = context.method_8041();
        // initAsEntry links this UUID to the portal, so the portal finds the challenge record
        // created with it.
        UUID challengeUuid = UUID.randomUUID();
        int challengeLevel = getLevel(stack);
        UUID initializingPlayer = player != null ? player.method_5667() : null;

        MythicChallengesComponent component = MythicChallengesComponent.KEY.get(world.method_8428());
        // The callback is handed to an async call and may run after this method returns, so by
        // then the stack has already been shrunk below.
        component.createChallengeAsync(challengeUuid, pos, initializingPlayer, challengeLevel,
                getBossType(stack), getAffixes(stack), challenge -> {
            // A null challenge aborts with the too_many_challenges message, spawns no portal and
            // gives back the hourglass that is taken after the request.
            if (challenge == null) {
                // Grows the same stack object back by one, returning the hourglass taken below.
                stack.method_7933(1);
                if (player != null) {
                    player.method_7353(class_2561.method_43471("prominent.hourglass.error.too_many_challenges"), true);
                }
                return;
            }

            ChallengePortalEntity portal = ProminentBaseEntities.CHALLENGE_PORTAL.method_5883(world);
            // If method_5883 yields no entity, the callback returns with no portal and no message.
            if (portal == null) return;

            portal.initAsEntry(challengeUuid, initializingPlayer);
            // Placed from the block one above the clicked block, which is the lower of the two
            // blocks checked to be non-solid.
            portal.method_33574(pos.method_10084().method_46558());
            world.method_8649(portal);

            Phasing.playSoundToPerceivers((class_3218) world, portal,
                    pos.method_10263(), pos.method_10264(), pos.method_10260(),
                    class_3417.field_14981,
                    class_3419.field_15248, 1.0f, 0.6f);
        });
        // Consumed here and not inside the callback, so the failure branch of the callback can add
        // it back.
        stack.method_7934(1);

        return class_1269.field_5812;
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        super.method_7888(stack, world, entity, slot, selected);
        // Server only: the client never writes these tags.
        if (!(world instanceof class_3218 serverWorld)) return;

        class_2487 nbt = stack.method_7948();
        long currentWeek = MythicWeek.currentWeek();

        // A stack with no week tag is only stamped and keeps its level, boss and affixes. Only a
        // differing stored week resets them, for example stored week 5 while the current week is
        // 6.
        if (!nbt.method_10545("week")) {
            nbt.method_10544("week", currentWeek);
        } else if (nbt.method_10537("week") != currentWeek) {
            nbt.method_10544("week", currentWeek);

            setLevel(stack, 0);

            MythicBossEntry rerolled = MythicBossEntry.getRandom(serverWorld);
            // If getRandom yields null, the previous boss tag stays.
            if (rerolled != null) {
                setBoss(stack, rerolled.type());
            }

            rollAffixes(stack, serverWorld.field_9229);
        }

        // True once every 100 ticks of method_8510. On those ticks only, a boss id that no longer
        // resolves, or an affix list with no known ids, is rerolled; a missing tag is filled on
        // any tick.
        boolean deepValidate = serverWorld.method_8510() % 100L == 0L;
        if (!nbt.method_10545("boss") || (deepValidate && getBossType(stack) == null)) {
            MythicBossEntry entry = MythicBossEntry.getRandom(serverWorld);
            if (entry != null) setBoss(stack, entry.type());
        }

        // getAffixes skips unknown ids, so a list holding only unknown ids counts as empty here.
        if (!nbt.method_10545("affixes") || (deepValidate && getAffixes(stack).isEmpty())) {
            rollAffixes(stack, serverWorld.field_9229);
        }
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        super.method_7851(stack, world, tooltip, context);

        // The level is shown one-based: stored 0 shows as I, and the maximum of 100 shows as
        // toRoman(101), which is CI.
        tooltip.add(class_2561.method_43470(HOURGLASS_ICON + " ").method_27692(class_124.field_1068)
                .method_10852(class_2561.method_43469("prominent.hourglass.tooltip.mythic", toRoman(getLevel(stack) + 1))
                        .method_27692(class_124.field_1080)));

        class_1299<?> bossType = getBossType(stack);
        class_5250 bossName = bossType != null
                ? bossType.method_5897().method_27661()
                : class_2561.method_43471("prominent.hourglass.tooltip.boss.unknown");
        tooltip.add(class_2561.method_43470(MYTHIC_ICON + " ").method_27692(class_124.field_1068)
                .method_10852(bossName.method_27692(class_124.field_1080)));

        // The timer line needs both a resolvable boss and a world; tooltips built without a world
        // leave it out.
        if (bossType != null && world != null) {
            MythicBossEntry entry = MythicBossEntry.byType(world, bossType);
            if (entry != null) {
                tooltip.add(class_2561.method_43470(TIMER_ICON + " ").method_27692(class_124.field_1068)
                        .method_10852(class_2561.method_43469("prominent.hourglass.tooltip.timer",
                                formatTimer(entry.timeLimitTicks())).method_27692(class_124.field_1080)));
            }
        }

        tooltip.add(class_2561.method_43470(" "));
        int displayLevel = getLevel(stack) + 1;
        List<MythicAffix> affixes = getAffixes(stack);
        // There are always three slots. Slot i shows its affix only if the stack has an affix at
        // index i and the display level reaches TIER_UNLOCK_DISPLAY_LEVELS[i]; otherwise it shows
        // a lock line with that unlock level.
        for (int slot = 0; slot < 3; slot++) {
            if (slot > 0) tooltip.add(class_2561.method_43470(" "));

            int unlockLevel = MythicAffix.TIER_UNLOCK_DISPLAY_LEVELS[slot];
            MythicAffix affix = slot < affixes.size() ? affixes.get(slot) : null;
            if (affix != null && displayLevel >= unlockLevel) {
                class_5250 name = class_2561.method_43471(affix.nameKey())
                        .method_10862(class_2583.field_24360.method_36139(AFFIX_NAME_COLOR));
                // An affix whose icon is null shows its name with no prefix.
                tooltip.add(affix.icon != null
                        ? class_2561.method_43470(affix.icon + " ").method_27692(class_124.field_1068).method_10852(name)
                        : name);
                tooltip.add(class_2561.method_43471(affix.descKey()).method_27692(class_124.field_1063));
            } else {
                tooltip.add(class_2561.method_43470(LOCK_ICON + " ").method_27692(class_124.field_1068)
                        .method_10852(class_2561.method_43469("prominent.hourglass.tooltip.affix.unlocked_at",
                                unlockLevel).method_27692(class_124.field_1063)));
            }
        }

        tooltip.add(class_2561.method_43470(" "));
        // The countdown uses wall-clock milliseconds, not world time, and is clamped to 0 once the
        // reset time has passed.
        long now = System.currentTimeMillis();
        long remaining = Math.max(0, MythicWeek.nextResetMillis(now) - now);
        // For example, 90,061,000 ms splits into 1 day, 1 hour and 1 minute; leftover seconds are
        // dropped.
        tooltip.add(class_2561.method_43469("prominent.hourglass.tooltip.resets_in",
                remaining / 86_400_000L,
                (remaining % 86_400_000L) / 3_600_000L,
                (remaining % 3_600_000L) / 60_000L).method_27692(class_124.field_1063));
    }

    /**
     * Returns -1 for any other item and 0 when there is no tag or no level key. Otherwise it
     * returns the stored int clamped, so a stored 250 reads as 100. It reads with method_7969, so
     * it never creates a tag.
     */
    public static int getLevel(class_1799 stack) {
        if (!stack.method_31574(ProminentBaseItems.HOURGLASS)) return -1;
        class_2487 nbt = stack.method_7969();
        if (nbt == null || !nbt.method_10545("level")) return 0;
        return class_3532.method_15340(nbt.method_10550("level"), 0, MAX_LEVEL);
    }

    public static void setLevel(class_1799 stack, int level) {
        if (!stack.method_31574(ProminentBaseItems.HOURGLASS)) return;
        stack.method_7948().method_10569("level", level);
    }

    @Nullable
    public static class_1299<?> getBossType(class_1799 stack) {
        if (!stack.method_31574(ProminentBaseItems.HOURGLASS)) return null;
        class_2487 nbt = stack.method_7969();
        if (nbt == null || !nbt.method_10545("boss")) return null;
        class_2960 id = class_2960.method_12829(nbt.method_10558("boss"));
        return id == null || !class_7923.field_41177.method_10250(id)
                ? null
                : class_7923.field_41177.method_10223(id);
    }

    public static void setBoss(class_1799 stack, class_1299<?> type) {
        if (!stack.method_31574(ProminentBaseItems.HOURGLASS)) return;
        // Stores the registry id as a string, the form getBossType parses back.
        stack.method_7948().method_10582("boss", class_7923.field_41177.method_10221(type).toString());
    }

    /**
     * Writing the current week keeps the next inventory tick in the same week from resetting the
     * level, boss and affixes.
     */
    public static void stampWeek(class_1799 stack) {
        if (!stack.method_31574(ProminentBaseItems.HOURGLASS)) return;
        stack.method_7948().method_10544("week", MythicWeek.currentWeek());
    }

    public static List<MythicAffix> getAffixes(class_1799 stack) {
        if (!stack.method_31574(ProminentBaseItems.HOURGLASS)) return List.of();
        class_2487 nbt = stack.method_7969();
        if (nbt == null || !nbt.method_10545("affixes")) return List.of();
        List<MythicAffix> result = new ArrayList<>();
        // 8 is the string tag type
        class_2499 list = nbt.method_10554("affixes", 8);
        for (int i = 0; i < list.size(); i++) {
            // Unknown ids are skipped, so the result can be shorter than the stored list, and
            // later affixes move into earlier tooltip slots.
            MythicAffix affix = MythicAffix.byId(list.method_10608(i));
            if (affix != null) result.add(affix);
        }
        return result;
    }

    public static void setAffixes(class_1799 stack, List<MythicAffix> affixes) {
        if (!stack.method_31574(ProminentBaseItems.HOURGLASS)) return;
        class_2499 list = new class_2499();
        // Each affix is written as its id string, the string tag type that getAffixes asks for.
        for (MythicAffix affix : affixes) list.add(class_2519.method_23256(affix.id));
        stack.method_7948().method_10566("affixes", list);
    }

    public static void rollAffixes(class_1799 stack, class_5819 random) {
        setAffixes(stack, MythicAffix.rollSet(random));
    }

    /**
     * Uses 20 ticks per second with integer division, so 6000 ticks gives 300 s and prints as
     * 05:00. Minutes above 99 print with three digits.
     */
    private static String formatTimer(int ticks) {
        int totalSeconds = ticks / 20;
        return String.format("%02d:%02d", totalSeconds / 60, totalSeconds % 60);
    }

    /**
     * Parallel arrays, largest first, that include the subtractive pairs so the greedy loop never
     * needs lookahead.
     */
    private static final int[] ROMAN_VALUES = {1000, 900, 500, 400, 100, 90, 50, 40, 10, 9, 5, 4, 1};
    private static final String[] ROMAN_SYMBOLS = {"M", "CM", "D", "CD", "C", "XC", "L", "XL", "X", "IX", "V", "IV", "I"};

    /**
     * Greedy conversion: 14 takes X, leaving 4, then IV, giving XIV. Zero or a negative value
     * comes back as its decimal string, and values of 4000 or more repeat M.
     */
    public static String toRoman(int value) {
        if (value <= 0) return String.valueOf(value);
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < ROMAN_VALUES.length; i++) {
            while (value >= ROMAN_VALUES[i]) {
                result.append(ROMAN_SYMBOLS[i]);
                value -= ROMAN_VALUES[i];
            }
        }
        return result.toString();
    }
}
