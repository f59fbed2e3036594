// Stand-in for Minecraft 26.1's SubmitNodeCollector: records what is submitted.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import net.minecraft.client.model.Model;
import net.minecraft.client.renderer.rendertype.RenderType;
import org.joml.Matrix4f;

public class SubmitNodeCollector {
    public final List<Submit> submits;
    private final int order;

    public SubmitNodeCollector() { this(new ArrayList<>(), 0); }

    private SubmitNodeCollector(List<Submit> submits, int order) {
        this.submits = submits;
        this.order = order;
    }

    public SubmitNodeCollector order(int order) { return new SubmitNodeCollector(submits, order); }

    public <S> void submitModel(Model<? super S> model, S state, PoseStack poseStack, RenderType renderType, int lightCoords, int overlayCoords, int tintColor, Object sprite, int outlineColor, Object crumblingOverlay) {
        // Keeps only the order, model, render type, tint and a copy of the current pose; the
        // light, overlay, sprite, outline and crumbling arguments are dropped.
        submits.add(new Submit(order, model, renderType, tintColor, new Matrix4f(poseStack.last().pose())));
    }

    public <S> void submitModel(Model<? super S> model, S state, PoseStack poseStack, RenderType renderType, int lightCoords, int overlayCoords, int outlineColor, Object crumblingOverlay) {
        submitModel(model, state, poseStack, renderType, lightCoords, overlayCoords, -1, null, outlineColor, crumblingOverlay);
    }

    public record Submit(int order, Model<?> model, RenderType renderType, int tint, Matrix4f pose) { }
}
