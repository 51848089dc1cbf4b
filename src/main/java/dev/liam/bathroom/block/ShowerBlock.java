/*
 * Two-half fixture whose extension is always UP, so its head stands above its foot whatever FACING
 * says; it adds no properties, so the default sets only the inherited FACING and PART.
 */
package dev.liam.bathroom.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BedPart;

public final class ShowerBlock extends TwinFixture {
    public static final MapCodec<ShowerBlock> CODEC = simpleCodec(ShowerBlock::new);

    public ShowerBlock(final Properties properties) {
        super(properties);
        registerDefaultState(stateDefinition.any().setValue(FACING, Direction.NORTH).setValue(PART, BedPart.FOOT));
    }

    @Override
    protected MapCodec<ShowerBlock> codec() { return CODEC; }

    // The head stands above the foot
    @Override
    protected Direction extension(final BlockState state) { return Direction.UP; }
}
