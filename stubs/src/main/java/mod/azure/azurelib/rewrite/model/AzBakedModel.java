// Stand-in for azurelib's AzBakedModel (not the real class): bones by name.
package mod.azure.azurelib.rewrite.model;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class AzBakedModel {
    public final Map<String, AzBone> bones = new HashMap<>();

    public Optional<AzBone> getBone(String name) {
        return Optional.ofNullable(bones.get(name));
    }
}
