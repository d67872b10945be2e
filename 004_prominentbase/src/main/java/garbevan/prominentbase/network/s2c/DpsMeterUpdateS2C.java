package garbevan.prominentbase.network.s2c;

import java.util.List;
import java.util.UUID;

/** Live damage totals of a challenge party for the DPS meter; enabled false hides the meter. */
public record DpsMeterUpdateS2C(boolean enabled, long fightTicks, List<Entry> entries) {
    public record Entry(UUID player, String name, long total) {
    }

    public static DpsMeterUpdateS2C disabled() {
        return new DpsMeterUpdateS2C(false, 0, List.of());
    }
}
