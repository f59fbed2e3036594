// Stand-in for DataFixerUpper's RecordCodecBuilder.
package com.mojang.serialization.codecs;

import com.mojang.serialization.MapCodec;
import java.util.function.*;
import net.minecraft.nbt.CompoundTag;

public final class RecordCodecBuilder<O, F> {
    private final MapCodec<F> field;
    private final Function<O, F> getter;

    public RecordCodecBuilder(MapCodec<F> field, Function<O, F> getter) {
        this.field = field;
        this.getter = getter;
    }

    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, MapCodec<O>> builder) { return builder.apply(new Instance<>()); }

    public static final class Instance<O> {
        /**
         * Only two-field groups exist here; DataFixerUpper's group accepts up to sixteen.
         */
        public <A, B> P2<O, A, B> group(RecordCodecBuilder<O, A> first, RecordCodecBuilder<O, B> second) { return new P2<>(first, second); }
    }

    public record P2<O, A, B>(RecordCodecBuilder<O, A> first, RecordCodecBuilder<O, B> second) {
        public MapCodec<O> apply(Instance<O> instance, BiFunction<A, B, O> constructor) {
            return new MapCodec<>() {
                public void encode(O value, CompoundTag into) {
                    first.field.encode(first.getter.apply(value), into);
                    second.field.encode(second.getter.apply(value), into);
                }

                public O decode(CompoundTag from) { return constructor.apply(first.field.decode(from), second.field.decode(from)); }
            };
        }
    }
}
