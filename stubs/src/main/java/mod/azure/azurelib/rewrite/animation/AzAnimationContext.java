// Stand-in for azurelib's AzAnimationContext (not the real class).
package mod.azure.azurelib.rewrite.animation;

import mod.azure.azurelib.rewrite.animation.cache.AzBoneCache;

public class AzAnimationContext<T> {
    private final AzBoneCache boneCache = new AzBoneCache();

    public AzBoneCache boneCache() {
        return boneCache;
    }
}
