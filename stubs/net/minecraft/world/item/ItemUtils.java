// Stand-in for Minecraft's ItemUtils.
package net.minecraft.world.item;
import net.minecraft.world.entity.player.*;
public final class ItemUtils {
	public static ItemStack createFilledResult(ItemStack empty, Player player, ItemStack filled) {
		empty.shrink(1);
		if (empty.isEmpty()) return filled;
		// Drops without trying the inventory.
		player.drop(filled, false);
		return empty;
	}
}
