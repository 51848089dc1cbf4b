// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.network.syncher.*;
import net.minecraft.util.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.portal.*;
import net.minecraft.world.phys.*;
public abstract class Entity {
	final EntityType<?> type;
	Level level;
	protected final SynchedEntityData entityData;
	protected final RandomSource random = RandomSource.create();
	UUID uuid = UUID.randomUUID();
	Vec3 position = Vec3.ZERO;
	float yRot, xRot;
	public boolean noPhysics;
	public float fallDistance;
	boolean removed, shiftKeyDown, customNameVisible;
	Entity vehicle;
	final List<Entity> passengers = new ArrayList<>();
	Component customName;
	final CompoundTag persistentData = new CompoundTag();
	int remainingFireTicks, ticksFrozen;

	public Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
		SynchedEntityData.Builder builder = new SynchedEntityData.Builder();
		defineSynchedData(builder);
		entityData = builder.build();
	}
	protected void defineSynchedData(SynchedEntityData.Builder builder) {}
	protected void readAdditionalSaveData(CompoundTag tag) {}
	protected void addAdditionalSaveData(CompoundTag tag) {}

	public EntityType<?> getType() { return type; }
	public Level level() { return level; }
	public UUID getUUID() { return uuid; }
	public void setUUID(UUID id) { uuid = id; }
	public Vec3 position() { return position; }
	public double getX() { return position.x; }
	public double getY() { return position.y; }
	public double getZ() { return position.z; }
	public BlockPos blockPosition() { return BlockPos.containing(position); }
	public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }
	public void moveTo(double x, double y, double z, float yRot, float xRot) { setPos(x, y, z); this.yRot = yRot; this.xRot = xRot; }
	public float getYRot() { return yRot; }
	public void setYRot(float r) { yRot = r; }
	public float getXRot() { return xRot; }
	public void setXRot(float r) { xRot = r; }
	public float getYHeadRot() { return yRot; }
	public Direction getDirection() { return Direction.fromYRot(yRot); }
	public void setNoGravity(boolean b) {} // The stand-in has no gravity.
	public RandomSource getRandom() { return random; }
	public CompoundTag getPersistentData() { return persistentData; }
	public double distanceToSqr(double x, double y, double z) { return position.distanceToSqr(new Vec3(x, y, z)); }
	public EntityDimensions getDimensions(Pose pose) { return type.getDimensions(); }
	public AABB getBoundingBox() { return getDimensions(Pose.STANDING).makeBoundingBox(position); }

	public void tick() {}
	public void rideTick() { tick(); if (vehicle != null) vehicle.positionRider(this); }
	/**
	 * Only sets the flag here, while Minecraft also unmounts the entity and its passengers.
	 */
	public void discard() { removed = true; }
	public boolean isRemoved() { return removed; }
	public boolean isAlive() { return !removed; }
	public boolean isSpectator() { return false; }
	public boolean isInvisible() { return false; }
	public boolean isShiftKeyDown() { return shiftKeyDown; }
	public void setShiftKeyDown(boolean b) { shiftKeyDown = b; }
	public void clearFire() { remainingFireTicks = 0; }
	public int getRemainingFireTicks() { return remainingFireTicks; }
	public void setRemainingFireTicks(int t) { remainingFireTicks = t; }
	public void setTicksFrozen(int t) { ticksFrozen = t; }
	public Component getCustomName() { return customName; }
	public void setCustomName(Component name) { customName = name; }
	public void setCustomNameVisible(boolean b) { customNameVisible = b; }

	public Entity getVehicle() { return vehicle; }
	public boolean isPassenger() { return vehicle != null; }
	public List<Entity> getPassengers() { return List.copyOf(passengers); }
	protected boolean canAddPassenger(Entity passenger) { return passengers.isEmpty(); }
	public boolean startRiding(Entity v) {
		if (vehicle != null || v == this || !v.canAddPassenger(this)) return false;
		(vehicle = v).passengers.add(this);
		v.positionRider(this);
		return true;
	}
	public void stopRiding() { if (vehicle != null) { vehicle.passengers.remove(this); vehicle = null; } }
	public void ejectPassengers() { for (Entity p : getPassengers()) p.stopRiding(); }
	public void positionRider(Entity passenger) { Vec3 at = position.add(getPassengerAttachmentPoint(passenger, getDimensions(Pose.STANDING), 1F)); passenger.setPos(at.x, at.y, at.z); }
	protected Vec3 getPassengerAttachmentPoint(Entity passenger, EntityDimensions dimensions, float partialTick) { return new Vec3(0, dimensions.height(), 0); }
	public Vec3 getDismountLocationForPassenger(LivingEntity passenger) { return new Vec3(getX(), getBoundingBox().maxY, getZ()); }

	/**
	 * The same object moves to the new level here. Minecraft creates a copy there for entities
	 * other than players and removes this one.
	 */
	public Entity changeDimension(DimensionTransition transition) {
		level.getAllEntities().remove(this);
		(level = transition.newLevel()).addFreshEntity(this);
		moveTo(transition.pos().x, transition.pos().y, transition.pos().z, transition.yRot(), transition.xRot());
		transition.postDimensionTransition().onTransition(this);
		return this;
	}
}
