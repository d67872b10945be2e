package garbevan.prominent.player.artifact;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_124;
import net.minecraft.class_2561;

/** The client player's artifact powers, by artifact name. */
public final class ClientArtifactHolder {

    public static final Map<String, Integer> POWERS = new HashMap<>();

    private ClientArtifactHolder() {
    }

    /** " <power>" for a known artifact, empty text otherwise. */
    public static class_2561 getPowerText(String artifact) {
        Integer power = POWERS.get(artifact);
        return power == null ? class_2561.method_43473() : class_2561.method_43470(" " + power).method_27692(class_124.field_1080);
    }
}
