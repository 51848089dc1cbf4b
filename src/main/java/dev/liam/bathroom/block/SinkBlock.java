/*
 * Adds a sink fixture whose running state is toggled by an empty-handed use. Turning it on starts
 * a block tick that reschedules itself every 10 ticks, putting out fire and clearing freezing on
 * living entities around the block. Clients draw splash particles while RUNNING is true. A glass
 * bottle used on a running sink becomes a water bottle, and on a dry sink it only shows a hint.
 * Turning the tap off needs no cleanup, because the next tick sees RUNNING false and does not
 * reschedule.
 */
package dev.liam.bathroom.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public final class SinkBlock extends FacingFixture {
    public static final MapCodec<SinkBlock> CODEC = simpleCodec(SinkBlock::new);
    /**
     * Stored in the block state; while true it keeps the tick loop going, shows particles and
     * allows bottle filling.
     */
    public static final BooleanProperty RUNNING = BooleanProperty.create("running");

    public SinkBlock(final Properties properties) {
        super(properties);
        registerDefaultState(stateDefinition.any().setValue(FACING, Direction.NORTH).setValue(RUNNING, false));
    }

    @Override
    protected MapCodec<SinkBlock> codec() { return CODEC; }

    @Override
    protected void createBlockStateDefinition(final StateDefinition.Builder<Block, BlockState> builder) {
        super.createBlockStateDefinition(builder);
        builder.add(RUNNING);
    }

    @Override
    protected VoxelShape getShape(final BlockState state, final BlockGetter level, final BlockPos pos, final CollisionContext context) {
        // Two boxes in sixteenths of a block: a 6-wide pedestal up to height 10 and a basin from 9
        // to 14. The shape is the same for every FACING.
        return Shapes.or(
            box(5.0D, 0.0D, 5.0D, 11.0D, 10.0D, 11.0D),
            box(1.0D, 9.0D, 2.0D, 15.0D, 14.0D, 14.0D)
        );
    }

    @Override
    protected InteractionResult useWithoutItem(final BlockState state, final Level level, final BlockPos pos, final Player player, final BlockHitResult hit) {
        if (!level.isClientSide) {
            // The local state still holds the value from before the cycle, so the checks below
            // read the old setting: false means the tap has just been turned on.
            level.setBlockAndUpdate(pos, state.cycle(RUNNING));
            level.playSound(null, pos, SoundEvents.LEVER_CLICK, SoundSource.BLOCKS, 0.4F, 1.4F);
            if (!state.getValue(RUNNING)) {
                // Starts the wash loop one tick later, and tick keeps rescheduling only while
                // RUNNING stays true.
                level.scheduleTick(pos, this, 1);
                wash(player);
            }
            // An old value of true picks tap_off, and an old value of false picks tap_on.
            ToiletBlock.message(player, state.getValue(RUNNING) ? "tap_off" : "tap_on");
        }
        return InteractionResult.sidedSuccess(level.isClientSide);
    }

    @Override
    protected ItemInteractionResult useItemOn(final ItemStack stack, final BlockState state, final Level level, final BlockPos pos, final Player player, final InteractionHand hand, final BlockHitResult hit) {
        if (stack.is(Items.GLASS_BOTTLE)) {
            if (!state.getValue(RUNNING)) {
                if (!level.isClientSide) ToiletBlock.message(player, "tap_required");
                return ItemInteractionResult.sidedSuccess(level.isClientSide);
            }
            if (!level.isClientSide) {
                final ItemStack water = new ItemStack(Items.POTION);
                water.set(DataComponents.POTION_CONTENTS, new PotionContents(Potions.WATER));
                // Replaces the held stack with the result of filling one bottle from it.
                player.setItemInHand(hand, ItemUtils.createFilledResult(stack, player, water));
                level.playSound(null, pos, SoundEvents.BOTTLE_FILL, SoundSource.BLOCKS, 0.7F, 1.0F);
            }
            return ItemInteractionResult.sidedSuccess(level.isClientSide);
        }
        // An empty hand falls through to useWithoutItem and toggles the tap. Any other held item
        // ends the interaction, so the tap can't be toggled with something in hand.
        return stack.isEmpty() ? ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION : ItemInteractionResult.SKIP_DEFAULT_BLOCK_INTERACTION;
    }

    /**
     * Clears fire and freezing. It is used both for the player who opens the tap and for every
     * living entity the tick loop finds.
     */
    public static void wash(final LivingEntity entity) {
        entity.clearFire();
        entity.setTicksFrozen(0);
    }

    @Override
    protected void tick(final BlockState state, final ServerLevel level, final BlockPos pos, final RandomSource random) {
        if (state.getValue(RUNNING)) {
            // The block cube grows by 0.75 on each horizontal side and by 0.5 up and down, giving
            // a region 2.5 wide, 2 tall and 2.5 deep.
            level.getEntitiesOfClass(LivingEntity.class, new AABB(pos).inflate(0.75D, 0.5D, 0.75D)).forEach(SinkBlock::wash);
            level.scheduleTick(pos, this, 10);
            // With ticks 10 apart, the game time passes through four remainders mod 40, and only
            // one of them is below 10, so the sound plays about once every 40 ticks. For example,
            // times 105, 115, 125 and 135 give 25, 35, 5 and 15, and only 125 plays.
            if (level.getGameTime() % 40L < 10L) level.playSound(null, pos, SoundEvents.WATER_AMBIENT, SoundSource.BLOCKS, 0.25F, 1.4F);
        }
    }

    @Override
    public void animateTick(final BlockState state, final Level level, final BlockPos pos, final RandomSource random) {
        // This is a client-side visual only: one splash particle per animate tick, at the block
        // centre and 0.8 up.
        if (state.getValue(RUNNING)) level.addParticle(ParticleTypes.SPLASH, pos.getX() + 0.5D, pos.getY() + 0.8D, pos.getZ() + 0.5D, 0.0D, 0.01D, 0.0D);
    }
}
