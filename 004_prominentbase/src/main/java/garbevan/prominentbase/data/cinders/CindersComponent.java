/*
 * Holds a player's cinder count, saved to the player's NBT and sent to that player's client when
 * KEY.sync is called; setCinders alone sends nothing.
 */
package garbevan.prominentbase.data.cinders;

import dev.onyxstudios.cca.api.v3.component.ComponentKey;
import dev.onyxstudios.cca.api.v3.component.ComponentRegistry;
import dev.onyxstudios.cca.api.v3.component.sync.AutoSyncedComponent;

import garbevan.prominentbase.ProminentBase;

import net.minecraft.class_2487;

/** The cinders a player holds, kept across respawns and synced to the player's client. */
public class CindersComponent implements AutoSyncedComponent {
    /**
     * Looked up by id prominent:cinders; the same key is used to read, change and sync the
     * component.
     */
    public static final ComponentKey<CindersComponent> KEY = ComponentRegistry.getOrCreate(ProminentBase.id("cinders"), CindersComponent.class);

    private int cinders;

    public int getCinders() {
        return cinders;
    }

    public void setCinders(int cinders) {
        this.cinders = cinders;
    }

    @Override
    public void readFromNbt(class_2487 tag) {
        // A missing "cinders" entry reads as 0.
        cinders = tag.method_10550("cinders");
    }

    @Override
    public void writeToNbt(class_2487 tag) {
        tag.method_10569("cinders", cinders);
    }
}
