/*
 * An invisible rideable entity that holds a player on a toilet or bathtub block. sit, the
 * server-side entry point, checks the request, spawns a seat on the anchor block and mounts the
 * player. tick then keeps the seat only while it has a rider and its anchor is still a toilet or a
 * filled bathtub, washing bathers and slowly healing them. The anchor is synced entity data, saved
 * as a packed long, and getDismountLocationForPassenger picks the first free side around the
 * fixture.
 */
package dev.liam.bathroom.entity;

import dev.liam.bathroom.Bathroom;
import dev.liam.bathroom.block.BathtubBlock;
import dev.liam.bathroom.block.FacingFixture;
import dev.liam.bathroom.block.SinkBlock;
import dev.liam.bathroom.block.ToiletBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public final class SeatEntity extends Entity {
    /**
     * The fixture block this seat belongs to, synced to clients; sit and tick compare and look up
     * blocks by it.
     */
    private static final EntityDataAccessor<BlockPos> ANCHOR =
        SynchedEntityData.defineId(SeatEntity.class, EntityDataSerializers.BLOCK_POS);
    /**
     * Ticks spent soaking in a filled bathtub; it is not saved, so a reloaded seat starts counting
     * from zero.
     */
    private int soakTicks;

    public SeatEntity(EntityType<? extends SeatEntity> type, Level level) {
        super(type, level);
        // With no physics or gravity the seat stays exactly where sit placed it.
        this.noPhysics = true;
        this.setNoGravity(true);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder b) {
        b.define(ANCHOR, BlockPos.ZERO);
    }

    public BlockPos anchor() {
        return entityData.get(ANCHOR);
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        entityData.set(ANCHOR, BlockPos.of(tag.getLong("Anchor")));
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        tag.putLong("Anchor", anchor().asLong());
    }

    @Override
    protected boolean canAddPassenger(Entity passenger) {
        // Allows one rider at a time, and only players.
        return getPassengers().isEmpty() && passenger instanceof Player;
    }

    @Override
    protected Vec3 getPassengerAttachmentPoint(Entity passenger, EntityDimensions dimensions, float partialTick) {
        // The rider sits 0.05 above the seat's own position.
        return new Vec3(0, 0.05, 0);
    }

    @Override
    public void tick() {
        super.tick();
        // Removal, washing and healing are decided on the server only; the client just follows the
        // synced entity.
        if (level().isClientSide) {
            return;
        }
        BlockState state = level().getBlockState(anchor());
        // Remove the seat once nobody sits on it or its fixture is gone.
        if (getPassengers().isEmpty()
            || (!state.is(Bathroom.TOILET.get()) && !state.is(Bathroom.BATHTUB.get()))) {
            ejectPassengers();
            discard();
            return;
        }
        if (state.is(Bathroom.BATHTUB.get())) {
            // Draining the tub ejects the bather and removes the seat.
            if (!state.getValue(BathtubBlock.FILLED)) {
                ejectPassengers();
                discard();
                return;
            }
            soakTicks++;
            for (Entity rider : getPassengers()) {
                if (rider instanceof LivingEntity living) {
                    // Washing happens every tick the rider soaks; only healing waits for the
                    // counter.
                    SinkBlock.wash(living);
                    // After ten seconds of soaking, heal half a heart every five seconds.
                    if (soakTicks >= 200 && soakTicks % 100 == 0) {
                        living.heal(1.0f);
                    }
                }
            }
        }
    }

    /**
     * Returns true if the player ends up seated on anchor, including when already there. Returns
     * false on the client, for spectators, riders of anything else, an occupied seat, a blocked
     * space above, or a refused mount. The bath flag picks the lower seat height.
     */
    public static boolean sit(Player player, BlockPos anchor, boolean bath) {
        if (player.level().isClientSide || player.isSpectator()) {
            return false;
        }
        if (player.getVehicle() instanceof SeatEntity seat && seat.anchor().equals(anchor)) {
            return true;
        }
        if (player.isPassenger()) {
            return false;
        }
        Level level = player.level();
        // Searches a box slightly larger than the anchor block for another seat with the same
        // anchor that still has a rider; an empty seat waiting to be discarded does not block.
        if (!level.getEntitiesOfClass(SeatEntity.class, new AABB(anchor).inflate(0.1),
            seat -> seat.anchor().equals(anchor) && !seat.getPassengers().isEmpty()).isEmpty()) {
            ToiletBlock.message(player, "occupied");
            return false;
        }
        // The block above the fixture must be air so the seated player's head has room.
        if (!level.getBlockState(anchor.above()).isAir()) {
            ToiletBlock.message(player, "headroom");
            return false;
        }
        SeatEntity seat = Bathroom.SEAT.get().create(level);
        seat.entityData.set(ANCHOR, anchor.immutable());
        // Centred on the block, 0.30 above its floor in a bathtub and 0.60 on a toilet.
        seat.setPos(anchor.getX() + 0.5, anchor.getY() + (bath ? 0.30 : 0.60), anchor.getZ() + 0.5);
        // The anchor block must carry FacingFixture.FACING, since getValue throws otherwise.
        seat.setYRot(level.getBlockState(anchor).getValue(FacingFixture.FACING).toYRot());
        level.addFreshEntity(seat);
        // If mounting is refused the new seat is removed at once rather than left empty until its
        // next tick.
        if (!player.startRiding(seat)) {
            seat.discard();
            return false;
        }
        return true;
    }

    @Override
    public Vec3 getDismountLocationForPassenger(LivingEntity passenger) {
        BlockState state = level().getBlockState(anchor());
        // Falls back to NORTH when the fixture has gone and the block has no FACING.
        Direction facing = state.hasProperty(FacingFixture.FACING)
            ? state.getValue(FacingFixture.FACING) : Direction.NORTH;
        // Front, then both sides, then back; above the fixture if all are blocked.
        for (Direction dir : new Direction[]{facing, facing.getClockWise(), facing.getCounterClockWise(), facing.getOpposite()}) {
            Vec3 candidate = Vec3.atBottomCenterOf(anchor().relative(dir));
            // A standing-size box is tested at each spot so the player is not placed inside a
            // block.
            if (level().noCollision(passenger, passenger.getDimensions(Pose.STANDING).makeBoundingBox(candidate))) {
                return candidate;
            }
        }
        // This last fallback is returned without a collision check.
        return Vec3.atBottomCenterOf(anchor().above());
    }
}
