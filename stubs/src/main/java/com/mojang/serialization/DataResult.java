// Stand-in for DataFixerUpper's DataResult (not the real class): a value or an error message.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

public final class DataResult<R> {
    private final R result;
    private final String error;

    private DataResult(R result, String error) {
        this.result = result;
        this.error = error;
    }

    public static <R> DataResult<R> success(R result) {
        return new DataResult<>(result, null);
    }

    public static <R> DataResult<R> error(Supplier<String> message) {
        return new DataResult<>(null, message.get());
    }

    public Optional<R> result() {
        return Optional.ofNullable(result);
    }

    public <R2> DataResult<R2> map(Function<? super R, ? extends R2> function) {
        return error != null ? new DataResult<>(null, error) : success(function.apply(result));
    }

    public <R2> DataResult<R2> flatMap(Function<? super R, DataResult<R2>> function) {
        return error != null ? new DataResult<>(null, error) : function.apply(result);
    }

    /**
     * allowPartial is ignored and every error throws; the real DataResult returns the partial
     * result when allowed.
     */
    public R getOrThrow(boolean allowPartial, Consumer<String> onError) {
        if (error == null) return result;
        onError.accept(error);
        throw new RuntimeException(error);
    }
}
