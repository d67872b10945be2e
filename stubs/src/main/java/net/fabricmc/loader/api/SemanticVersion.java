// Stand-in for the Fabric loader's semantic version (not the real loader): numeric components,
// an optional "-prerelease" (ordered before the release) and an ignored "+build" suffix.
package net.fabricmc.loader.api;

import java.util.Arrays;

public final class SemanticVersion implements Version {
    private final String friendly;
    private final int[] components;
    private final String prerelease;

    private SemanticVersion(String friendly, int[] components, String prerelease) {
        this.friendly = friendly;
        this.components = components;
        this.prerelease = prerelease;
    }

    public static SemanticVersion parse(String s) throws VersionParsingException {
        String core = s.split("\\+", 2)[0];
        String[] pre = core.split("-", 2);
        String[] parts = pre[0].split("\\.", -1);
        int[] components = new int[parts.length];
        try {
            for (int i = 0; i < parts.length; i++) components[i] = Integer.parseInt(parts[i]);
        } catch (NumberFormatException e) {
            throw new VersionParsingException("Could not parse version '" + s + "'");
        }
        if (Arrays.stream(components).anyMatch(c -> c < 0)) throw new VersionParsingException("Negative component in '" + s + "'");
        return new SemanticVersion(s, components, pre.length > 1 ? pre[1] : null);
    }

    public int getVersionComponent(int pos) {
        return pos < components.length ? components[pos] : 0;
    }

    public int getVersionComponentCount() {
        return components.length;
    }

    @Override
    public String getFriendlyString() {
        return friendly;
    }

    @Override
    public int compareTo(Version o) {
        SemanticVersion other = (SemanticVersion) o;
        for (int i = 0; i < Math.max(components.length, other.components.length); i++) {
            int c = Integer.compare(getVersionComponent(i), other.getVersionComponent(i));
            if (c != 0) return c;
        }
        if (prerelease == null || other.prerelease == null) return prerelease == null ? (other.prerelease == null ? 0 : 1) : -1;
        // Prereleases compare as whole strings here, so "beta.10" sorts before "beta.2"; the
        // Fabric loader compares their dot-separated parts, numeric ones by value.
        return prerelease.compareTo(other.prerelease);
    }

    @Override
    public String toString() {
        return friendly;
    }
}
