/*
 * A two-half tub that adds a FILLED flag to the inherited FACING and PART properties. A water
 * bucket fills a dry tub and an empty bucket drains a filled one. For these the server writes the
 * changed state through setBoth at root(state, pos) and swaps the held bucket, while other items
 * go to the inherited handler. An empty hand seats the player only in a filled tub.
 */
package dev.liam.bathroom.block;

import com.mojang.serialization.MapCodec;

import dev.liam.bathroom.entity.SeatEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BedPart;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;

public final class BathtubBlock extends TwinFixture {
    public static final MapCodec<BathtubBlock> CODEC = simpleCodec(BathtubBlock::new);
    public static final BooleanProperty FILLED = BooleanProperty.create("filled");

    public BathtubBlock(final Properties properties) {
        super(properties);
        registerDefaultState(stateDefinition.any().setValue(FACING, Direction.NORTH).setValue(PART, BedPart.FOOT).setValue(FILLED, false));
    }

    @Override
    protected MapCodec<BathtubBlock> codec() { return CODEC; }

    // The head lies opposite the way the tub faces
    @Override
    protected Direction extension(final BlockState state) { return state.getValue(FACING).getOpposite(); }

    @Override
    protected void createBlockStateDefinition(final StateDefinition.Builder<Block, BlockState> builder) {
        // FILLED must be added here because a state only accepts properties in its definition;
        // without it, the constructor's setValue(FILLED, ...) throws.
        super.createBlockStateDefinition(builder);
        builder.add(FILLED);
    }

    @Override
    protected ItemInteractionResult useItemOn(final ItemStack stack, final BlockState state, final Level level, final BlockPos pos, final Player player, final InteractionHand hand, final BlockHitResult hit) {
        final boolean fill = stack.is(Items.WATER_BUCKET);
        // && binds tighter than ||, so the click goes to super when the item is neither kind of
        // bucket, or when it would leave the state unchanged: a water bucket on a filled tub gives
        // fill true, equal to FILLED true.
        if (!fill && !stack.is(Items.BUCKET) || state.getValue(FILLED) == fill) return super.useItemOn(stack, state, level, pos, player, hand, hit);
        // Only the server changes the world and the hand; sidedSuccess gives SUCCESS on the client
        // and CONSUME on the server.
        if (!level.isClientSide) {
            setBoth(level, root(state, pos), state.setValue(FILLED, fill));
            player.setItemInHand(hand, ItemUtils.createFilledResult(stack, player, new ItemStack(fill ? Items.BUCKET : Items.WATER_BUCKET)));
        }
        return ItemInteractionResult.sidedSuccess(level.isClientSide);
    }

    @Override
    protected InteractionResult useWithoutItem(final BlockState state, final Level level, final BlockPos pos, final Player player, final BlockHitResult hit) {
        if (!state.getValue(FILLED)) return InteractionResult.PASS;
        SeatEntity.sit(player, root(state, pos), true);
        return InteractionResult.sidedSuccess(level.isClientSide);
    }
}
