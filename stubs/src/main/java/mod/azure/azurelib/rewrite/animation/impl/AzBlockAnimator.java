// Stand-in for azurelib's AzBlockAnimator (not the real class).
package mod.azure.azurelib.rewrite.animation.impl;

import mod.azure.azurelib.rewrite.animation.AzAnimator;
import mod.azure.azurelib.rewrite.animation.AzAnimatorConfig;

import net.minecraft.class_2586;

public abstract class AzBlockAnimator<T extends class_2586> extends AzAnimator<T> {
    protected AzBlockAnimator(AzAnimatorConfig config) {
        super(config);
    }
}
