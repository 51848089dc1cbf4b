// Stand-in for Minecraft's AbstractClientPlayer.
package net.minecraft.client.player;
import net.minecraft.client.resources.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
public abstract class AbstractClientPlayer extends Player {
	protected AbstractClientPlayer(Level level, Player of) {
		super(level);
		setUUID(of.getUUID());
		setXRot(of.getXRot());
		yBodyRot = yBodyRotO = of.getYRot();
	}
	/**
	 * Always the default wide skin here, while Minecraft returns the player's own skin.
	 */
	public PlayerSkin getSkin() { return new PlayerSkin(ResourceLocation.withDefaultNamespace("textures/entity/player/wide/steve.png")); }
}
