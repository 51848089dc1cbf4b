// Stand-in for Minecraft's NoiseColumn.
package net.minecraft.world.level;
import net.minecraft.world.level.block.state.*;
public final class NoiseColumn {
	public NoiseColumn(int minY, BlockState[] column) {}
}
