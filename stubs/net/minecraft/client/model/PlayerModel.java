// Stand-in for Minecraft's PlayerModel.
package net.minecraft.client.model;
import net.minecraft.client.model.geom.*;
import net.minecraft.world.entity.*;
public class PlayerModel<T extends LivingEntity> {
	public final ModelPart head = new ModelPart("head"), hat = new ModelPart("hat");
}
