// Stand-in for NeoForge's RenderPlayerEvent.
package net.neoforged.neoforge.client.event;
import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.player.*;
import net.minecraft.world.entity.player.*;
import net.neoforged.bus.api.*;
public abstract class RenderPlayerEvent extends Event {
	public static class Pre extends RenderPlayerEvent implements ICancellableEvent {
		final Player player;
		final PlayerRenderer renderer;
		final float partialTick;
		final PoseStack poseStack;
		final MultiBufferSource buffer;
		final int packedLight;
		public Pre(Player player, PlayerRenderer renderer, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
			this.player = player; this.renderer = renderer; this.partialTick = partialTick; this.poseStack = poseStack; this.buffer = buffer; this.packedLight = packedLight;
		}
		public Player getEntity() { return player; }
		public PlayerRenderer getRenderer() { return renderer; }
		public float getPartialTick() { return partialTick; }
		public PoseStack getPoseStack() { return poseStack; }
		public MultiBufferSource getMultiBufferSource() { return buffer; }
		public int getPackedLight() { return packedLight; }
	}
}
