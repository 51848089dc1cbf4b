// Stand-in for Minecraft's Heightmap: the first free y of each column.
package net.minecraft.world.level.levelgen;
import java.util.*;
import net.minecraft.world.level.block.state.*;
public class Heightmap {
    private final int[] heights = new int[256];
    public Heightmap(int minY) { Arrays.fill(heights, minY); }
    public boolean update(int x, int y, int z, BlockState state) {
        int i = (z & 15) * 16 + (x & 15);
        if (state.isAir() || y < heights[i]) return false;
        heights[i] = y + 1;
        return true;
    }
    public enum Types { WORLD_SURFACE_WG, OCEAN_FLOOR_WG, MOTION_BLOCKING_NO_LEAVES }
}
