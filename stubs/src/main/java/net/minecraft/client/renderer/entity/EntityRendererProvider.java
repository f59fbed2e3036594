// Stand-in for Minecraft 26.1's EntityRendererProvider and its Context.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.*;

public interface EntityRendererProvider {
    class Context {
        /**
         * A fresh set, not the game's shared one.
         */
        private final EntityModelSet modelSet = new EntityModelSet();

        public EntityModelSet getModelSet() { return modelSet; }
        public ModelPart bakeLayer(ModelLayerLocation layer) { return modelSet.bakeLayer(layer); }
    }
}
