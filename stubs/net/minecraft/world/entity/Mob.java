// Stand-in for Minecraft's Mob.
package net.minecraft.world.entity;
import net.minecraft.world.level.*;
public abstract class Mob extends LivingEntity {
	boolean noAi, persistenceRequired;
	protected Mob(EntityType<? extends Mob> type, Level level) { super(type, level); }
	public void setNoAi(boolean b) { noAi = b; }
	public boolean isNoAi() { return noAi; }
	public void setPersistenceRequired() { persistenceRequired = true; }
}
