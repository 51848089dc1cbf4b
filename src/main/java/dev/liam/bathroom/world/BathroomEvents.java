/*
 * Hooks server events for the bathroom feature: it registers the bathroomod command tree and runs
 * per-tick work. The command branches build a bathroom at a found site, report the nearest
 * recorded bathroom, or call SewerTravel.leave. Every server tick advances SewerTravel,
 * SkibidiForm and BathroomBuilder in each level. Every 200 ticks, except on game-test servers or
 * when the bathroom.capture system property is true, the overworld is scanned to start automatic
 * builds. BathroomWorldData is the shared state: its bathrooms list feeds locate, and spawnBuilt
 * stops the spawn build from being started again once it has begun.
 */
package dev.liam.bathroom.world;

import dev.liam.bathroom.block.ToiletBlock;

import java.util.Comparator;
import java.util.List;
import java.util.Optional;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.village.poi.PoiManager;
import net.minecraft.world.entity.ai.village.poi.PoiRecord;
import net.minecraft.world.entity.ai.village.poi.PoiTypes;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.gametest.GameTestHooks;

@EventBusSubscriber(modid = "bathroom")
public final class BathroomEvents {
    @SubscribeEvent
    public static void commands(RegisterCommandsEvent event) {
        event.getDispatcher().register(Commands.literal("bathroomod")
                .then(Commands.literal("make").then(Commands.literal("bathroom")
                        .requires(s -> s.hasPermission(2))
                        .executes(c -> {
                            CommandSourceStack source = c.getSource();
                            ServerLevel level = source.getLevel();
                            Optional<BlockPos> site = BathroomBuilder.findSite(level,
                                    BlockPos.containing(source.getPosition()));
                            // The command fails both when no site is found and when start refuses
                            // the site.
                            if (site.isEmpty() || !BathroomBuilder.start(level, site.get())) {
                                source.sendFailure(Component.translatable("message.bathroom.no_site"));
                                return 0;
                            }
                            BlockPos p = site.get();
                            // The reported coordinates are the site offset by 4, 1, 4, so a site
                            // at (100,64,-20) is shown as (104,65,-16). The true argument also
                            // broadcasts the message to other operators.
                            source.sendSuccess(() -> Component.translatable("message.bathroom.building",
                                    p.getX() + 4, p.getY() + 1, p.getZ() + 4), true);
                            return 1;
                        })))
                .then(Commands.literal("locate").executes(c -> {
                    CommandSourceStack source = c.getSource();
                    BlockPos from = BlockPos.containing(source.getPosition());
                    // Picks the recorded position with the smallest squared distance to the
                    // caller; an empty list yields an empty Optional and the failure branch.
                    Optional<BlockPos> nearest = BathroomWorldData.get(source.getLevel()).bathrooms.stream()
                            .min(Comparator.comparingDouble(p -> p.distSqr(from)));
                    if (nearest.isEmpty()) {
                        source.sendFailure(Component.translatable("message.bathroom.none"));
                        return 0;
                    }
                    BlockPos p = nearest.get();
                    // Passing false keeps this reply private to the caller.
                    source.sendSuccess(() -> Component.translatable("message.bathroom.location",
                            p.getX() + 4, p.getY() + 1, p.getZ() + 4), false);
                    return 1;
                }))
                .then(Commands.literal("leave").executes(c -> {
                    // The command fails when it is run from a source that is not a player, such as
                    // the console.
                    ServerPlayer p = c.getSource().getPlayerOrException();
                    // When leave returns false, the player gets the not_sewers message and the
                    // command returns 0.
                    if (SewerTravel.leave(p)) return 1;
                    ToiletBlock.message(p, "not_sewers");
                    return 0;
                })));
    }

    @SubscribeEvent
    public static void tick(ServerTickEvent.Post event) {
        MinecraftServer server = event.getServer();
        // These updates run on every tick, before the early return below, so the 200-tick throttle
        // never delays them.
        SewerTravel.tick(server);
        SkibidiForm.tick(server);
        for (ServerLevel level : server.getAllLevels()) BathroomBuilder.tick(level);
        // At 20 ticks per second, the checks below run about every 10 seconds.
        if (GameTestHooks.isGametestServer() || Boolean.getBoolean("bathroom.capture")
                || server.getTickCount() % 200 != 0) return;
        ServerLevel level = server.overworld();
        BathroomWorldData data = BathroomWorldData.get(level);
        if (level.players().isEmpty()) return;
        // Build one bathroom near spawn once a player comes within 128 blocks of it.
        if (!data.spawnBuilt) {
            BlockPos spawn = level.getSharedSpawnPos();
            // 16384 is 128 squared: a player 100 blocks away on one axis (10000) triggers the
            // build, while one 130 away (16900) does not.
            if (level.players().stream().anyMatch(p -> p.blockPosition().distSqr(spawn) < 16384))
                BathroomBuilder.findSite(level, spawn).ifPresent(p -> {
                    if (BathroomBuilder.start(level, p)) {
                        data.spawnBuilt = true;
                        data.setDirty();
                        server.getPlayerList().broadcastSystemMessage(Component.translatable(
                                "message.bathroom.spawn", p.getX() + 4, p.getY() + 1, p.getZ() + 4), false);
                    }
                });
        }
        // Start at most one build per player near a village meeting point without a bathroom.
        for (ServerPlayer player : level.players()) {
            // Collects every meeting point within 80 blocks of this player, whether occupied or
            // not.
            List<BlockPos> centers = level.getPoiManager()
                    .getInRange(t -> t.is(PoiTypes.MEETING), player.blockPosition(), 80,
                            PoiManager.Occupancy.ANY).map(PoiRecord::getPos).toList();
            for (BlockPos center : centers) {
                // Centers where data.nearby(center, 112) is true are skipped; the loop breaks at
                // the first other center whether or not a site is found or the build starts.
                if (!data.nearby(center, 112)) {
                    BathroomBuilder.findSite(level, center).ifPresent(p -> BathroomBuilder.start(level, p));
                    break;
                }
            }
        }
    }
}
