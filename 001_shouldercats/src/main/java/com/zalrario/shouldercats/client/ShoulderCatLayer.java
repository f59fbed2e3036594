/*
 * Draws up to two sitting cats, one per shoulder, as an extra layer on the player model. submit
 * reads each shoulder's texture, collar color and baby flag from the render state through
 * ShoulderCatRenderStateAccess. For the local player it replaces a side's values with the
 * client-side CatShoulderDataHolder data whenever the holder reports a cat there. Each non-null
 * texture goes to submitOnShoulder, which pushes the pose, positions the cat and builds a fresh
 * CatRenderState that copies the avatar's animation values. It then picks the adult or baby
 * models, submits the body and, when a color is set, a tinted collar, and pops the pose. The
 * static parse helpers turn stored path strings and color ids into an Identifier and a DyeColor,
 * where null means there is nothing to draw.
 */
package com.zalrario.shouldercats.client;

import com.zalrario.shouldercats.shoulder.CatShoulderDataHolder;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.SharedConstants;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.Model;
import net.minecraft.client.model.animal.feline.AbstractFelineModel;
import net.minecraft.client.model.animal.feline.AdultCatModel;
import net.minecraft.client.model.animal.feline.BabyCatModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.player.PlayerModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.client.renderer.entity.state.CatRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;

public class ShoulderCatLayer extends RenderLayer<AvatarRenderState, PlayerModel> {

    /**
     * One collar texture serves both the adult and the baby collar models; the per-cat dye color
     * tints it at submit time.
     */
    private static final Identifier CAT_COLLAR_LOCATION =
        Identifier.withDefaultNamespace("textures/entity/cat/cat_collar.png");
    /**
     * A scale of 1.0 and a Y offset of 0.0 make their later translate and scale calls leave the
     * pose unchanged.
     */
    private static final float CAT_MODEL_SCALE = 1.0F;
    private static final float CAT_MODEL_Y_OFFSET = 0.0F;
    /**
     * Used only for baby cats on the game versions that shouldercats$usesNewBabyModel matches; it
     * moves the cat 0.15 units along negative Z.
     */
    private static final float BABY_CAT_26_1_FORWARD_OFFSET = -0.15F;

    /**
     * The models are baked once in the constructor and reused for every frame and both shoulders;
     * each cat only swaps the state it is given.
     */
    private final AdultCatModel baseModel;
    private final AdultCatModel collarModel;
    private final BabyCatModel babyBaseModel;
    private final BabyCatModel babyCollarModel;

    public ShoulderCatLayer(
        RenderLayerParent<AvatarRenderState, PlayerModel> parent,
        EntityModelSet models
    ) {
        super(parent);
        this.baseModel = new AdultCatModel(models.bakeLayer(ModelLayers.CAT));
        this.collarModel = new AdultCatModel(models.bakeLayer(ModelLayers.CAT_COLLAR));
        this.babyBaseModel = new BabyCatModel(models.bakeLayer(ModelLayers.CAT_BABY));
        this.babyCollarModel = new BabyCatModel(models.bakeLayer(ModelLayers.CAT_BABY_COLLAR));
    }

    @Override
    public void submit(
        PoseStack poseStack,
        SubmitNodeCollector submitNodeCollector,
        int lightCoords,
        AvatarRenderState avatarRenderState,
        float yRot,
        float xRot
    ) {
        // The cast throws ClassCastException if the render state does not implement the access
        // interface.
        ShoulderCatRenderStateAccess access = (ShoulderCatRenderStateAccess) avatarRenderState;

        Identifier leftCat = access.shouldercats$getLeftTexture();
        DyeColor leftCollar = access.shouldercats$getLeftCollarColor();
        boolean leftBaby = access.shouldercats$isLeftBaby();
        Identifier rightCat = access.shouldercats$getRightTexture();
        DyeColor rightCollar = access.shouldercats$getRightCollarColor();
        boolean rightBaby = access.shouldercats$isRightBaby();

        // For the local player, prefer the client-side shoulder data over the render state
        if (shouldercats$isLocalAvatar(avatarRenderState)
            && Minecraft.getInstance().player instanceof CatShoulderDataHolder holder
            && holder.shouldercats$hasLeftCat()) {
            // The override happens only when the holder reports a cat on this side. If the stored
            // path is null or empty, parseTexture returns null and this shoulder is skipped, even
            // though the holder says a cat is present.
            leftCat = shouldercats$parseTexture(holder.shouldercats$getLeftTexturePath());
            leftCollar = shouldercats$parseCollar(holder.shouldercats$getLeftCollarColorId());
            leftBaby = holder.shouldercats$isLeftBaby();
        }

        if (shouldercats$isLocalAvatar(avatarRenderState)
            && Minecraft.getInstance().player instanceof CatShoulderDataHolder holder
            && holder.shouldercats$hasRightCat()) {
            rightCat = shouldercats$parseTexture(holder.shouldercats$getRightTexturePath());
            rightCollar = shouldercats$parseCollar(holder.shouldercats$getRightCollarColorId());
            rightBaby = holder.shouldercats$isRightBaby();
        }

        // A null texture means no cat on that shoulder, so nothing is submitted for it.
        if (leftCat != null) {
            this.submitOnShoulder(
                poseStack,
                submitNodeCollector,
                lightCoords,
                avatarRenderState,
                leftCat,
                leftCollar,
                leftBaby,
                true
            );
        }

        if (rightCat != null) {
            // The same path as the left cat, with false selecting the mirrored right-side offsets.
            this.submitOnShoulder(
                poseStack,
                submitNodeCollector,
                lightCoords,
                avatarRenderState,
                rightCat,
                rightCollar,
                rightBaby,
                false
            );
        }
    }

    private void submitOnShoulder(
        PoseStack poseStack,
        SubmitNodeCollector submitNodeCollector,
        int lightCoords,
        AvatarRenderState avatarRenderState,
        Identifier catTexture,
        DyeColor collarColor,
        boolean baby,
        boolean leftShoulder
    ) {
        AbstractFelineModel<CatRenderState> catModel;
        AbstractFelineModel<CatRenderState> collarLayerModel;

        // Paired with popPose at the end so that the shoulder translation, rotation and scale do
        // not carry over to the next cat or to later layers.
        poseStack.pushPose();
        this.shouldercats$applyCatShoulderPose(
            poseStack,
            avatarRenderState.isCrouching,
            leftShoulder,
            baby
        );

        // A new state is built for each call, and the copied animation fields make the cat's
        // animation follow the player's timing; isSitting requests the sitting pose.
        CatRenderState catState = new CatRenderState();
        catState.ageInTicks = avatarRenderState.ageInTicks;
        catState.walkAnimationPos = avatarRenderState.walkAnimationPos;
        catState.walkAnimationSpeed = avatarRenderState.walkAnimationSpeed;
        catState.xRot = avatarRenderState.xRot;
        catState.yRot = avatarRenderState.yRot;
        catState.bodyRot = avatarRenderState.bodyRot;
        catState.scale = 1.0F;
        // For a baby cat, ageScale is 0.5 and isBaby is true, so both flags agree with the baby
        // model chosen below.
        catState.ageScale = baby ? 0.5F : 1.0F;
        catState.isBaby = baby;
        catState.texture = catTexture;
        catState.isSitting = true;
        catState.collarColor = collarColor;

        if (baby) {
            catModel = this.babyBaseModel;
            collarLayerModel = this.babyCollarModel;
        } else {
            catModel = this.baseModel;
            collarLayerModel = this.collarModel;
        }

        // The body and the collar share catState and the same pose, and they pass on the avatar's
        // outline color so the cat matches the player's outline.
        submitNodeCollector.submitModel(
            catModel,
            catState,
            poseStack,
            catModel.renderType(catTexture),
            lightCoords,
            OverlayTexture.NO_OVERLAY,
            avatarRenderState.outlineColor,
            null
        );

        // A null color, which parseCollar gives for any negative id, draws the cat without a
        // collar.
        if (collarColor != null) {
            this.coloredCutoutModelCopyLayerRender(
                collarLayerModel,
                CAT_COLLAR_LOCATION,
                poseStack,
                submitNodeCollector,
                lightCoords,
                catState,
                collarColor.getTextureDiffuseColor(),
                avatarRenderState.outlineColor
            );
        }

        poseStack.popPose();
    }

    private void shouldercats$applyCatShoulderPose(
        PoseStack poseStack,
        boolean crouching,
        boolean leftShoulder,
        boolean baby
    ) {
        // The X offset of ±0.41 picks the side and the 14-degree yaw is mirrored with it.
        // Crouching uses a Y of -1.08 instead of -1.32, a 0.24 difference.
        poseStack.translate(leftShoulder ? 0.41F : -0.41F, crouching ? -1.08F : -1.32F, 0.18F);
        poseStack.mulPose(Axis.YP.rotationDegrees(leftShoulder ? 14.0F : -14.0F));
        // The forward offset is applied only to baby cats on the listed version names. The shared
        // translate and scale that follow are no-ops with the current constants.
        if (baby && shouldercats$usesNewBabyModel()) {
            poseStack.translate(0.0F, CAT_MODEL_Y_OFFSET, BABY_CAT_26_1_FORWARD_OFFSET);
        }
        poseStack.translate(0.0F, CAT_MODEL_Y_OFFSET, 0.0F);
        poseStack.scale(CAT_MODEL_SCALE, CAT_MODEL_SCALE, CAT_MODEL_SCALE);
    }

    // Game versions whose baby cat model needs the extra forward offset
    private static boolean shouldercats$usesNewBabyModel() {
        // Exact string matches only; any other version name returns false and the baby cat keeps
        // the adult positioning.
        String version = SharedConstants.getCurrentVersion().name();
        return "26.1.1".equals(version) || "26.1.2".equals(version) || "26.2".equals(version);
    }

    private boolean shouldercats$isLocalAvatar(AvatarRenderState avatarRenderState) {
        Player player = Minecraft.getInstance().player;
        // Returns false when there is no client player, so the render-state values are then always
        // used.
        return player != null && player.getId() == avatarRenderState.id;
    }

    /**
     * A null or empty path gives null, meaning no cat. A non-empty path that tryParse rejects
     * falls back to the tabby texture, so an invalid stored path still renders a cat.
     */
    public static Identifier shouldercats$parseTexture(String texturePath) {
        if (texturePath == null || texturePath.isEmpty()) {
            return null;
        }
        Identifier parsed = Identifier.tryParse(texturePath);
        return parsed != null ? parsed : Identifier.withDefaultNamespace("textures/entity/cat/tabby.png");
    }

    public static DyeColor shouldercats$parseCollar(int collarColorId) {
        // Any negative id is the "no collar" marker; zero and above go to DyeColor.byId.
        if (collarColorId < 0) {
            return null;
        }
        return DyeColor.byId(collarColorId);
    }
}
