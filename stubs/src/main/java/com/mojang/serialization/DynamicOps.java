// Stand-in for DataFixerUpper's DynamicOps (not the real class).
package com.mojang.serialization;

public interface DynamicOps<T> {
    T createString(String value);

    T createInt(int value);

    DataResult<String> getStringValue(T input);

    DataResult<Number> getNumberValue(T input);

    T emptyMap();

    DataResult<T> mergeToMap(T map, T key, T value);

    DataResult<T> get(T input, String key);
}
