// Stand-in for the Fabric loader's mod version (not the real loader).
package net.fabricmc.loader.api;

public interface Version extends Comparable<Version> {
    String getFriendlyString();

    static Version parse(String string) throws VersionParsingException {
        return SemanticVersion.parse(string);
    }
}
