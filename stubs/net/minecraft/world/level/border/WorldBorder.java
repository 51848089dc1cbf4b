// Stand-in for Minecraft's WorldBorder.
package net.minecraft.world.level.border;
import net.minecraft.core.*;
public class WorldBorder {
	/**
	 * Bounds never change here, unlike Minecraft's.
	 */
	public boolean isWithinBounds(BlockPos pos) { return Math.abs(pos.getX() + 0.5) < 29999984 && Math.abs(pos.getZ() + 0.5) < 29999984; }
}
