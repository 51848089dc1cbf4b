// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;
import java.util.*;
import java.util.stream.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.server.level.*;
import net.minecraft.tags.*;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.*;
import net.minecraft.world.phys.shapes.*;
public final class BlockState {
	static final Comparator<Property<?>> BY_NAME = Comparator.comparing(Property::getName);
	final Block block;
	final Map<Property<?>, Comparable<?>> values;
	BlockState(Block block, Map<Property<?>, Comparable<?>> values) { this.block = block; this.values = values; }

	private BlockBehaviour.Properties props() { return ((BlockBehaviour) block).properties; }
	public Block getBlock() { return block; }
	public boolean is(Block b) { return block == b; }
	public boolean is(TagKey<Block> tag) { return BlockTags.MEMBERS.getOrDefault(tag, java.util.Set.of()).contains(block); }
	public boolean isAir() { return block == Blocks.AIR; }
	public boolean hasProperty(Property<?> p) { return values.containsKey(p); }
	public <T extends Comparable<T>> T getValue(Property<T> p) {
		if (!values.containsKey(p)) throw new IllegalArgumentException("No property " + p.getName() + " in " + this);
		return (T) values.get(p);
	}
	/**
	 * Builds a new state on each call and accepts any value, even one outside the property's
	 * possible values; Minecraft throws for those and returns shared instances.
	 */
	public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> p, V v) {
		getValue(p);
		Map<Property<?>, Comparable<?>> copy = new TreeMap<>(BY_NAME);
		copy.putAll(values);
		copy.put(p, v);
		return new BlockState(block, copy);
	}
	public <T extends Comparable<T>> BlockState cycle(Property<T> p) { var all = p.getPossibleValues(); return setValue(p, all.get((all.indexOf(getValue(p)) + 1) % all.size())); }

	/**
	 * Ignores the context; Minecraft also refuses when the held item is this block's own item.
	 */
	public boolean canBeReplaced(BlockPlaceContext context) { return props().replaceable; }
	public boolean blocksMotion() { return block.hasCollision; }
	public FluidState getFluidState() { return block == Blocks.WATER ? FluidState.WATER : FluidState.EMPTY; }
	public VoxelShape getShape(BlockGetter level, BlockPos pos) { return block.getShape(this, level, pos, CollisionContext.empty()); }
	public VoxelShape getCollisionShape(BlockGetter level, BlockPos pos) { return block.hasCollision ? getShape(level, pos) : Shapes.empty(); }
	public boolean isSolidRender(BlockGetter level, BlockPos pos) { return props().canOcclude && getShape(level, pos) == Shapes.block(); }

	public ItemInteractionResult useItemOn(ItemStack stack, Level level, Player player, InteractionHand hand, BlockHitResult hit) { return block.useItemOn(stack, this, level, hit.getBlockPos(), player, hand, hit); }
	public InteractionResult useWithoutItem(Level level, Player player, BlockHitResult hit) { return block.useWithoutItem(this, level, hit.getBlockPos(), player, hit); }
	public void tick(ServerLevel level, BlockPos pos, RandomSource random) { block.tick(this, level, pos, random); }
	public BlockState updateShape(Direction d, BlockState neighbor, LevelAccessor level, BlockPos pos, BlockPos neighborPos) { return block.updateShape(this, d, neighbor, level, pos, neighborPos); }
	public void entityInside(Level level, BlockPos pos, Entity entity) { block.entityInside(this, level, pos, entity); }

	/**
	 * Value equality here; Minecraft's states are shared instances compared by identity.
	 */
	public boolean equals(Object o) { return o instanceof BlockState s && s.block == block && s.values.equals(values); }
	public int hashCode() { return block.hashCode() * 31 + values.hashCode(); }
	public String toString() {
		String props = values.entrySet().stream().map(e -> e.getKey().getName() + "=" + ((Property) e.getKey()).getName((Comparable) e.getValue())).collect(Collectors.joining(","));
		return BuiltInRegistries.BLOCK.getKey(block) + (props.isEmpty() ? "" : "[" + props + "]");
	}
}
