/*
 * Times a temporary Skibidi form by storing one absolute overworld end tick in persistent data and
 * deriving the remaining time from it, so nothing counts down each tick. start sets the end tick,
 * and tick clears it once it passes or otherwise resends the time every 40 server ticks. sync
 * sends the remaining ticks to the player and everyone tracking them.
 */
package dev.liam.bathroom.world;

import dev.liam.bathroom.block.ToiletBlock;
import dev.liam.bathroom.network.BathroomPackets;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.neoforged.neoforge.network.PacketDistributor;

/** Temporary synchronized state. It deliberately disappears by comparing one stored absolute overworld tick. */
public final class SkibidiForm {
    /**
     * 1200 ticks, one minute at 20 ticks per second.
     */
    public static final int DURATION = 20 * 60;
    private static final String UNTIL = "BathroomSkibidiUntil";
    public static int remaining(ServerPlayer player) {
        // Clamped to 0..DURATION; e.g. end 5000 at tick 4400 gives 600, and a missing key gives 0.
        return (int) Math.max(0, Math.min(DURATION, player.getPersistentData().getLong(UNTIL) - SewerTravel.now(player)));
    }
    public static void start(ServerPlayer player) {
        player.getPersistentData().putLong(UNTIL, SewerTravel.now(player) + DURATION);
        sync(player); ToiletBlock.message(player, "skibidi");
        player.serverLevel().playSound(null, player.blockPosition(), SoundEvents.NOTE_BLOCK_BASS.value(), SoundSource.PLAYERS, .8f, .8f);
        player.serverLevel().playSound(null, player.blockPosition(), SoundEvents.NOTE_BLOCK_BELL.value(), SoundSource.PLAYERS, .4f, 1.4f);
    }
    public static void sync(ServerPlayer player) {
        // Sent only to clients that registered the Morph channel.
        if (player.connection.hasChannel(BathroomPackets.Morph.TYPE)) PacketDistributor.sendToPlayersTrackingEntityAndSelf(player, new BathroomPackets.Morph(player.getUUID(), remaining(player)));
    }
    public static void tick(MinecraftServer server) {
        for (ServerPlayer player : server.getPlayerList().getPlayers()) {
            if (player.getPersistentData().contains(UNTIL)) {
                // Removing the key first means the final sync carries 0 and the done message is
                // shown once.
                if (remaining(player) == 0) { player.getPersistentData().remove(UNTIL); sync(player); ToiletBlock.message(player, "skibidi_done"); }
                else if (server.getTickCount() % 40 == 0) sync(player); // Periodically resend the remaining time.
            }
        }
    }
}
