package garbevan.prominent.questing.backend;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2561;

/** What a player is shown of a quest: title, objectives, a target and a map ping. */
public final class QuestData {

    public final class_2561 title;
    public final List<Objective> objectives = new ArrayList<>();
    public Point target;
    public Point ping;

    public record Objective(class_2561 text, boolean completed) {
    }

    /** A position in a dimension; the icon is set for pings only. */
    public record Point(double x, double y, double z, String dimension, String icon) {
    }

    public QuestData(class_2561 title) {
        this.title = title;
    }

    public void addObjective(Objective objective) {
        objectives.add(objective);
    }

    public void setTarget(double x, double y, double z, String dimension) {
        target = new Point(x, y, z, dimension, null);
    }

    public void setPing(double x, double y, double z, String dimension, String icon) {
        ping = new Point(x, y, z, dimension, icon);
    }
}
