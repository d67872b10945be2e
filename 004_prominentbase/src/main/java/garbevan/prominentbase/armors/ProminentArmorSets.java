/*
 * Declares the forgeable armor sets, which registers their pieces when this class loads; init is
 * empty and exists only to force that load. The sets are then offered as an ordered list and as a
 * map by name, and a time-based rainbow colour is provided for sets whose textColor is -1.
 */
package garbevan.prominentbase.armors;

import java.awt.Color;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public class ProminentArmorSets {
    /**
     * Gold text colour as 0xRRGGBB.
     */
    public static final ProminentArmorSet PALADIN = new ProminentArmorSet("paladin", 0xFFD700);
    public static final ProminentArmorSet PRIEST = new ProminentArmorSet("priest", -1);

    public static final List<ProminentArmorSet> FORGEABLE_SETS = List.of(PALADIN, PRIEST);
    /**
     * Collectors.toMap throws on a duplicate key, so two sets with the same name would fail class
     * initialization.
     */
    public static final Map<String, ProminentArmorSet> ALL_SETS = FORGEABLE_SETS.stream()
            .collect(Collectors.toMap(set -> set.name, Function.identity()));

    /** Registers the sets' pieces. */
    public static void init() {
    }

    /** Hue cycles once per periodMs. */
    public static int getRainbowColor(int periodMs) {
        // With periodMs 2000 and the clock at ...500 ms past a period, hue is 500/2000 = 0.25; the
        // mask drops the alpha byte that HSBtoRGB sets.
        return Color.HSBtoRGB(System.currentTimeMillis() % periodMs / (float) periodMs, 0.7f, 1f) & 0xFFFFFF;
    }
}
