// Stand-in for Minecraft's BlockRenderDispatcher.
package net.minecraft.client.renderer.block;
import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.*;
import net.minecraft.world.level.block.state.*;
import standin.*;
public class BlockRenderDispatcher {
	/**
	 * Records the state here, while Minecraft renders the block model.
	 */
	public void renderSingleBlock(BlockState state, PoseStack pose, MultiBufferSource buffer, int light, int overlay) { Game.DRAWN.add(state.toString()); }
}
