// Stand-in for Minecraft's BlockGetter.
package net.minecraft.world.level;
import net.minecraft.core.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.material.*;
public interface BlockGetter extends LevelHeightAccessor {
	BlockState getBlockState(BlockPos pos);
	default FluidState getFluidState(BlockPos pos) { return getBlockState(pos).getFluidState(); }
	/**
	 * Always null; Minecraft leaves it abstract.
	 */
	default Object getBlockEntity(BlockPos pos) { return null; }
}
