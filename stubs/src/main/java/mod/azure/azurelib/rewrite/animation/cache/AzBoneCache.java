// Stand-in for azurelib's AzBoneCache (not the real class).
package mod.azure.azurelib.rewrite.animation.cache;

import mod.azure.azurelib.rewrite.model.AzBakedModel;

public class AzBoneCache {
    private final AzBakedModel bakedModel = new AzBakedModel();

    public AzBakedModel getBakedModel() {
        return bakedModel;
    }
}
