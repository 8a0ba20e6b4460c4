// Stand-in for DataFixerUpper's DynamicOps: only the reading members the codecs here call.
package com.mojang.serialization;

import java.util.stream.*;

public interface DynamicOps<T> {
    DataResult<String> getStringValue(T input);

    DataResult<Stream<T>> getStream(T input);

    DataResult<T> get(T input, String key);
}
