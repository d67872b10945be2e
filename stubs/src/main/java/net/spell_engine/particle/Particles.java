// Stand-in for Spell Engine's Particles (not the real class).
package net.spell_engine.particle;

import net.minecraft.class_2400;

public class Particles {
    public static final ParticleEntry flame_medium_a = new ParticleEntry();
    public static final ParticleEntry flame_medium_b = new ParticleEntry();

    public static class ParticleEntry {
        public final class_2400 particleType = new class_2400();
    }
}
