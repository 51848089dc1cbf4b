// Stand-in for Minecraft's PlayerRenderer.
package net.minecraft.client.renderer.entity.player;
import net.minecraft.client.model.*;
import net.minecraft.client.player.*;
public class PlayerRenderer {
	final PlayerModel<AbstractClientPlayer> model = new PlayerModel<>();
	public PlayerModel<AbstractClientPlayer> getModel() { return model; }
}
