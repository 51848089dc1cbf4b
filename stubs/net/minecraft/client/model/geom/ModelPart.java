// Stand-in for Minecraft's ModelPart.
package net.minecraft.client.model.geom;
import com.mojang.blaze3d.vertex.*;
import standin.*;
public final class ModelPart {
	public float x, y, z, xRot, yRot, zRot;
	final String name;
	public ModelPart(String name) { this.name = name; }
	public void setPos(float x, float y, float z) { this.x = x; this.y = y; this.z = z; }
	public PartPose storePose() { return new PartPose(x, y, z, xRot, yRot, zRot); }
	public void loadPose(PartPose p) { setPos(p.x(), p.y(), p.z()); xRot = p.xRot(); yRot = p.yRot(); zRot = p.zRot(); }
	public void copyFrom(ModelPart o) { loadPose(o.storePose()); }
	/**
	 * Records only the name here, while Minecraft draws the part's cubes and children.
	 */
	public void render(PoseStack pose, Object consumer, int light, int overlay) { Game.DRAWN.add(name); }
}
