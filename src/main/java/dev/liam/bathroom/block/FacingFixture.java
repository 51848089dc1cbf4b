/*
 * Base block with one horizontal FACING property, set at placement. Subclasses that add their own
 * properties call super.createBlockStateDefinition to keep FACING, as BathtubBlock does.
 */
package dev.liam.bathroom.block;

import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.EnumProperty;

public abstract class FacingFixture extends Block {
    public static final EnumProperty<Direction> FACING = BlockStateProperties.HORIZONTAL_FACING;

    protected FacingFixture(final Properties properties) {
        super(properties);
    }

    // Placed facing the player
    @Override
    public BlockState getStateForPlacement(final BlockPlaceContext context) {
        // This is the opposite of the placer's look direction, so a player looking north places a
        // block facing south, toward them.
        return defaultBlockState().setValue(FACING, context.getHorizontalDirection().getOpposite());
    }

    @Override
    protected void createBlockStateDefinition(final StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING);
    }
}
