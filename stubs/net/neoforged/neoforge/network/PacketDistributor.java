// Stand-in for NeoForge's PacketDistributor.
package net.neoforged.neoforge.network;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.network.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.neoforged.neoforge.network.registration.*;
public final class PacketDistributor {
	public static void sendToServer(CustomPacketPayload payload) { deliver(PayloadRegistrar.TO_SERVER, payload, Minecraft.getInstance().player); }
	// The one client is the local player's.
	public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) { if (player == Minecraft.getInstance().player) deliver(PayloadRegistrar.TO_CLIENT, payload, player); }
	public static void sendToPlayersTrackingEntityAndSelf(Entity entity, CustomPacketPayload payload) {
		Player local = Minecraft.getInstance().player;
		// Reaches the local player anywhere in this level; NeoForge sends only to players tracking
		// the entity and to the entity itself.
		if (local != null && local.level() == entity.level()) deliver(PayloadRegistrar.TO_CLIENT, payload, local);
	}
	private static <T extends CustomPacketPayload> void deliver(Map<CustomPacketPayload.Type<?>, PayloadRegistrar.Entry<?>> side, T payload, Player player) {
		PayloadRegistrar.Entry<T> entry = (PayloadRegistrar.Entry<T>) side.get(payload.type());
		if (entry == null) throw new IllegalStateException("Unregistered payload " + payload.type().id());
		RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf();
		entry.codec().encode(buf, payload);
		entry.handler().handle(entry.codec().decode(buf), () -> player);
	}
}
