// Stand-in for gimm1q's Easing (not the real class).
package dev.mim1q.gimm1q.interpolation;

public class Easing {
    public static float easeInCubic(float start, float end, float delta) {
        return start + (end - start) * delta * delta * delta;
    }

    public static float easeOutCubic(float start, float end, float delta) {
        float inv = 1 - delta;
        return start + (end - start) * (1 - inv * inv * inv);
    }
}
