// Stand-in for DataFixerUpper's Codec: converts a value to and from the game's NBT tags.
package com.mojang.serialization;

import java.util.function.Function;
import net.minecraft.nbt.*;

public interface Codec<A> {
    Codec<Integer> INT = of(NumericTag::new, tag -> ((NumericTag) tag).value().intValue());
    Codec<Float> FLOAT = of(NumericTag::new, tag -> ((NumericTag) tag).value().floatValue());
    Codec<String> STRING = of(StringTag::new, tag -> ((StringTag) tag).value());

    Tag encode(A value);

    /**
     * Returns plain values, not DataResult, so a mismatched tag throws instead.
     */
    A decode(Tag tag);

    static <A> Codec<A> of(Function<A, Tag> encoder, Function<Tag, A> decoder) {
        return new Codec<>() {
            public Tag encode(A value) { return encoder.apply(value); }
            public A decode(Tag tag) { return decoder.apply(tag); }
        };
    }

    default <B> Codec<B> xmap(Function<A, B> to, Function<B, A> from) { return of(value -> encode(from.apply(value)), tag -> to.apply(decode(tag))); }

    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>() {
            public void encode(A value, CompoundTag into) { into.put(name, Codec.this.encode(value)); }
            public A decode(CompoundTag from) { return Codec.this.decode(from.get(name)); }
        };
    }
}
