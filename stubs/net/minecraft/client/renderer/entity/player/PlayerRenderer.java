// Stand-in for Minecraft's PlayerRenderer.
package net.minecraft.client.renderer.entity.player;
import net.minecraft.client.model.*;
import net.minecraft.client.player.*;
public record PlayerRenderer(PlayerModel<AbstractClientPlayer> getModel) {
	public PlayerRenderer() { this(new PlayerModel<>()); }
}
