// Stand-in for Minecraft's MinecraftServer.
package net.minecraft.server;
import java.util.*;
import java.util.function.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.server.players.*;
import net.minecraft.world.level.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.tick.*;
public class MinecraftServer {
	final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
	final PlayerList playerList = new PlayerList();
	int tickCount;
	public void addLevel(ServerLevel level) { levels.put(level.dimension(), level); }
	public ServerLevel overworld() { return levels.get(Level.OVERWORLD); }
	public ServerLevel getLevel(ResourceKey<Level> key) { return levels.get(key); }
	public Iterable<ServerLevel> getAllLevels() { return levels.values(); }
	public PlayerList getPlayerList() { return playerList; }
	public int getTickCount() { return tickCount; }
	/**
	 * Ticks each level, then posts only the Post event; the NeoForge server also posts a Pre event
	 * first.
	 */
	public void tickServer(BooleanSupplier hasTime) {
		tickCount++;
		for (ServerLevel level : List.copyOf(levels.values())) level.tick(hasTime);
		NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(hasTime, this));
	}
}
