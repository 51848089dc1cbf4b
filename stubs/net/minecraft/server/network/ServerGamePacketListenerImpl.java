// Stand-in for Minecraft's ServerGamePacketListenerImpl.
package net.minecraft.server.network;
import net.minecraft.network.protocol.common.custom.*;
import net.neoforged.neoforge.network.registration.*;
public class ServerGamePacketListenerImpl {
	/**
	 * Checks registration, not the client.
	 */
	public boolean hasChannel(CustomPacketPayload.Type<?> type) { return PayloadRegistrar.TO_CLIENT.containsKey(type); }
}
