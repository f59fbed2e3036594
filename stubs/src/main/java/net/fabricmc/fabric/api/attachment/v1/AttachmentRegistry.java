// Stand-in for Fabric API's AttachmentRegistry: a type keeps its id and its persistent codec; the one world syncs nothing.
package net.fabricmc.fabric.api.attachment.v1;

import com.mojang.serialization.Codec;
import java.util.*;
import java.util.function.*;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.Identifier;

public class AttachmentRegistry {
    public static final Map<Identifier, AttachmentType<?>> TYPES = new HashMap<>();

    public static <A> AttachmentType<A> create(Identifier id, Consumer<Builder<A>> consumer) {
        Builder<A> builder = new Builder<>();
        consumer.accept(builder);
        AttachmentType<A> type = new AttachmentType<>(id, builder.codec);
        TYPES.put(id, type);
        return type;
    }

    public static class Builder<A> {
        private Codec<A> codec;

        /**
         * initializer and syncWith are ignored here; Fabric uses them for default values and
         * client syncing.
         */
        public Builder<A> initializer(Supplier<A> initializer) { return this; }
        public Builder<A> syncWith(StreamCodec<? super RegistryFriendlyByteBuf, A> codec, AttachmentSyncPredicate predicate) { return this; }

        public Builder<A> persistent(Codec<A> codec) {
            this.codec = codec;
            return this;
        }
    }
}
