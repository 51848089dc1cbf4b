/*
 * Defines a plain block whose only custom behaviour is a smaller outline shape and its codec.
 */
package dev.liam.bathroom.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public final class TurdBlock extends Block {
    public static final MapCodec<TurdBlock> CODEC = simpleCodec(TurdBlock::new);

    public TurdBlock(final Properties properties) {
        super(properties);
    }

    @Override
    protected MapCodec<? extends Block> codec() { return CODEC; }

    @Override
    protected VoxelShape getShape(final BlockState state, final BlockGetter level, final BlockPos pos, final CollisionContext context) {
        // A 10 by 10 footprint centred in the cube and half a block tall, in sixteenths of a
        // block.
        return box(3.0D, 0.0D, 3.0D, 13.0D, 8.0D, 13.0D);
    }
}
