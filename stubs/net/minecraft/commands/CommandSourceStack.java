// Stand-in for Minecraft's CommandSourceStack.
package net.minecraft.commands;
import java.util.function.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.level.*;
import net.minecraft.world.phys.*;
public record CommandSourceStack(ServerPlayer player) {
	public ServerLevel getLevel() { return player.serverLevel(); }
	public Vec3 getPosition() { return player.position(); }
	public boolean hasPermission(int level) { return player.permissionLevel >= level; }
	/**
	 * The broadcast flag is ignored here, while Minecraft also informs operators when it is true.
	 */
	public void sendSuccess(Supplier<Component> message, boolean broadcast) { player.displayClientMessage(message.get(), false); }
	public void sendFailure(Component message) { player.displayClientMessage(message, false); }
	public ServerPlayer getPlayerOrException() { return player; }
}
