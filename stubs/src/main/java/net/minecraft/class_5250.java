// Stand-in for Minecraft's MutableText (not the real class): a literal or a translation key with
// its arguments, a style and appended siblings.
package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.UnaryOperator;
import java.util.stream.Collectors;

public class class_5250 implements class_2561 {
    public final String literal;
    public final String key;
    public final Object[] args;
    public final List<class_2561> siblings = new ArrayList<>();
    private class_2583 style = class_2583.field_24360;

    public class_5250(String literal, String key, Object[] args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    public class_5250 method_10862(class_2583 style) {
        this.style = style;
        return this;
    }

    public class_5250 method_27692(class_124 formatting) {
        return method_10862(style.method_10977(formatting));
    }

    public class_5250 method_27694(UnaryOperator<class_2583> styler) {
        return method_10862(styler.apply(style));
    }

    public class_5250 method_10852(class_2561 sibling) {
        siblings.add(sibling);
        return this;
    }

    @Override
    public class_2583 method_10866() {
        return style;
    }

    @Override
    public class_5250 method_27661() {
        class_5250 copy = new class_5250(literal, key, args).method_10862(style);
        copy.siblings.addAll(siblings);
        return copy;
    }

    @Override
    public String getString() {
        // A translation key is not looked up here: it is shown as the key, with any arguments
        // joined in brackets, where the game translates it and puts the arguments in its
        // placeholders.
        String self = literal != null ? literal : args.length == 0 ? key
                : key + Arrays.stream(args).map(a -> a instanceof class_2561 t ? t.getString() : String.valueOf(a))
                        .collect(Collectors.joining(", ", "[", "]"));
        return self + siblings.stream().map(class_2561::getString).collect(Collectors.joining());
    }

    @Override
    public String toString() {
        return getString();
    }
}
