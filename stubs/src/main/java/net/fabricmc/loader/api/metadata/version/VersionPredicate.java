// Stand-in for the Fabric loader's version predicate (not the real loader). Space-separated terms
// must all hold; each is "*", or an operator (=, >=, <=, >, <, ~, ^) with a version.
// "~1.2" is >=1.2 and <1.3, "~1" is >=1 and <2, "^1.2" is >=1.2 and <2.
package net.fabricmc.loader.api.metadata.version;

import java.util.function.Predicate;

import net.fabricmc.loader.api.SemanticVersion;
import net.fabricmc.loader.api.Version;
import net.fabricmc.loader.api.VersionParsingException;

public interface VersionPredicate extends Predicate<Version> {

    static VersionPredicate parse(String predicate) throws VersionParsingException {
        VersionPredicate all = v -> true;
        for (String term : predicate.trim().split("\\s+")) {
            if (term.equals("*")) continue;
            String op = term.replaceAll("^([<>=~^]*).*", "$1");
            // A wildcard term such as 1.20.x fails here with VersionParsingException, though the
            // Fabric loader accepts it.
            SemanticVersion min = SemanticVersion.parse(term.substring(op.length()));
            VersionPredicate one = switch (op) {
                case "", "=" -> v -> v.compareTo(min) == 0;
                case ">=" -> v -> v.compareTo(min) >= 0;
                case "<=" -> v -> v.compareTo(min) <= 0;
                case ">" -> v -> v.compareTo(min) > 0;
                case "<" -> v -> v.compareTo(min) < 0;
                case "~", "^" -> {
                    int bumped = op.equals("~") && min.getVersionComponentCount() > 1 ? 1 : 0;
                    SemanticVersion max = SemanticVersion.parse(bumped == 1
                            ? min.getVersionComponent(0) + "." + (min.getVersionComponent(1) + 1)
                            : String.valueOf(min.getVersionComponent(0) + 1));
                    yield v -> v.compareTo(min) >= 0 && v.compareTo(max) < 0;
                }
                default -> throw new VersionParsingException("Unknown operator '" + op + "' in " + predicate);
            };
            VersionPredicate before = all;
            all = v -> before.test(v) && one.test(v);
        }
        return all;
    }
}
