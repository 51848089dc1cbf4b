/*
 * Adds a toilet with three state flags: DIRTY after a use, HAS_TURD after a bowel use and FLUSHING
 * during a flush. Using it seats the player and sends a packet that opens a screen. relieve takes
 * the seat position, checks that the player sits there, enforces a per-player cooldown and marks
 * the bowl dirty. flush sets FLUSHING and schedules a tick 30 ticks later that clears all three
 * flags and removes turd items inside the block. A water bucket tries to light a sewer portal, and
 * message shows action-bar text that SinkBlock also uses.
 */
package dev.liam.bathroom.block;

import com.mojang.serialization.MapCodec;

import dev.liam.bathroom.Bathroom;
import dev.liam.bathroom.entity.SeatEntity;
import dev.liam.bathroom.network.BathroomPackets;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.Items;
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
import net.neoforged.neoforge.network.PacketDistributor;

public final class ToiletBlock extends FacingFixture {
    public static final MapCodec<ToiletBlock> CODEC = simpleCodec(ToiletBlock::new);
    public static final BooleanProperty DIRTY = BooleanProperty.create("dirty");
    public static final BooleanProperty FLUSHING = BooleanProperty.create("flushing");
    public static final BooleanProperty HAS_TURD = BooleanProperty.create("has_turd");
    /**
     * The minimum number of game ticks between two successful relieve calls by the same player,
     * which is 30 seconds at the normal 20 ticks per second.
     */
    private static final long USE_COOLDOWN = 600L;

    public ToiletBlock(final Properties properties) {
        super(properties);
        registerDefaultState(stateDefinition.any().setValue(FACING, Direction.NORTH).setValue(DIRTY, false).setValue(FLUSHING, false).setValue(HAS_TURD, false));
    }

    @Override
    protected MapCodec<ToiletBlock> codec() { return CODEC; }

    @Override
    protected void createBlockStateDefinition(final StateDefinition.Builder<Block, BlockState> builder) {
        super.createBlockStateDefinition(builder);
        builder.add(DIRTY, FLUSHING, HAS_TURD);
    }

    @Override
    protected VoxelShape getShape(final BlockState state, final BlockGetter level, final BlockPos pos, final CollisionContext context) {
        final VoxelShape bowl = Shapes.or(
            box(4.0D, 0.0D, 4.0D, 12.0D, 7.0D, 12.0D),
            box(2.0D, 6.0D, 2.0D, 14.0D, 10.0D, 14.0D)
        );
        // The tank sits on the side opposite FACING: facing north puts it at z 12 to 16, on the
        // south edge. UP and DOWN share the north layout so the switch covers every Direction.
        final VoxelShape tank = switch (state.getValue(FACING)) {
            case SOUTH -> box(3.0D, 0.0D, 0.0D, 13.0D, 16.0D, 4.0D);
            case WEST -> box(12.0D, 0.0D, 3.0D, 16.0D, 16.0D, 13.0D);
            case EAST -> box(0.0D, 0.0D, 3.0D, 4.0D, 16.0D, 13.0D);
            case NORTH, UP, DOWN -> box(3.0D, 0.0D, 12.0D, 13.0D, 16.0D, 16.0D);
        };
        return Shapes.or(bowl, tank);
    }

    @Override
    protected InteractionResult useWithoutItem(final BlockState state, final Level level, final BlockPos pos, final Player player, final BlockHitResult hit) {
        // Only a ServerPlayer gets past this check, so everything here runs on the server and the
        // client just returns success. A ServerPlayer lives in a ServerLevel, which is why the
        // cast below holds.
        if (player instanceof final ServerPlayer serverPlayer) {
            // Sneak-use flushes instead of sitting. The boolean result is ignored, so flushing an
            // already-flushing toilet does nothing and shows nothing.
            if (player.isSecondaryUseActive()) flush((ServerLevel) level, pos);
            else if (SeatEntity.sit(player, pos, false)) PacketDistributor.sendToPlayer(serverPlayer, new BathroomPackets.Open(pos));
        }
        return InteractionResult.sidedSuccess(level.isClientSide);
    }

    @Override
    protected ItemInteractionResult useItemOn(final ItemStack stack, final BlockState state, final Level level, final BlockPos pos, final Player player, final InteractionHand hand, final BlockHitResult hit) {
        if (stack.is(Items.WATER_BUCKET)) {
            if (!level.isClientSide) {
                // The bucket is emptied only when ignite succeeds; otherwise the player is told
                // about the frame.
                if (SewerPortalBlock.ignite(level, pos)) {
                    player.setItemInHand(hand, ItemUtils.createFilledResult(stack, player, new ItemStack(Items.BUCKET)));
                    level.playSound(null, pos, SoundEvents.BUCKET_EMPTY, SoundSource.BLOCKS, 0.8F, 0.7F);
                    message(player, "portal_open");
                } else {
                    message(player, "portal_frame");
                }
            }
            return ItemInteractionResult.sidedSuccess(level.isClientSide);
        }
        // Any other item, and an empty hand, falls through to useWithoutItem, so the toilet can be
        // used with something in hand.
        return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
    }

    /**
     * Returns true only when the use was recorded. The first three checks fail silently, and every
     * later refusal shows a message explaining why. poop sets HAS_TURD and chooses the sound pitch
     * and the message.
     */
    public static boolean relieve(final Player player, final BlockPos pos, final boolean poop) {
        if (!(player.level() instanceof final ServerLevel level)) return false;
        if (!(player.getVehicle() instanceof final SeatEntity seat)) return false;
        // The seat must be anchored at exactly this position, and the block there must still be a
        // toilet.
        if (!seat.anchor().equals(pos) || !level.getBlockState(pos).is(Bathroom.TOILET.get())) return false;
        final BlockState state = level.getBlockState(pos);
        final long now = level.getGameTime();
        final CompoundTag data = player.getPersistentData();
        // The checks run in this order, so a flushing toilet reports flushing even to a player on
        // cooldown, and the cooldown is reported before a dirty bowl.
        if (state.getValue(FLUSHING)) {
            message(player, "flushing");
            return false;
        }
        // Cooldown since the last use; skipped if the game time went backwards
        if (data.contains("BathroomLastUse") && now - data.getLong("BathroomLastUse") < USE_COOLDOWN && now >= data.getLong("BathroomLastUse")) {
            message(player, "wait");
            return false;
        }
        if (state.getValue(DIRTY)) {
            message(player, "flush_first");
            return false;
        }
        // The timestamp is written only after every check has passed, so refused attempts do not
        // restart the cooldown.
        data.putLong("BathroomLastUse", now);
        // DIRTY stays true, and relieve refuses further uses, until a flush's tick clears it.
        level.setBlockAndUpdate(pos, state.setValue(DIRTY, true).setValue(HAS_TURD, poop));
        level.playSound(null, pos, SoundEvents.GENERIC_SPLASH, SoundSource.BLOCKS, 0.45F, poop ? 0.65F : 1.5F);
        level.sendParticles(ParticleTypes.SPLASH, pos.getX() + 0.5D, pos.getY() + 0.7D, pos.getZ() + 0.5D, 8, 0.12D, 0.05D, 0.12D, 0.02D);
        message(player, poop ? "poop" : "pee");
        return true;
    }

    /**
     * Starts a flush whether the bowl is dirty or clean. It returns false when the block is not a
     * toilet or a flush is already under way, which stops a second call from scheduling another
     * tick.
     */
    public static boolean flush(final ServerLevel level, final BlockPos pos) {
        final BlockState state = level.getBlockState(pos);
        if (!state.is(Bathroom.TOILET.get()) || state.getValue(FLUSHING)) return false;
        level.setBlockAndUpdate(pos, state.setValue(FLUSHING, true));
        level.playSound(null, pos, SoundEvents.BUCKET_EMPTY, SoundSource.BLOCKS, 0.8F, 0.65F);
        // tick finishes the flush 30 ticks later. Until then, FLUSHING makes relieve refuse and
        // makes animateTick draw splashes.
        level.scheduleTick(pos, state.getBlock(), 30);
        return true;
    }

    @Override
    protected void tick(final BlockState state, final ServerLevel level, final BlockPos pos, final RandomSource random) {
        // Discards only item entities holding the turd item that lie inside the block cube shrunk
        // by 0.05 on every side. Other items stay.
        level.getEntitiesOfClass(ItemEntity.class, new AABB(pos).deflate(0.05D), item -> item.getItem().is(Bathroom.TURD_ITEM.get())).forEach(Entity::discard);
        // Resets all three flags together on the state that was passed to tick.
        level.setBlockAndUpdate(pos, state.setValue(DIRTY, false).setValue(FLUSHING, false).setValue(HAS_TURD, false));
        level.playSound(null, pos, SoundEvents.BUBBLE_COLUMN_BUBBLE_POP, SoundSource.BLOCKS, 0.7F, 0.7F);
    }

    @Override
    public void animateTick(final BlockState state, final Level level, final BlockPos pos, final RandomSource random) {
        if (!state.getValue(FLUSHING)) return;
        // Five splashes per animate tick, each at a random x and z between 0.3 and 0.7 of the
        // block.
        for (int i = 0; i < 5; i++) level.addParticle(ParticleTypes.SPLASH, pos.getX() + 0.3D + random.nextDouble() * 0.4D, pos.getY() + 0.7D, pos.getZ() + 0.3D + random.nextDouble() * 0.4D, 0.0D, 0.04D, 0.0D);
    }

    /**
     * Shows the translated text on the action bar rather than in chat; for example, key tap_on
     * becomes message.bathroom.tap_on.
     */
    public static void message(final Player player, final String key) {
        player.displayClientMessage(Component.translatable("message.bathroom." + key), true);
    }
}
