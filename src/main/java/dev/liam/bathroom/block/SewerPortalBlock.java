/*
 * Portal block set inside a frame of toilets 4 wide and 5 high on the X or Z axis. ignite tries
 * each frame position that could contain the clicked block. It fills the 2 by 3 air interior of
 * the first complete frame with portal blocks carrying that frame's axis. A server player inside
 * any portal block is passed to SewerTravel.portal.
 */
package dev.liam.bathroom.block;

import com.mojang.serialization.MapCodec;

import dev.liam.bathroom.Bathroom;
import dev.liam.bathroom.world.SewerTravel;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.EnumProperty;

public final class SewerPortalBlock extends Block {
    public static final MapCodec<SewerPortalBlock> CODEC = simpleCodec(SewerPortalBlock::new);
    public static final EnumProperty<Direction.Axis> AXIS = BlockStateProperties.HORIZONTAL_AXIS;

    // A frame of toilets 4 wide and 5 high: x steps along the axis, y up
    public record Frame(BlockPos origin, Direction.Axis axis) {
        public BlockPos at(final int x, final int y) {
            // For an X-axis frame, x runs along world X, otherwise along world Z: an origin of
            // (10,64,10) on X puts at(3,4) at (13,68,10).
            return axis == Direction.Axis.X ? origin.offset(x, y, 0) : origin.offset(0, y, x);
        }
    }

    public SewerPortalBlock(final Properties properties) {
        super(properties);
        registerDefaultState(stateDefinition.any().setValue(AXIS, Direction.Axis.X));
    }

    @Override
    protected MapCodec<SewerPortalBlock> codec() { return CODEC; }

    @Override
    protected void createBlockStateDefinition(final StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(AXIS);
    }

    // Opens the portal whose frame holds the clicked toilet
    public static boolean ignite(final Level level, final BlockPos pos) {
        for (final Direction.Axis axis : new Direction.Axis[] { Direction.Axis.X, Direction.Axis.Z })
            for (int x = 0; x < 4; x++) for (int y = 0; y < 5; y++) {
                // Stepping back by (x, y) from pos makes pos cell (x, y) of the candidate;
                // clicking (13,66,10) finds the X frame with x=3, y=2 at origin (10,64,10).
                final Frame frame = new Frame(new Frame(pos, axis).at(-x, -y), axis);
                if (framed(level, frame)) {
                    fill(level, frame);
                    return true;
                }
            }
        return false;
    }

    private static boolean framed(final Level level, final Frame frame) {
        for (int x = 0; x < 4; x++) for (int y = 0; y < 5; y++) {
            final BlockState state = level.getBlockState(frame.at(x, y));
            // Border cells (x 0 or 3, y 0 or 4, corners included) must be toilets, 14 in all, and
            // the 6 interior cells must be air.
            if (x == 0 || x == 3 || y == 0 || y == 4 ? !state.is(Bathroom.TOILET.get()) : !state.isAir()) return false;
        }
        return true;
    }

    public static void fill(final Level level, final Frame frame) {
        final BlockState portal = Bathroom.SEWER_PORTAL.get().defaultBlockState().setValue(AXIS, frame.axis());
        // Does not check the frame itself, so callers such as ignite check first; passing only
        // UPDATE_CLIENTS sends the change to clients without notifying neighbours.
        for (int x = 1; x < 3; x++) for (int y = 1; y < 4; y++) level.setBlock(frame.at(x, y), portal, Block.UPDATE_CLIENTS);
    }

    @Override
    protected void entityInside(final BlockState state, final Level level, final BlockPos pos, final Entity entity) {
        if (entity instanceof final ServerPlayer player) SewerTravel.portal(player, pos, state.getValue(AXIS));
    }
}
