// Stand-in for Minecraft's BlockPlaceContext.
package net.minecraft.world.item.context;
import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
public class BlockPlaceContext {
	final Player player;
	final ItemStack stack;
	final BlockPos pos;
	public BlockPlaceContext(Player player, InteractionHand hand, ItemStack stack, BlockHitResult hit) {
		this.player = player;
		this.stack = stack;
		BlockPos clicked = hit.getBlockPos();
		pos = player.level().getBlockState(clicked).canBeReplaced(this) ? clicked : clicked.relative(hit.getDirection());
	}
	public BlockPos getClickedPos() { return pos; }
	public Level getLevel() { return player.level(); }
	public Player getPlayer() { return player; }
	public ItemStack getItemInHand() { return stack; }
	public Direction getHorizontalDirection() { return player.getDirection(); }
	public boolean canPlace() { return getLevel().getBlockState(pos).canBeReplaced(this); }
}
