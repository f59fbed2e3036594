// Stand-in for DataFixerUpper's MapCodec.
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.function.Function;
import net.minecraft.nbt.CompoundTag;

public abstract class MapCodec<A> {
    public abstract void encode(A value, CompoundTag into);

    public abstract A decode(CompoundTag from);

    public static <A> MapCodec<A> unit(A value) {
        return new MapCodec<>() {
            public void encode(A ignored, CompoundTag into) { }
            public A decode(CompoundTag from) { return value; }
        };
    }

    public Codec<A> codec() {
        // A non-compound tag throws on decode; DataFixerUpper returns an error instead.
        return Codec.of(value -> {
            CompoundTag tag = new CompoundTag();
            encode(value, tag);
            return tag;
        }, tag -> decode((CompoundTag) tag));
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return new RecordCodecBuilder<>(this, getter); }
}
