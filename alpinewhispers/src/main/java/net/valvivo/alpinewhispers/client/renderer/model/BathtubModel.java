/*
 * Builds and draws the bathtub model. createBodyLayer defines a basin mesh and two small knob
 * cubes on a 128 by 64 texture, and the constructor looks those parts up by the same names.
 * renderToBuffer draws all three with the caller's pose, light, overlay and colour. The knob angle
 * drawn is whatever setKnobs last set on the knob parts, so a caller sets it before each render.
 */
package net.valvivo.alpinewhispers.client.renderer.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.util.Mth;
import net.valvivo.alpinewhispers.AlpineWhispers;

/**
 * Tub basin two blocks long round the renderer's water and its two tap knobs, in model space
 * centred on the foot block (y grows downwards, 24 is the floor).
 */
public class BathtubModel extends Model {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(AlpineWhispers.identifier("bathtub"), "main");

    private final ModelPart body;
    private final ModelPart leftKnob;
    private final ModelPart rightKnob;

    public BathtubModel(ModelPart root) {
        // Back faces are not culled, so the basin's inner faces still show when seen from inside
        // the tub.
        super(RenderType::entityCutoutNoCull);
        // These names must match the ones given in createBodyLayer; getChild throws on a name the
        // root does not have.
        this.body = root.getChild("body");
        this.leftKnob = root.getChild("left_knob");
        this.rightKnob = root.getChild("right_knob");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        // Two side walls 3 wide (x -8..-5 and 5..8) run z -24..8, which is two blocks. Two end
        // walls 10 wide close the ends at z -24..-21 and 5..8. A slab fills the floor from y 16.4
        // down to 24, so the basin inside is 10 by 26 and 7.4 deep.
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0).addBox(-8.0F, 9.0F, -24.0F, 3.0F, 15.0F, 32.0F)
                .addBox(5.0F, 9.0F, -24.0F, 3.0F, 15.0F, 32.0F).addBox(-5.0F, 9.0F, -24.0F, 10.0F, 15.0F, 3.0F)
                .addBox(-5.0F, 9.0F, 5.0F, 10.0F, 15.0F, 3.0F).addBox(-5.0F, 16.4F, -21.0F, 10.0F, 7.6F, 26.0F), PartPose.ZERO);
        // Each knob is a 2-unit cube centred on its pivot, so yRot spins it in place. The pivot at
        // y 8 sits just above the wall tops at 9, and z -22.5 sits over the end wall.
        root.addOrReplaceChild("left_knob", CubeListBuilder.create().texOffs(0, 0).addBox(-1.0F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F), PartPose.offset(-3.0F, 8.0F, -22.5F));
        root.addOrReplaceChild("right_knob", CubeListBuilder.create().texOffs(0, 0).addBox(-1.0F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F), PartPose.offset(3.0F, 8.0F, -22.5F));
        return LayerDefinition.create(mesh, 128, 64);
    }

    /**
     * Turns the knobs by a quarter turn at 1, in opposite directions.
     */
    public void setKnobs(float turn) {
        // For example, turn 1 gives π/2 (90 degrees) and turn 0.5 gives 45 degrees.
        leftKnob.yRot = turn * Mth.PI / 2.0F;
        rightKnob.yRot = -turn * Mth.PI / 2.0F;
    }

    @Override
    public void renderToBuffer(PoseStack pose, VertexConsumer buffer, int light, int overlay, int color) {
        body.render(pose, buffer, light, overlay, color);
        leftKnob.render(pose, buffer, light, overlay, color);
        rightKnob.render(pose, buffer, light, overlay, color);
    }
}
