// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;
import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.*;
import net.minecraft.server.network.*;
import net.minecraft.world.entity.player.*;
public class ServerPlayer extends Player {
	public static boolean echo;
	public final MinecraftServer server;
	public final ServerGamePacketListenerImpl connection = new ServerGamePacketListenerImpl();
	public final List<String> messages = new ArrayList<>();
	/**
	 * Defaults to 4 here, while Minecraft derives the level from the operator list.
	 */
	public int permissionLevel = 4;
	final String name;
	public ServerPlayer(MinecraftServer server, ServerLevel level, String name) { super(level); this.server = server; this.name = name; }
	public ServerLevel serverLevel() { return (ServerLevel) level(); }
	public String getScoreboardName() { return name; }
	public void displayClientMessage(Component message, boolean actionBar) {
		String line = (actionBar ? "[action bar] " : "[chat] ") + message.getString();
		messages.add(line);
		if (echo) System.out.println(line);
	}
}
