// Stand-in for Minecraft's VillagerData.
package net.minecraft.world.entity.npc;
public record VillagerData(VillagerProfession getProfession, int getLevel) {
	public VillagerData setProfession(VillagerProfession p) { return new VillagerData(p, getLevel); }
	public VillagerData setLevel(int l) { return new VillagerData(getProfession, l); }
}
