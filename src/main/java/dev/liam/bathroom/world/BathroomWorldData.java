/*
 * Stores, for each server level, a spawn-built flag, the positions of finished bathrooms, and
 * pending jobs, each with an origin, a builder UUID and a next counter. get returns the level's
 * instance under a fixed storage key, reading it through load when saved data exists; save writes
 * back the same keys that load reads.
 */
package dev.liam.bathroom.world;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

/** Saved per-level record of built bathrooms and pending builder jobs. */
public final class BathroomWorldData extends SavedData {
    public boolean spawnBuilt;
    public final List<BlockPos> bathrooms = new ArrayList<>();
    public final List<Job> jobs = new ArrayList<>();

    public static final class Job {
        public final BlockPos origin;
        public final UUID builder;
        public int next;
        public Job(BlockPos origin, UUID builder, int next) { this.origin = origin; this.builder = builder; this.next = next; }
    }

    public static BathroomWorldData get(ServerLevel level) {
        // A fresh empty instance is created only when nothing is stored under this key; otherwise
        // load builds it from the saved tag.
        return level.getDataStorage().computeIfAbsent(new SavedData.Factory<>(BathroomWorldData::new, BathroomWorldData::load), "working_bathrooms");
    }

    public boolean nearby(BlockPos pos, int radius) {
        // Height is ignored and the test is strict: with radius 3, offsets of (2,2) give 8 < 9 and
        // match, while (3,0) gives 9 and does not.
        return bathrooms.stream().anyMatch(p -> horizontalDistanceSqr(p, pos) < radius * radius)
            || jobs.stream().anyMatch(j -> horizontalDistanceSqr(j.origin, pos) < radius * radius);
    }

    private static double horizontalDistanceSqr(BlockPos a, BlockPos b) {
        // Casting before subtracting keeps large opposite coordinates from overflowing int.
        double x = (double) a.getX() - b.getX(), z = (double) a.getZ() - b.getZ();
        return x * x + z * z;
    }

    public static BathroomWorldData load(CompoundTag tag, HolderLookup.Provider provider) {
        BathroomWorldData d = new BathroomWorldData();
        d.spawnBuilt = tag.getBoolean("SpawnBuilt");
        // A missing Bathrooms array reads as empty, leaving the list empty.
        for (long p : tag.getLongArray("Bathrooms")) d.bathrooms.add(BlockPos.of(p));
        for (Tag value : tag.getList("Jobs", Tag.TAG_COMPOUND)) {
            CompoundTag j = (CompoundTag) value;
            // Jobs without a stored builder are dropped.
            if (j.hasUUID("Builder")) {
                // A negative stored Next is clamped to 0.
                d.jobs.add(new Job(BlockPos.of(j.getLong("Origin")), j.getUUID("Builder"), Math.max(0, j.getInt("Next"))));
            }
        }
        return d;
    }
    @Override
    public CompoundTag save(CompoundTag tag, HolderLookup.Provider provider) {
        tag.putBoolean("SpawnBuilt", spawnBuilt);
        tag.putLongArray("Bathrooms", bathrooms.stream().mapToLong(BlockPos::asLong).toArray());
        ListTag list = new ListTag();
        for (Job j : jobs) {
            // These keys must match the ones load reads.
            CompoundTag n = new CompoundTag(); n.putLong("Origin", j.origin.asLong()); n.putUUID("Builder", j.builder); n.putInt("Next", j.next); list.add(n);
        }
        tag.put("Jobs", list); return tag;
    }
}
