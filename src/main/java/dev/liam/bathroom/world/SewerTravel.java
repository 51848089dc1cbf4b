/*
 * Moves players between their own dimension and the sewer dimension, either by flushing a toilet
 * they are seated on or by entering a sewer portal. startFlush queues a flush in an in-memory map.
 * tick resolves it once 30 overworld ticks pass while the player stays on the same seat in the
 * same dimension. completeFlush then starts the Skibidi form, sends the player in, or sends them
 * out when already inside. enter saves a return record in persistent data, and leave reads it back
 * and searches for a free landing spot. Trips and the morph set a cooldown tick that startFlush
 * and portal check.
 */
package dev.liam.bathroom.world;

import dev.liam.bathroom.Bathroom;
import dev.liam.bathroom.block.SewerPortalBlock;
import dev.liam.bathroom.block.SinkBlock;
import dev.liam.bathroom.block.ToiletBlock;
import dev.liam.bathroom.entity.SeatEntity;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.portal.DimensionTransition;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.phys.Vec3;

/**
 * Travel between the world and The Sewers. A seated player can flush a toilet;
 * after a short delay they either descend to the sewer hub, or with a small
 * chance take on the Skibidi form instead. Sewer portals also lead in and out.
 */
public final class SewerTravel {
    public static final ResourceKey<Level> SEWERS = ResourceKey.create(Registries.DIMENSION, Bathroom.id("sewers"));
    /**
     * Key of the return record inside the PlayerPersisted compound.
     */
    public static final String RETURN = "BathroomSewersReturn";
    /**
     * Overworld tick before which new travel is refused.
     */
    public static final String COOLDOWN = "BathroomTravelUntil";

    /**
     * dimension and toilet let tick cancel the flush if the player moves away; finish is the
     * overworld tick at which it resolves.
     */
    private record Pending(ResourceKey<Level> dimension, BlockPos toilet, long finish) {}
    /**
     * Keyed by player UUID and held only in memory; an entry lives from a successful startFlush
     * until tick removes it.
     */
    private static final Map<UUID, Pending> PENDING = new HashMap<>();

    /**
     * Every timestamp uses this one clock, so stored ticks compare the same way after a dimension
     * change.
     */
    public static long now(ServerPlayer p) { return p.server.overworld().getGameTime(); }
    public static boolean startFlush(ServerPlayer player, BlockPos toilet) {
        // A missing cooldown reads as 0, which never exceeds the current tick, so players without
        // one pass.
        if (PENDING.containsKey(player.getUUID()) || player.getPersistentData().getLong(COOLDOWN) > now(player)) {
            ToiletBlock.message(player, "travel_wait"); return false;
        }
        // Seat and block checks fail without a message, unlike the wait case.
        if (!(player.getVehicle() instanceof SeatEntity seat) || !seat.anchor().equals(toilet) ||
            !player.serverLevel().getBlockState(toilet).is(Bathroom.TOILET.get())) return false;
        // Travel is queued only if the flush itself succeeds, finishing 30 ticks ahead.
        if (!ToiletBlock.flush(player.serverLevel(), toilet)) return false;
        PENDING.put(player.getUUID(), new Pending(player.level().dimension(), toilet.immutable(), now(player) + 30));
        ToiletBlock.message(player, "self_flushing"); return true;
    }

    /**
     * True for 5 of the 100 values nextInt(100) returns, a 5 percent chance.
     */
    public static boolean isSkibidiRoll(int roll) { return roll >= 0 && roll < 5; }

    public static void tick(MinecraftServer server) {
        // An explicit iterator lets entries be removed while looping.
        var it = PENDING.entrySet().iterator();
        while (it.hasNext()) {
            var entry = it.next(); ServerPlayer player = server.getPlayerList().getPlayer(entry.getKey()); Pending pending = entry.getValue();
            // Going offline, dying, changing dimension or leaving the seat cancels the flush with
            // no further effect.
            if (player == null || !player.isAlive() || player.level().dimension() != pending.dimension ||
                !(player.getVehicle() instanceof SeatEntity seat) || !seat.anchor().equals(pending.toilet)) { it.remove(); continue; }
            // The entry is removed before completeFlush so each flush resolves at most once, even
            // if the trip then fails.
            if (now(player) >= pending.finish) { it.remove(); completeFlush(player, pending.toilet, isSkibidiRoll(player.getRandom().nextInt(100))); }
        }
    }

    /** Finishes a flush: leaves the sewers from inside them, otherwise morphs or descends. */
    public static boolean completeFlush(ServerPlayer player, BlockPos toilet, boolean morph) {
        // tick checks only the seat, so the toilet block is confirmed again here.
        if (!(player.getVehicle() instanceof SeatEntity seat) || !seat.anchor().equals(toilet) ||
            !player.serverLevel().getBlockState(toilet).is(Bathroom.TOILET.get())) return false;
        // Inside the sewers a flush always leads out and the morph roll is ignored.
        if (player.level().dimension() == SEWERS) return leave(player);
        if (morph) {
            player.stopRiding();
            // The morph sets a 200-tick cooldown, twice the 100 ticks set after a trip.
            player.getPersistentData().putLong(COOLDOWN, now(player) + 200);
            SkibidiForm.start(player);
            return true;
        }
        // The seat's dismount spot becomes the return point for a later leave.
        return enter(player, seat.getDismountLocationForPassenger(player));
    }

    public static boolean enter(ServerPlayer player, Vec3 returnPosition) {
        // Fails with a message when the sewer level is not loaded.
        ServerLevel target = player.server.getLevel(SEWERS);
        if (target == null) { ToiletBlock.message(player, "sewers_missing"); return false; }
        // The hub is built before the teleport so its fixtures exist on arrival.
        ensureHub(target);

        CompoundTag home = new CompoundTag();
        home.putString("Dimension", player.level().dimension().location().toString());
        home.putDouble("X", returnPosition.x); home.putDouble("Y", returnPosition.y); home.putDouble("Z", returnPosition.z);
        home.putFloat("Yaw", player.getYRot());
        player.stopRiding();
        // Arrival is the centre of block (0, 33, 0), one above the floor, at yaw 0 with no
        // velocity.
        if (player.changeDimension(new DimensionTransition(target, new Vec3(.5, 33, .5), Vec3.ZERO, 0f, 0f,
            DimensionTransition.PLAY_PORTAL_SOUND.then(DimensionTransition.PLACE_PORTAL_TICKET))) == null)
            return false;

        // getCompound returns a fresh tag that is not attached when the key is missing, so it is
        // put back below.
        CompoundTag persistent = player.getPersistentData().getCompound("PlayerPersisted");
        persistent.put(RETURN, home);
        player.getPersistentData().put("PlayerPersisted", persistent);
        // Record and cooldown are written only after a successful change; a failed change stores
        // nothing.
        player.getPersistentData().putLong(COOLDOWN, now(player) + 100);
        // Fall distance is cleared so the arrival deals no fall damage.
        player.fallDistance = 0; SinkBlock.wash(player); ToiletBlock.message(player, "sewers_welcome");
        return true;
    }

    public static boolean leave(ServerPlayer player) {
        if (player.level().dimension() != SEWERS) return false;
        // Missing records read as empty compounds, so the fallbacks below apply.
        CompoundTag home = player.getPersistentData().getCompound("PlayerPersisted").getCompound(RETURN);
        ServerLevel target = null;
        ResourceLocation name = ResourceLocation.tryParse(home.getString("Dimension"));
        if (name != null) target = player.server.getLevel(ResourceKey.create(Registries.DIMENSION, name));
        // Unparseable, unloaded or sewer dimensions fall back to the overworld, so leaving never
        // lands in the sewers again.
        if (target == null || target.dimension() == SEWERS) target = player.server.overworld();

        // Without stored coordinates, the target level's spawn point is used.
        Vec3 desired = home.contains("X") ? new Vec3(home.getDouble("X"), home.getDouble("Y"), home.getDouble("Z"))
            : Vec3.atBottomCenterOf(target.getSharedSpawnPos());
        Vec3 safe = safeReturn(target, desired, player);
        player.stopRiding();
        // Stored yaw is restored; pitch is reset to 0.
        if (player.changeDimension(new DimensionTransition(target, safe, Vec3.ZERO, home.getFloat("Yaw"), 0f,
            DimensionTransition.PLAY_PORTAL_SOUND.then(DimensionTransition.PLACE_PORTAL_TICKET))) == null)
            return false;

        // The return record is kept after leaving.
        player.getPersistentData().putLong(COOLDOWN, now(player) + 100);
        player.fallDistance = 0; ToiletBlock.message(player, "sewers_returned"); return true;
    }

    /** Finds a free standing spot near the stored position, falling back to the spawn surface. */
    private static Vec3 safeReturn(ServerLevel level, Vec3 desired, Player player) {
        // Heights are tried nearest first, alternating down and up to 4, then only upward to 8.
        int[] offsets = {0, -1, 1, -2, 2, -3, 3, -4, 4, 5, 6, 7, 8};
        // At each height, squares of radius 0 to 4 are scanned, and the first spot passing every
        // check wins; e.g. a stored (10.3, 64, -2.7) is first tried as (10.5, 64, -2.5).
        for (int dy : offsets) for (int radius = 0; radius <= 4; radius++) {
            for (int dx = -radius; dx <= radius; dx++) for (int dz = -radius; dz <= radius; dz++) {
                BlockPos feet = BlockPos.containing(desired).offset(dx, dy, dz);
                Vec3 candidate = Vec3.atBottomCenterOf(feet);
                if (!level.isInWorldBounds(feet) || !level.getWorldBorder().isWithinBounds(feet)) continue;
                // Needs a solid-rendering block underfoot and no fluid at the feet.
                if (!level.getBlockState(feet.below()).isSolidRender(level, feet.below()) ||
                    !level.getFluidState(feet).isEmpty()) continue;
                // The standing hitbox must be free of collisions at the candidate.
                if (level.noCollision(player, player.getDimensions(Pose.STANDING).makeBoundingBox(candidate))) return candidate;
            }
        }
        // Fallback is the top motion-blocking, non-leaf block above world spawn.
        BlockPos spawn = level.getSharedSpawnPos();
        return Vec3.atBottomCenterOf(level.getHeightmapPos(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, spawn));
    }

    /** Sewer portals lead into the hub, or back out when used inside The Sewers. */
    public static boolean portal(ServerPlayer player, BlockPos portal, Direction.Axis axis) {
        // Riders and players under cooldown are ignored, which also stops immediate re-entry after
        // arriving.
        if (player.isPassenger() || player.getPersistentData().getLong(COOLDOWN) > now(player)) return false;
        if (player.level().dimension() == SEWERS) return leave(player);
        // The return point is 1.5 blocks off the portal plane, e.g. an X-axis portal at (5, 70, 5)
        // gives (5.5, 70, 6.5).
        Vec3 home = Vec3.atBottomCenterOf(portal).add(axis == Direction.Axis.Z ? 1.5 : 0, 0, axis == Direction.Axis.X ? 1.5 : 0);
        return enter(player, home);
    }

    /** Builds the return hub once per sewer level. */
    public static void ensureHub(ServerLevel level) {
        // The flag is saved per level under one data name, so the hub is built once even across
        // restarts.
        HubData data = level.getDataStorage().computeIfAbsent(new SavedData.Factory<>(HubData::new,
            (tag, lookup) -> new HubData(tag.getBoolean("Ready"))), "bathroom_sewer_hub");
        if (data.ready) return;

        // Lays a 21 by 21 brick floor with the same moss pattern the generator uses.
        for (int x = -10; x <= 10; x++) for (int z = -10; z <= 10; z++) level.setBlock(new BlockPos(x, 32, z),
            (Math.floorMod(x + z, 7) == 0 ? Blocks.MOSSY_STONE_BRICKS : Blocks.STONE_BRICKS).defaultBlockState(), Block.UPDATE_CLIENTS);
        // Two copper strips just under the roof along x = -8 and z = -8.
        for (int k = -10; k <= 10; k++) {
            level.setBlock(new BlockPos(-8, 39, k), Blocks.OXIDIZED_COPPER.defaultBlockState(), Block.UPDATE_CLIENTS);
            level.setBlock(new BlockPos(k, 39, -8), Blocks.OXIDIZED_COPPER.defaultBlockState(), Block.UPDATE_CLIENTS);
        }

        SewerPortalBlock.Frame frame = new SewerPortalBlock.Frame(new BlockPos(-2, 33, 9), Direction.Axis.X);
        // Only border cells of the 4 by 5 frame get toilet blocks, 14 in all; the six inner cells
        // are left for the portal fill.
        for (int x = 0; x < 4; x++) for (int y = 0; y < 5; y++)
            if (x == 0 || x == 3 || y == 0 || y == 4)
                level.setBlock(frame.at(x, y), Bathroom.TOILET.get().defaultBlockState(), Block.UPDATE_CLIENTS | Block.UPDATE_KNOWN_SHAPE);
        SewerPortalBlock.fill(level, frame);

        level.setBlock(new BlockPos(4, 33, 7), Bathroom.TOILET.get().defaultBlockState(), Block.UPDATE_CLIENTS);
        level.setBlock(new BlockPos(-4, 33, 7), Bathroom.SINK.get().defaultBlockState(), Block.UPDATE_CLIENTS);
        level.setBlock(new BlockPos(4, 34, 8), Blocks.SEA_LANTERN.defaultBlockState(), Block.UPDATE_CLIENTS);
        // setDirty makes the ready flag get written when the level's data is saved.
        data.ready = true; data.setDirty();
    }

    /**
     * Holds only whether the hub was built; save and the loader share the Ready key.
     */
    private static final class HubData extends SavedData {
        private boolean ready;
        private HubData() { this(false); }
        private HubData(boolean ready) { this.ready = ready; }
        @Override public CompoundTag save(CompoundTag tag, HolderLookup.Provider provider) { tag.putBoolean("Ready", ready); return tag; }
    }
}
