// Stand-in for Minecraft 26.1's ServerLevel.
package net.minecraft.server.level;

import java.util.ArrayList;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.*;

public class ServerLevel extends Level implements WorldGenLevel {
    private final long seed;

    public ServerLevel(long seed) {
        super(new ArrayList<>(), false);
        this.seed = seed;
    }

    public ServerLevel getLevel() { return this; }
    public long getSeed() { return seed; }
    /**
     * Ticks only entities, from a copy, unlike Minecraft's full level tick.
     */
    public void tick() { new ArrayList<>(entities).forEach(Entity::tick); }
}
