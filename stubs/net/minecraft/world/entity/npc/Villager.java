// Stand-in for Minecraft's Villager.
package net.minecraft.world.entity.npc;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
public class Villager extends LivingEntity {
	boolean noAi;
	VillagerData data = new VillagerData(VillagerProfession.NONE, 1);
	public Villager(EntityType<? extends Villager> type, Level level) { super(type, level); }
	public void setNoAi(boolean b) { noAi = b; }
	public boolean isNoAi() { return noAi; }
	public void setPersistenceRequired() {} // The stand-in never despawns anything.
	public VillagerData getVillagerData() { return data; }
	public void setVillagerData(VillagerData d) { data = d; }
}
