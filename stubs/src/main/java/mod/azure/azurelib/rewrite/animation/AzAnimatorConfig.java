// Stand-in for azurelib's AzAnimatorConfig (not the real class).
package mod.azure.azurelib.rewrite.animation;

public record AzAnimatorConfig() {
    public static AzAnimatorConfig defaultConfig() {
        return new AzAnimatorConfig();
    }
}
