// Stand-in for Minecraft 26.1's Particle.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;

public abstract class Particle {
    protected final ClientLevel level;
    public float rCol = 1.0F;
    public float gCol = 1.0F;
    public float bCol = 1.0F;

    /**
     * The position is dropped here; the game's particle keeps it in its x, y and z fields.
     */
    protected Particle(ClientLevel level, double x, double y, double z) {
        this.level = level;
    }

    public void setColor(float r, float g, float b) {
        rCol = r;
        gCol = g;
        bCol = b;
    }
}
