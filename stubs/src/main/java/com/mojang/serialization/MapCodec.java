// Stand-in for DataFixerUpper's MapCodec: decodes a value from the fields of a map-like input.
package com.mojang.serialization;

import java.util.function.*;

import com.mojang.serialization.codecs.*;

public abstract class MapCodec<A> {
    public abstract <T> DataResult<A> decode(DynamicOps<T> ops, T input);

    public static <A> MapCodec<A> unit(Supplier<A> value) {
        return new MapCodec<>() {
            @Override
            public <T> DataResult<A> decode(DynamicOps<T> ops, T input) { return DataResult.success(value.get()); }
        };
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return new RecordCodecBuilder<>(getter, this);
    }
}
