/*
 * Defines three custom payloads for the toilet and registers them with the network registrar.
 * Action goes from client to server with a block position and a numeric code, and act checks the
 * sender before dispatching on that code. Open and Morph go from server to client and are handed
 * straight to client-side handlers. Each codec writes its fields in declaration order and reads
 * them back in the same order, so changing one side requires changing the other.
 */
package dev.liam.bathroom.network;

import dev.liam.bathroom.Bathroom;
import dev.liam.bathroom.block.ToiletBlock;
import dev.liam.bathroom.client.BathroomClient;
import dev.liam.bathroom.client.SkibidiClient;
import dev.liam.bathroom.entity.SeatEntity;
import dev.liam.bathroom.world.SewerTravel;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

public final class BathroomPackets {
    /**
     * Action codes travel as varints; any code without a constant here, such as 4, reaches the
     * default branch of act and returns false.
     */
    public static final int PEE = 0;
    public static final int POOP = 1;
    public static final int FLUSH = 2;
    public static final int LEAVE = 3;
    public static final int SELF_FLUSH = 5;

    public record Action(BlockPos pos, int action) implements CustomPacketPayload {
        public static final Type<Action> TYPE = new Type<>(Bathroom.id("toilet_action"));
        /**
         * The position is written before the action code, and the reader must consume them in that
         * same order.
         */
        public static final StreamCodec<RegistryFriendlyByteBuf, Action> CODEC =
                StreamCodec.of((b, v) -> { b.writeBlockPos(v.pos); b.writeVarInt(v.action); },
                        b -> new Action(b.readBlockPos(), b.readVarInt()));
        public Type<Action> type() { return TYPE; }
    }

    public record Open(BlockPos pos) implements CustomPacketPayload {
        public static final Type<Open> TYPE = new Type<>(Bathroom.id("open_toilet"));
        public static final StreamCodec<RegistryFriendlyByteBuf, Open> CODEC =
                StreamCodec.of((b, v) -> b.writeBlockPos(v.pos), b -> new Open(b.readBlockPos()));
        public Type<Open> type() { return TYPE; }
    }

    /**
     * Carries a player UUID and a tick count, both passed unchanged to SkibidiClient.sync on the
     * client.
     */
    public record Morph(UUID player, int ticks) implements CustomPacketPayload {
        public static final Type<Morph> TYPE = new Type<>(Bathroom.id("skibidi_form"));
        public static final StreamCodec<RegistryFriendlyByteBuf, Morph> CODEC =
                StreamCodec.of((b, v) -> { b.writeUUID(v.player); b.writeVarInt(v.ticks); },
                        b -> new Morph(b.readUUID(), b.readVarInt()));
        public Type<Morph> type() { return TYPE; }
    }

    // Only players seated on the toilet at this position and within reach may act on it.
    public static boolean act(ServerPlayer player, Action action) {
        ServerLevel level = player.serverLevel();
        BlockPos p = action.pos;
        if (player.isSpectator()) return false;
        // The seat's anchor must equal the packet position, so a player seated on one toilet
        // cannot act on a different one.
        if (!(player.getVehicle() instanceof SeatEntity seat) || !seat.anchor().equals(p))
            return false;
        // The distance is measured to the block centre and compared squared, so the limit is 3
        // blocks: an offset of (2,2,1) gives 4+4+1=9 and passes, while (2,2,2) gives 12 and is
        // rejected.
        if (player.distanceToSqr(p.getX() + .5, p.getY() + .5, p.getZ() + .5) > 9) return false;
        if (!level.getBlockState(p).is(Bathroom.TOILET.get())) return false;
        return switch (action.action) {
            // PEE and POOP share one handler, and the boolean tells it which one was requested.
            case PEE, POOP -> ToiletBlock.relieve(player, p, action.action == POOP);
            case FLUSH -> ToiletBlock.flush(level, p);
            // LEAVE only dismounts the player and always reports success.
            case LEAVE -> { player.stopRiding(); yield true; }
            case SELF_FLUSH -> SewerTravel.startFlush(player, p);
            default -> false;
        };
    }

    public static void register(RegisterPayloadHandlersEvent event) {
        // Both sides must register the same version string, "2", for these payloads to be
        // accepted.
        var r = event.registrar("2");
        r.playToServer(Action.TYPE, Action.CODEC,
                (payload, context) -> act((ServerPlayer) context.player(), payload));
        r.playToClient(Open.TYPE, Open.CODEC,
                (payload, context) -> BathroomClient.open(payload.pos));
        r.playToClient(Morph.TYPE, Morph.CODEC,
                (payload, context) -> SkibidiClient.sync(payload.player, payload.ticks));
    }
}
