// Stand-in for azurelib's AzBone (not the real class).
package mod.azure.azurelib.rewrite.model;

public class AzBone {
    private boolean hidden;

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }
}
