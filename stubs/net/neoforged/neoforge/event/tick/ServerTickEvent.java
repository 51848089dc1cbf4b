// Stand-in for NeoForge's ServerTickEvent.
package net.neoforged.neoforge.event.tick;
import java.util.function.*;
import net.minecraft.server.*;
import net.neoforged.bus.api.*;
public abstract class ServerTickEvent extends Event {
	final MinecraftServer server;
	/**
	 * Discards hasTime, which NeoForge's event keeps and exposes.
	 */
	protected ServerTickEvent(BooleanSupplier hasTime, MinecraftServer server) { this.server = server; }
	public MinecraftServer getServer() { return server; }
	public static class Post extends ServerTickEvent {
		public Post(BooleanSupplier hasTime, MinecraftServer server) { super(hasTime, server); }
	}
}
