/*
 * Gives fixtures that span two blocks a bed-like FOOT and HEAD pairing. Placement reserves the
 * second cell, setPlacedBy fills it with the HEAD half, and updateShape removes a half whose
 * partner is missing or mismatched. Subclasses supply extension, from which root finds the foot
 * and other finds the partner cell. setBoth rewrites both halves at once.
 */
package dev.liam.bathroom.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BedPart;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.EnumProperty;

public abstract class TwinFixture extends FacingFixture {
    public static final EnumProperty<BedPart> PART = BlockStateProperties.BED_PART;

    protected TwinFixture(final Properties properties) {
        super(properties);
    }

    // Direction from the foot half to the head half
    protected abstract Direction extension(BlockState state);

    /**
     * For example, with extension EAST, a HEAD half at (5,64,5) gives root (4,64,5).
     */
    public BlockPos root(final BlockState state, final BlockPos pos) {
        return state.getValue(PART) == BedPart.FOOT ? pos : pos.relative(extension(state).getOpposite());
    }

    /**
     * From FOOT it steps along extension, and from HEAD it steps back against it, so each half
     * points at the other.
     */
    public BlockPos other(final BlockState state, final BlockPos pos) {
        return pos.relative(state.getValue(PART) == BedPart.FOOT ? extension(state) : extension(state).getOpposite());
    }

    @Override
    public BlockState getStateForPlacement(final BlockPlaceContext context) {
        final BlockState state = super.getStateForPlacement(context);
        final BlockPos other = other(state, context.getClickedPos());
        // Returning null cancels placement when the partner cell is outside the build height,
        // beyond the world border, or holds a block that can't be replaced.
        return context.getLevel().isInWorldBounds(other) && context.getLevel().getWorldBorder().isWithinBounds(other) && context.getLevel().getBlockState(other).canBeReplaced(context) ? state : null;
    }

    @Override
    public void setPlacedBy(final Level level, final BlockPos pos, final BlockState state, final LivingEntity placer, final ItemStack stack) {
        // Writes the HEAD half into the cell that getStateForPlacement already checked.
        level.setBlock(other(state, pos), state.setValue(PART, BedPart.HEAD), Block.UPDATE_ALL);
    }

    // Breaks when the partner half is gone or no longer matches
    @Override
    protected BlockState updateShape(final BlockState state, final Direction direction, final BlockState neighbor, final LevelAccessor level, final BlockPos pos, final BlockPos neighborPos) {
        // Only updates from the partner cell matter here. A neighbour that is not this block, has
        // the same PART or has a different FACING counts as a broken pair, and turning this half
        // to air in turn updates the partner.
        if (neighborPos.equals(other(state, pos)) && (!neighbor.is(this) || neighbor.getValue(PART) == state.getValue(PART) || neighbor.getValue(FACING) != state.getValue(FACING))) return Blocks.AIR.defaultBlockState();
        return state;
    }

    @Override
    public BlockState playerWillDestroy(final Level level, final BlockPos pos, final BlockState state, final Player player) {
        // In creative mode the partner is cleared at once with drops suppressed. Otherwise it
        // disappears later through updateShape once this half becomes air.
        if (!level.isClientSide && player.isCreative()) level.setBlock(other(state, pos), Blocks.AIR.defaultBlockState(), Block.UPDATE_NEIGHBORS | Block.UPDATE_CLIENTS | Block.UPDATE_SUPPRESS_DROPS);
        return super.playerWillDestroy(level, pos, state, player);
    }

    /**
     * root must be the foot cell. The foot is written with client updates only, the head with full
     * updates, and neighbours of root are notified last, so both halves end up with the same state
     * apart from PART.
     */
    public void setBoth(final Level level, final BlockPos root, final BlockState state) {
        level.setBlock(root, state.setValue(PART, BedPart.FOOT), Block.UPDATE_CLIENTS);
        level.setBlock(root.relative(extension(state)), state.setValue(PART, BedPart.HEAD), Block.UPDATE_ALL);
        level.updateNeighborsAt(root, this);
    }

    @Override
    protected void createBlockStateDefinition(final StateDefinition.Builder<Block, BlockState> builder) {
        super.createBlockStateDefinition(builder);
        // Adds PART to the properties the parent class already registers, so every state carries
        // both FACING and PART.
        builder.add(PART);
    }
}
