/*
 * Implemented on players by VaazkarFlamesTrackerMixin, where an unset time reads as
 * VaazkarFlames.UNLIT.
 */
package garbevan.prominent.spells.vaazkar;

/**
 * Access to the world time at which Vaazkar's Flames was last lit.
 */
public interface VaazkarFlameHolder {

    long prominent$getFlamesLitAt();

    void prominent$setFlamesLitAt(long worldTime);
}
