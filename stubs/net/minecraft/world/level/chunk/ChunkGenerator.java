// Stand-in for Minecraft's ChunkGenerator.
package net.minecraft.world.level.chunk;
import com.mojang.serialization.*;
import java.util.*;
import java.util.concurrent.*;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.levelgen.*;
import net.minecraft.world.level.levelgen.blending.*;
public abstract class ChunkGenerator {
	final BiomeSource biomeSource;
	public ChunkGenerator(BiomeSource biomeSource) { this.biomeSource = biomeSource; }
	public BiomeSource getBiomeSource() { return biomeSource; }
	protected abstract MapCodec<? extends ChunkGenerator> codec();
	public abstract CompletableFuture<ChunkAccess> fillFromNoise(Blender blender, RandomState random, StructureManager structures, ChunkAccess chunk);
	/**
	 * Minecraft leaves these abstract; here the base height is the minimum Y and the column null.
	 */
	public int getBaseHeight(int x, int z, Heightmap.Types type, LevelHeightAccessor level, RandomState random) { return getMinY(); }
	public NoiseColumn getBaseColumn(int x, int z, LevelHeightAccessor height, RandomState random) { return null; }
	public void buildSurface(WorldGenRegion level, StructureManager structures, RandomState random, ChunkAccess chunk) {}
	public void applyCarvers(WorldGenRegion level, long seed, RandomState random, BiomeManager biomeManager, StructureManager structures, ChunkAccess chunk, GenerationStep.Carving step) {}
	public void spawnOriginalMobs(WorldGenRegion level) {}
	/**
	 * Fixed here; in Minecraft each generator supplies these values.
	 */
	public int getMinY() { return 0; }
	public int getGenDepth() { return 384; }
	public int getSeaLevel() { return 63; }
	public int getSpawnHeight(LevelHeightAccessor level) { return 64; }
	public void addDebugScreenInfo(List<String> info, RandomState random, BlockPos pos) {}
}
