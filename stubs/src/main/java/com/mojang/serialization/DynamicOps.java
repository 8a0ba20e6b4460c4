// Stand-in for DataFixerUpper's DynamicOps: only the reading members the codecs here call.
package com.mojang.serialization;

public interface DynamicOps<T> {
    DataResult<String> getStringValue(T input);

    DataResult<T> get(T input, String key);
}
