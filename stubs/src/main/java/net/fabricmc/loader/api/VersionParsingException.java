// Stand-in for the Fabric loader's version parsing error (not the real loader).
package net.fabricmc.loader.api;

public class VersionParsingException extends Exception {
    public VersionParsingException(String message) {
        super(message);
    }
}
