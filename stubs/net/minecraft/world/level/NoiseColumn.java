// Stand-in for Minecraft's NoiseColumn.
package net.minecraft.world.level;
import net.minecraft.world.level.block.state.*;
public final class NoiseColumn {
    private final int minY;
    private final BlockState[] column;
    public NoiseColumn(int minY, BlockState[] column) { this.minY = minY; this.column = column; }
}
