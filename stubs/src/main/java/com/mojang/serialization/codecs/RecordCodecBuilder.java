// Stand-in for DataFixerUpper's RecordCodecBuilder: one-field groups, decoding only.
package com.mojang.serialization.codecs;

import java.util.function.*;

import com.mojang.serialization.*;

public final class RecordCodecBuilder<O, F> {
    private final MapCodec<F> codec;

    /**
     * The getter is dropped, so nothing built here can encode, whereas DataFixerUpper's builder
     * keeps it for encoding.
     */
    public RecordCodecBuilder(Function<O, F> getter, MapCodec<F> codec) {
        this.codec = codec;
    }

    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, ? extends MapCodec<O>> builder) {
        return builder.apply(new Instance<>());
    }

    public static final class Instance<O> {
        public <F1> P1<O, F1> group(RecordCodecBuilder<O, F1> f1) { return new P1<>(f1); }
    }

    public record P1<O, F1>(RecordCodecBuilder<O, F1> f1) {
        public MapCodec<O> apply(Instance<O> instance, Function<F1, O> constructor) {
            return new MapCodec<>() {
                @Override
                public <T> DataResult<O> decode(DynamicOps<T> ops, T input) {
                    return f1.codec.decode(ops, input).map(constructor);
                }
            };
        }
    }
}
