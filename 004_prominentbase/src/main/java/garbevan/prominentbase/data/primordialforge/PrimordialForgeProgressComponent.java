/*
 * Holds a player's forge upgrade stage, saved to player NBT; isDone is true from DONE_STAGE on. It
 * implements only Component, so it has no automatic client sync and only the server copy holds the
 * stage.
 */
package garbevan.prominentbase.data.primordialforge;

import dev.onyxstudios.cca.api.v3.component.Component;
import dev.onyxstudios.cca.api.v3.component.ComponentKey;
import dev.onyxstudios.cca.api.v3.component.ComponentRegistry;

import garbevan.prominentbase.ProminentBase;

import net.minecraft.class_2487;

/** How far a player has upgraded the primordial forge. The forge screen opens once it is done. */
public class PrimordialForgeProgressComponent implements Component {
    public static final ComponentKey<PrimordialForgeProgressComponent> KEY = ComponentRegistry.getOrCreate(ProminentBase.id("primordial_forge_progress"), PrimordialForgeProgressComponent.class);
    /**
     * Stages 0 to 2 are in progress; 3 or above counts as done.
     */
    public static final int DONE_STAGE = 3;

    private int stage;

    public void setStage(int stage) {
        this.stage = stage;
    }

    public boolean isDone() {
        return stage >= DONE_STAGE;
    }

    @Override
    public void readFromNbt(class_2487 tag) {
        // A player with no saved stage starts at 0.
        stage = tag.method_10550("stage");
    }

    @Override
    public void writeToNbt(class_2487 tag) {
        tag.method_10569("stage", stage);
    }
}
