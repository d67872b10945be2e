// Stand-in for Minecraft's Text (not the real class).
package net.minecraft;

public interface class_2561 {
    static class_5250 method_43470(String literal) {
        return new class_5250(literal, null, new Object[0]);
    }

    static class_5250 method_43471(String key) {
        return new class_5250(null, key, new Object[0]);
    }

    static class_5250 method_43469(String key, Object... args) {
        return new class_5250(null, key, args);
    }

    static class_5250 method_43473() {
        return method_43470("");
    }

    /** The plain text: literals as they are, translations as their key with the arguments in brackets. */
    String getString();

    class_2583 method_10866();

    class_5250 method_27661();

    default class_5481 method_30937() {
        return new class_5481(this);
    }
}
