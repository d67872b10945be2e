// Stand-in for azurelib's AzAnimationControllerContainer (not the real class).
package mod.azure.azurelib.rewrite.animation.controller;

public class AzAnimationControllerContainer<T> {
}
