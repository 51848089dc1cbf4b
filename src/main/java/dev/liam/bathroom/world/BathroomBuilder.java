/*
 * Builds a 9 by 9 bathroom in the world over many server ticks. A fixed list of block placements,
 * made once when the class loads, gives the floor, walls, ceiling, door and fixtures as offsets
 * from a corner origin. findSite probes rings around a position and uses site to check that the
 * ground is loaded, nearly flat, solid underneath and open above. start spawns a villager with AI
 * off and records a job holding the origin and the villager's UUID in BathroomWorldData. tick
 * walks each job through the list a few entries at a time, and when the list ends or a foreign
 * block stops it, frees the villager and drops the job.
 */
package dev.liam.bathroom.world;

import dev.liam.bathroom.Bathroom;
import dev.liam.bathroom.block.FacingFixture;
import dev.liam.bathroom.block.TwinFixture;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BedPart;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.levelgen.Heightmap;

public final class BathroomBuilder {
    /**
     * offset is relative to the job origin, whose y is the floor layer, so y 0 is the floor and y
     * 5 the ceiling.
     */
    public record Placement(BlockPos offset, BlockState state) {}

    /**
     * Order matters: tick places entries by index, so floor, walls and ceiling go down before the
     * door and fixtures, and a job's next counter indexes this list.
     */
    private static final List<Placement> PLAN = createPlan();

    public static List<Placement> plan() { return PLAN; }

    private static void add(List<Placement> plan, int x, int y, int z, BlockState s) {
        plan.add(new Placement(new BlockPos(x, y, z), s));
    }

    private static List<Placement> createPlan() {
        ArrayList<Placement> p = new ArrayList<>();
        for (int x = 0; x < 9; x++) for (int z = 0; z < 9; z++)
            add(p, x, 0, z, Bathroom.TILES.get().defaultBlockState());
        // Outer walls, leaving a two-block gap for the door at (4, 0).
        for (int y = 1; y <= 4; y++) for (int x = 0; x < 9; x++) for (int z = 0; z < 9; z++) {
            // Only perimeter cells become walls; at the door column the y 1 and 2 cells are
            // skipped and filled by the door entries below.
            if ((x == 0 || x == 8 || z == 0 || z == 8)
                    && (x != 4 || z != 0 || y > 2)) {
                // Windows are three wide (z 3 to 5) and two high (y 2 and 3) on the x 0 and x 8
                // sides; other wall cells are cyan terracotta on the bottom row and white concrete
                // above.
                boolean window = (x == 0 || x == 8) && z >= 3 && z <= 5 && (y == 2 || y == 3);
                BlockState state = window ? Blocks.LIGHT_BLUE_STAINED_GLASS.defaultBlockState()
                        : y == 1 ? Blocks.CYAN_TERRACOTTA.defaultBlockState()
                        : Blocks.WHITE_CONCRETE.defaultBlockState();
                add(p, x, y, z, state);
            }
        }
        for (int x = 0; x < 9; x++) for (int z = 0; z < 9; z++)
            add(p, x, 5, z, x == 4 && z == 4 ? Blocks.SEA_LANTERN.defaultBlockState()
                    : Blocks.SMOOTH_QUARTZ.defaultBlockState());
        add(p, 4, 1, 0, Blocks.OAK_DOOR.defaultBlockState().setValue(DoorBlock.FACING, Direction.NORTH)
                .setValue(DoorBlock.HALF, DoubleBlockHalf.LOWER));
        add(p, 4, 2, 0, Blocks.OAK_DOOR.defaultBlockState().setValue(DoorBlock.FACING, Direction.NORTH)
                .setValue(DoorBlock.HALF, DoubleBlockHalf.UPPER));
        add(p, 2, 1, 6, Bathroom.TOILET.get().defaultBlockState());
        add(p, 4, 1, 6, Bathroom.SINK.get().defaultBlockState());
        add(p, 6, 1, 6, Bathroom.SHOWER.get().defaultBlockState());
        add(p, 6, 2, 6, Bathroom.SHOWER.get().defaultBlockState().setValue(
                TwinFixture.PART, BedPart.HEAD));
        // The tub spans two cells along z, both facing south, with its HEAD part at z 2; the
        // shower above spans two stacked cells the same way.
        BlockState tub = Bathroom.BATHTUB.get().defaultBlockState()
                .setValue(FacingFixture.FACING, Direction.SOUTH);
        add(p, 6, 1, 3, tub);
        add(p, 6, 1, 2, tub.setValue(TwinFixture.PART, BedPart.HEAD));
        // Two-high quartz partition along x 3 from z 5 to 7, between the toilet and the sink.
        for (int z = 5; z < 8; z++) for (int y = 1; y < 3; y++)
            add(p, 3, y, z, Blocks.SMOOTH_QUARTZ.defaultBlockState());
        add(p, 2, 1, 4, Blocks.LIGHT_BLUE_CARPET.defaultBlockState());
        add(p, 4, 1, 4, Blocks.LIGHT_BLUE_CARPET.defaultBlockState());
        // List.copyOf makes the list unmodifiable, so plan() can hand out the shared instance.
        return List.copyOf(p);
    }

    private static boolean ground(BlockState s) {
        return s.is(BlockTags.DIRT) || s.is(BlockTags.SAND)
                || s.is(BlockTags.BASE_STONE_OVERWORLD) || s.is(Blocks.GRAVEL)
                || s.is(Blocks.SNOW_BLOCK);
    }

    public static boolean clearable(BlockState s) {
        return s.isAir() || s.is(Blocks.SHORT_GRASS) || s.is(Blocks.TALL_GRASS)
                || s.is(BlockTags.FLOWERS) || s.is(Blocks.SNOW) || s.is(Blocks.FERN)
                || s.is(Blocks.LARGE_FERN);
    }

    public static BlockPos site(ServerLevel l, int x, int z) {
        int min = Integer.MAX_VALUE, max = Integer.MIN_VALUE;
        // Samples an 11 by 11 square, one cell wider than the footprint on each side; any unloaded
        // chunk rejects the site.
        for (int dx = -1; dx <= 9; dx++) for (int dz = -1; dz <= 9; dz++) {
            if (!l.hasChunkAt(new BlockPos(x + dx, 0, z + dz))) return null;
            // Heightmap height minus one is the y of the top non-leaf motion-blocking block.
            int h = l.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x + dx, z + dz) - 1;
            min = Math.min(min, h);
            max = Math.max(max, h);
        }
        // Tops may differ by at most one block, and the structure plus the y+6 clearance check
        // must fit in the build height. Example: tops of 64 and 65 give origin y 65, so cells
        // whose top is 64 have air at floor level and ground just below.
        if (max - min > 1 || max < l.getMinBuildHeight() + 2 || max + 6 >= l.getMaxBuildHeight())
            return null;
        BlockPos origin = new BlockPos(x, max, z);
        for (int dx = 0; dx < 9; dx++) for (int dz = 0; dz < 9; dz++) {
            BlockPos floor = origin.offset(dx, 0, dz);
            // Each floor cell must lie inside the world border, rest on ground and hold no block
            // entity.
            if (!l.getWorldBorder().isWithinBounds(floor)
                    || !ground(l.getBlockState(floor.below()))
                    || l.getBlockEntity(floor) != null) return null;
            if (!ground(l.getBlockState(floor))
                    && !clearable(l.getBlockState(floor))) return null;
            // Six cells above each floor cell must be clearable and hold no fluid.
            for (int y = 1; y <= 6; y++)
                if (!clearable(l.getBlockState(floor.above(y))) ||
                        !l.getFluidState(floor.above(y)).isEmpty()) return null;
        }
        return origin;
    }

    public static Optional<BlockPos> findSite(ServerLevel l, BlockPos near) {
        BathroomWorldData data = BathroomWorldData.get(l);
        // Tries 12 points 30 degrees apart per ring, nearest ring first; the minus 4 centres the
        // footprint on the point. Example: radius 14, i 3 gives angle pi/2, so x is near x minus 4
        // and z is near z plus 10.
        for (int radius : new int[] { 14, 24, 36, 48, 64 })
            for (int i = 0; i < 12; i++) {
                double a = i * Math.PI / 6.0;
                int x = near.getX() + (int) Math.round(Math.cos(a) * radius) - 4;
                int z = near.getZ() + (int) Math.round(Math.sin(a) * radius) - 4;
                BlockPos p = site(l, x, z);
                // The first usable site for which nearby(p, 16) is false is returned.
                if (p != null && !data.nearby(p, 16)) return Optional.of(p);
            }
        return Optional.empty();
    }

    public static boolean start(ServerLevel l, BlockPos origin) {
        BathroomWorldData d = BathroomWorldData.get(l);
        // At most four jobs run at once, and an origin for which nearby(origin, 12) is true is
        // refused.
        if (d.jobs.size() >= 4 || d.nearby(origin, 12)) return false;
        Villager builder = EntityType.VILLAGER.create(l);
        // Places the villager on the door column, one and a half blocks in front of the z 0 wall,
        // one block above the floor layer.
        builder.moveTo(origin.getX() + 4.5, origin.getY() + 1,
                origin.getZ() - 1.5, 0, 0);
        builder.setVillagerData(builder.getVillagerData()
                .setProfession(VillagerProfession.MASON).setLevel(2));
        builder.setCustomName(Component.translatable("entity.bathroom.builder"));
        builder.setCustomNameVisible(true);
        builder.setPersistenceRequired();
        builder.setNoAi(true);
        builder.getPersistentData().putBoolean("BathroomBuilder", true);
        // The job is recorded only when the villager was added, since tick later finds it by this
        // UUID.
        if (!l.addFreshEntity(builder)) return false;
        d.jobs.add(new BathroomWorldData.Job(origin.immutable(), builder.getUUID(), 0));
        d.setDirty();
        return true;
    }

    public static void tick(ServerLevel l) {
        BathroomWorldData data = BathroomWorldData.get(l);
        Iterator<BathroomWorldData.Job> jobs = data.jobs.iterator();
        while (jobs.hasNext()) {
            BathroomWorldData.Job job = jobs.next();
            // Both opposite corners of the footprint must be loaded; otherwise the job waits with
            // its progress kept.
            if (!l.hasChunkAt(job.origin) || !l.hasChunkAt(job.origin.offset(8, 0, 8))) continue;
            boolean blocked = false;
            // Place up to three blocks per tick; stop if something foreign is in the way.
            for (int step = 0; step < 3 && job.next < PLAN.size(); step++) {
                Placement next = PLAN.get(job.next);
                BlockPos target = job.origin.offset(next.offset);
                BlockState existing = l.getBlockState(target);
                // A cell stops the job unless it is clearable, is ground on the floor layer, or
                // already holds the planned state; the last case lets a resumed job pass blocks it
                // already placed.
                if (!clearable(existing) &&
                        !(next.offset.getY() == 0 && ground(existing)) &&
                        !existing.equals(next.state)) {
                    blocked = true;
                    break;
                }
                // UPDATE_CLIENTS sends the change to clients without neighbour updates; neighbours
                // of every cell are updated together once the last entry is placed.
                l.setBlock(target, next.state, Block.UPDATE_CLIENTS);
                job.next++;
                // Effects show only for blocks placed on ticks whose game time is a multiple of
                // 10.
                if (l.getGameTime() % 10 == 0) {
                    l.sendParticles(ParticleTypes.CLOUD, target.getX() + .5,
                            target.getY() + .5, target.getZ() + .5, 2, .25, .25, .25, .01);
                    l.playSound(null, target, SoundEvents.STONE_PLACE, SoundSource.BLOCKS, .35f, 1.2f);
                }
            }
            // A blocked job also ends and keeps the blocks placed so far; only a finished one is
            // added to bathrooms.
            if (blocked || job.next >= PLAN.size()) {
                if (!blocked) {
                    for (Placement placement : PLAN)
                        l.updateNeighborsAt(job.origin.offset(placement.offset),
                                placement.state.getBlock());
                    data.bathrooms.add(job.origin);
                    l.playSound(null, job.origin, SoundEvents.PLAYER_LEVELUP,
                            SoundSource.BLOCKS, .6f, 1.2f);
                }
                // getEntity finds the villager only while it is loaded; otherwise the job is
                // removed without renaming it.
                if (l.getEntity(job.builder) instanceof Villager builder) {
                    builder.setNoAi(false);
                    builder.setCustomName(Component.translatable(blocked
                            ? "entity.bathroom.builder_blocked"
                            : "entity.bathroom.builder_done"));
                }
                jobs.remove();
            }
            // Runs for every job whose corners are loaded, so the data is marked dirty on each
            // such tick.
            data.setDirty();
        }
    }
}
