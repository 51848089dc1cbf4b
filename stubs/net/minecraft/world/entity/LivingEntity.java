// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
public abstract class LivingEntity extends Entity {
	public float yBodyRot, yBodyRotO;
	float health = getMaxHealth();
	final ItemStack[] hands = { ItemStack.EMPTY, ItemStack.EMPTY };
	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) { super(type, level); }
	/**
	 * The value is fixed at 20 here, while Minecraft reads the max-health attribute.
	 */
	public float getMaxHealth() { return 20F; }
	public float getHealth() { return health; }
	public void setHealth(float h) { health = Math.max(0F, Math.min(h, getMaxHealth())); }
	public void heal(float amount) { if (health > 0F) setHealth(health + amount); }
	public boolean isAlive() { return super.isAlive() && health > 0F; }
	public ItemStack getItemInHand(InteractionHand hand) { return hands[hand.ordinal()]; }
	public void setItemInHand(InteractionHand hand, ItemStack stack) { hands[hand.ordinal()] = stack; }
	public ItemStack getMainHandItem() { return getItemInHand(InteractionHand.MAIN_HAND); }
	public void stopRiding() {
		Entity vehicle = getVehicle();
		super.stopRiding();
		if (vehicle != null) { Vec3 p = vehicle.getDismountLocationForPassenger(this); setPos(p.x, p.y, p.z); }
	}
}
