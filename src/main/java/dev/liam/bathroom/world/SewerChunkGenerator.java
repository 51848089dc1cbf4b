/*
 * Builds a fixed sewer layout without noise or seed: blockAt maps any world coordinate to one
 * block. fillFromNoise writes those blocks into each chunk, and getBaseColumn builds the same
 * answer one column at a time, so placed terrain and column queries agree. Between bedrock layers,
 * a brick floor at y 32 and a roof at y 40 enclose 7-wide tunnels that repeat every 24 blocks,
 * plus an open square hub around the origin. Surface, carver and mob-spawn steps do nothing, so
 * the filled terrain stays as computed.
 */
package dev.liam.bathroom.world;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.WorldGenRegion;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.NoiseColumn;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.biome.BiomeManager;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.blending.Blender;

/**
 * Deterministic sewer terrain: every block is computed from world coordinates,
 * giving a grid of tunnels with water channels and a central hub.
 */
public final class SewerChunkGenerator extends ChunkGenerator {
    /**
     * Only the biome source is serialized; the layout itself needs no settings.
     */
    public static final MapCodec<SewerChunkGenerator> CODEC = RecordCodecBuilder.mapCodec(instance ->
        instance.group(BiomeSource.CODEC.fieldOf("biome_source").forGetter(ChunkGenerator::getBiomeSource))
            .apply(instance, SewerChunkGenerator::new));
    /**
     * Floor layer; it is also reported as sea level, and spawn height is one above it.
     */
    public static final int FLOOR = 32;
    public static final int ROOF = 40;
    /**
     * Total height from y 0; layers 0 and 127 are bedrock.
     */
    public static final int DEPTH = 128;

    public SewerChunkGenerator(BiomeSource source) { super(source); }

    @Override protected MapCodec<? extends ChunkGenerator> codec() { return CODEC; }
    /**
     * Depends only on its arguments, so any chunk or column can be computed on its own. Checks run
     * in order: bedrock, floor, open air, roof, walls, then stone everywhere else, both below the
     * floor and above the roof.
     */
    public static BlockState blockAt(int x, int y, int z) {
        if (y == 0 || y == DEPTH - 1) return Blocks.BEDROCK.defaultBlockState();

        // The hub is the 23 by 23 square from -11 to 11 on both axes and is open regardless of the
        // tunnel grid.
        boolean hub = Math.abs(x) <= 11 && Math.abs(z) <= 11;
        // floorMod keeps u and v in 0..23 for negative coordinates too, e.g. x = -5 gives u = 19
        // where % would give -5.
        int u = Math.floorMod(x, 24);
        int v = Math.floorMod(z, 24);
        // A tunnel runs wherever either offset is 0..6, giving 7-wide corridors crossing every 24
        // blocks.
        boolean tunnel = u <= 6 || v <= 6;

        if (y == FLOOR) {
            // Water fills the middle three floor blocks of each tunnel, offsets 2..4, except
            // inside the hub; e.g. x = 27 gives u = 3 and water, while x = 3 lies in the hub and
            // stays brick.
            boolean channel = !hub && ((u >= 2 && u <= 4) || (v >= 2 && v <= 4));
            return (channel ? Blocks.WATER : Math.floorMod(x + z, 7) == 0 ? Blocks.MOSSY_STONE_BRICKS : Blocks.STONE_BRICKS).defaultBlockState();
        }
        if (y > FLOOR && y < ROOF && (hub || tunnel)) return Blocks.AIR.defaultBlockState();
        if (y == ROOF) {
            // Hub lanterns sit on a 6-block lattice; elsewhere a lantern sits where one offset is
            // 1 and the other 0, two per 24 by 24 cell.
            boolean light = hub ? Math.floorMod(x, 6) == 0 && Math.floorMod(z, 6) == 0 : (u == 1 && v == 0) || (v == 1 && u == 0);
            return (light ? Blocks.SEA_LANTERN : Blocks.STONE_BRICKS).defaultBlockState();
        }
        // Remaining mid-height blocks outside the open space form the walls; at y 35 every fifth
        // diagonal is cracked.
        if (y > FLOOR && y < ROOF) {
            return (y == FLOOR + 3 && Math.floorMod(x + z, 5) == 0 ? Blocks.CRACKED_STONE_BRICKS : Blocks.MOSSY_STONE_BRICKS).defaultBlockState();
        }
        return Blocks.STONE.defaultBlockState();
    }
    @Override
    public CompletableFuture<ChunkAccess> fillFromNoise(Blender blender, RandomState random, StructureManager structures, ChunkAccess chunk) {
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        // Heightmaps are updated for each placed block so they match the written terrain.
        Heightmap floor = chunk.getOrCreateHeightmapUnprimed(Heightmap.Types.OCEAN_FLOOR_WG);
        Heightmap surface = chunk.getOrCreateHeightmapUnprimed(Heightmap.Types.WORLD_SURFACE_WG);
        // blockAt gets world coordinates, while the chunk is written with local x and z in 0..15.
        for (int y = 0; y < DEPTH; y++) for (int x = 0; x < 16; x++) for (int z = 0; z < 16; z++) {
            BlockState state = blockAt(chunk.getPos().getMinBlockX() + x, y, chunk.getPos().getMinBlockZ() + z);
            // Air is skipped, so those cells are left as they are rather than written.
            if (state.isAir()) continue;
            chunk.setBlockState(pos.set(x, y, z), state, false);
            floor.update(x, y, z, state);
            surface.update(x, y, z, state);
        }
        // All work is done synchronously, so an already completed future is returned.
        return CompletableFuture.completedFuture(chunk);
    }

    /**
     * Reports the full depth for every column and heightmap type, not the actual top block.
     */
    @Override public int getBaseHeight(int x, int z, Heightmap.Types type, LevelHeightAccessor level, RandomState random) { return DEPTH; }
    @Override public NoiseColumn getBaseColumn(int x, int z, LevelHeightAccessor height, RandomState random) {
        BlockState[] column = new BlockState[DEPTH];
        for (int y = 0; y < DEPTH; y++) column[y] = blockAt(x, y, z);
        return new NoiseColumn(0, column);
    }
    @Override public void buildSurface(WorldGenRegion level, StructureManager structures, RandomState random, ChunkAccess chunk) {}
    @Override public void applyCarvers(WorldGenRegion level, long seed, RandomState random, BiomeManager biomeManager, StructureManager structures, ChunkAccess chunk, GenerationStep.Carving step) {}
    @Override public void spawnOriginalMobs(WorldGenRegion level) {}
    @Override public int getMinY() { return 0; }
    @Override public int getGenDepth() { return DEPTH; }
    @Override public int getSeaLevel() { return FLOOR; }
    /**
     * The first air layer above the floor.
     */
    @Override public int getSpawnHeight(LevelHeightAccessor level) { return FLOOR + 1; }
    @Override public void addDebugScreenInfo(List<String> info, RandomState random, BlockPos pos) { info.add("The Sewers: connected drains / return hub at 0, 33, 0"); }
}
