// Stand-in for DataFixerUpper's RecordCodecBuilder (not the real class): a record as a map of its
// fields.
package com.mojang.serialization.codecs;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapCodec;

import java.util.function.BiFunction;
import java.util.function.Function;

public record RecordCodecBuilder<O, F>(MapCodec<F> field, Function<O, F> getter) {
    public static <O> Codec<O> create(Function<Instance<O>, ? extends Codec<O>> builder) {
        return builder.apply(new Instance<>());
    }

    <T> DataResult<T> encode(DynamicOps<T> ops, T map, O input) {
        return field.codec().encodeStart(ops, getter.apply(input)).flatMap(v -> ops.mergeToMap(map, ops.createString(field.name()), v));
    }

    <T> DataResult<F> decode(DynamicOps<T> ops, T map) {
        return ops.get(map, field.name()).flatMap(v -> field.codec().parse(ops, v));
    }

    public static final class Instance<O> {
        /**
         * Only two-field groups exist here, where the real Instance.group takes from one to
         * sixteen fields.
         */
        public <F1, F2> P2<O, F1, F2> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2) {
            return new P2<>(f1, f2);
        }
    }

    public record P2<O, F1, F2>(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2) {
        public Codec<O> apply(Instance<O> instance, BiFunction<F1, F2, O> constructor) {
            return new Codec<>() {
                @Override
                public <T> DataResult<T> encodeStart(DynamicOps<T> ops, O input) {
                    return f1.encode(ops, ops.emptyMap(), input).flatMap(m -> f2.encode(ops, m, input));
                }

                @Override
                public <T> DataResult<O> parse(DynamicOps<T> ops, T input) {
                    return f1.decode(ops, input).flatMap(a -> f2.decode(ops, input).map(b -> constructor.apply(a, b)));
                }
            };
        }
    }
}
