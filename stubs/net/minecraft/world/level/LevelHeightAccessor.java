// Stand-in for Minecraft's LevelHeightAccessor.
package net.minecraft.world.level;
import net.minecraft.core.*;
public interface LevelHeightAccessor {
	int getMinBuildHeight();
	int getHeight();
	default int getMaxBuildHeight() { return getMinBuildHeight() + getHeight(); }
	default boolean isOutsideBuildHeight(BlockPos pos) { return pos.getY() < getMinBuildHeight() || pos.getY() >= getMaxBuildHeight(); }
}
