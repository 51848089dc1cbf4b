// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
public abstract class Player extends LivingEntity {
	protected Player(Level level) { super(EntityType.PLAYER, level); }
	public boolean isSecondaryUseActive() { return isShiftKeyDown(); }
	/**
	 * Always false here; Minecraft checks the player's game mode.
	 */
	public boolean isCreative() { return false; }
	public void displayClientMessage(Component message, boolean actionBar) {}
	public ItemEntity drop(ItemStack stack, boolean randomly) { ItemEntity e = new ItemEntity(level(), getX(), getY(), getZ(), stack); level().addFreshEntity(e); return e; }
}
