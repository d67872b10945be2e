// Stand-in for azurelib's AzAnimator (not the real class).
package mod.azure.azurelib.rewrite.animation;

import mod.azure.azurelib.rewrite.animation.controller.AzAnimationControllerContainer;

import net.minecraft.class_2960;

public abstract class AzAnimator<T> {
    public final AzAnimatorConfig config;
    private final AzAnimationContext<T> context = new AzAnimationContext<>();

    protected AzAnimator(AzAnimatorConfig config) {
        this.config = config;
    }

    public abstract void registerControllers(AzAnimationControllerContainer<T> animationControllerContainer);

    public abstract class_2960 getAnimationLocation(T animatable);

    public void setCustomAnimations(T animatable, float partialTicks) {
    }

    public AzAnimationContext<T> context() {
        return context;
    }
}
