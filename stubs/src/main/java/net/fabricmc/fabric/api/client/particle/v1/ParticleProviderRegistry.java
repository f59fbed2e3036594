// Stand-in for Fabric API's ParticleProviderRegistry.
package net.fabricmc.fabric.api.client.particle.v1;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.core.particles.*;

public class ParticleProviderRegistry {
    private static final ParticleProviderRegistry INSTANCE = new ParticleProviderRegistry();

    public static ParticleProviderRegistry getInstance() { return INSTANCE; }

    public <T extends ParticleOptions> void register(ParticleType<T> type, ParticleProvider<T> provider) {
        // Fills the engine map now; Fabric defers until it loads.
        Minecraft.getInstance().particleEngine.providers.put(type, provider);
    }
}
