/*
 * End-to-end tests for the mod's blocks, screens, sewer trips, Skibidi form and bathroom builder,
 * run against a Game object. Each test acts as player dev by using blocks, pressing screen
 * buttons, running commands and ticking. It then checks block states, entity searches, game.look()
 * lines or the last chat message through said. Most tests reuse the toilet at TOILET, which sit
 * places and uses.
 */
package dev.liam.bathroom;

import static org.junit.jupiter.api.Assertions.*;

import dev.liam.bathroom.block.*;
import dev.liam.bathroom.client.*;
import dev.liam.bathroom.entity.SeatEntity;
import dev.liam.bathroom.network.BathroomPackets;
import dev.liam.bathroom.world.*;
import java.util.List;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.PacketDistributor;
import org.junit.jupiter.api.*;
import standin.Game;

class BathroomTest {
    static final BlockPos TOILET = new BlockPos(3, 64, 3);
    Game game;
    ServerPlayer dev;

    // Seed 1 rolls no Skibidi on the first flushes, seed 22 does; capture keeps the automatic builds off.
    @BeforeEach
    void start() { start("1", true); }

    void start(String seed, boolean capture) {
        System.setProperty("seed", seed);
        System.setProperty("bathroom.capture", "" + capture);
        game = new Game();
        dev = game.player;
    }

    /**
     * Compares the newest chat line after dropping its first bracketed prefix, such as "[chat] ";
     * with no messages, get(-1) throws and the test fails.
     */
    void said(String key, Object... args) { assertEquals(Component.translatable("message.bathroom." + key, args).getString(), dev.messages.get(dev.messages.size() - 1).replaceFirst("\\[.*?\\] ", "")); }
    BlockState at(int x, int y, int z) { return dev.level().getBlockState(new BlockPos(x, y, z)); }
    void use(int x, int y, int z) { game.use(new BlockPos(x, y, z), Direction.UP); }
    void tp(int x, int y, int z) { game.tp(new BlockPos(x, y, z)); }
    void make() { game.command("bathroomod make bathroom"); }
    /**
     * 30 ticks covers a flush; the rules test shows a flush still running before 30 ticks pass.
     */
    void flushSelf() { game.press("Flush Yourself"); game.tick(30); }
    void sit() { game.setBlock(TOILET, "bathroom:toilet"); use(3, 64, 3); }
    <T extends Entity> List<T> near(Class<T> type) { return dev.level().getEntitiesOfClass(type, new AABB(dev.blockPosition()).inflate(32)); }

    @Test
    void hostLoadsTheMod() {
        assertInstanceOf(Bathroom.class, Game.mod);
        assertSame(Bathroom.SEAT.get(), BuiltInRegistries.ENTITY_TYPE.get(Bathroom.id("seat")));
        game.command("bathroomod locate");
        said("none");
    }

    @Test
    void sittingNeedsAFreeSeatAndHeadroom() {
        // A second player takes the seat first, so the click is refused as occupied.
        ServerPlayer alex = new ServerPlayer(game.server, dev.serverLevel(), "Alex");
        game.setBlock(TOILET, "bathroom:toilet");
        SeatEntity.sit(alex, TOILET, false);
        use(3, 64, 3);
        said("occupied");
        alex.stopRiding();
        game.setBlock(TOILET.above(), "minecraft:stone");
        use(3, 64, 3);
        said("headroom");
        game.setBlock(TOILET.above(), "minecraft:air");
        use(3, 64, 3);
        assertInstanceOf(ToiletScreen.class, game.client.screen);
        // Breaking the toilet must close the open screen and remove the seat entity within one
        // tick.
        game.destroy(TOILET);
        game.tick(1);
        assertTrue(game.client.screen == null && near(SeatEntity.class).isEmpty());
    }

    @Test
    void screenShowsTheToiletAndLeaveStandsUpInFront() {
        sit();
        game.press("Pee");
        assertTrue(game.look().containsAll(List.of("riding bathroom:seat", "screen Toilet", "text Needs a flush.", "button Poop", "button Flush", "button Flush Yourself", "button Leave")));
        game.esc();
        // Escape dismounts the player at the centre of (3,64,2), one block toward -Z from the
        // toilet.
        assertEquals(List.of("at minecraft:overworld 3.5 64 2.5", "riding nothing"), game.look().subList(0, 2));
    }

    @Test
    void relievingFollowsTheToiletsRules() {
        sit();
        game.press("Pee");
        said("pee");
        // Pooping straight after peeing is refused; after 600 ticks the refusal changes to a
        // demand for a flush.
        game.press("Poop");
        said("wait");
        game.tick(600);
        game.press("Poop");
        said("flush_first");
        // A poop while the 30-tick flush runs is refused; once the flush ends, a poop leaves a
        // turd in the bowl.
        game.press("Flush");
        game.press("Poop");
        said("flushing");
        game.tick(30);
        game.press("Poop");
        assertTrue(at(3, 64, 3).getValue(ToiletBlock.HAS_TURD));
        // An action packet naming a toilet the player is not sitting on must not dirty it.
        game.setBlock(new BlockPos(3, 64, 5), "bathroom:toilet");
        PacketDistributor.sendToServer(new BathroomPackets.Action(new BlockPos(3, 64, 5), BathroomPackets.PEE));
        assertFalse(at(3, 64, 5).getValue(ToiletBlock.DIRTY));
    }

    @Test
    void flushingCleansTheBowlAndTakesTurds() {
        sit();
        game.press("Poop");
        game.esc();
        game.give("bathroom:turd", 1);
        // A dropped turd item lies on the toilet while the shift-use flush runs; afterwards the
        // toilet is back to its default state and no item entity remains within 32 blocks.
        game.drop(TOILET);
        dev.setShiftKeyDown(true);
        use(3, 64, 3);
        assertTrue(at(3, 64, 3).getValue(ToiletBlock.FLUSHING));
        game.tick(30);
        assertEquals(Bathroom.TOILET.get().defaultBlockState(), at(3, 64, 3));
        assertTrue(near(ItemEntity.class).isEmpty());
    }

    @Test
    void sinkTapWashesAndFillsBottles() {
        game.setBlock(TOILET, "bathroom:sink");
        game.give("minecraft:glass_bottle", 1);
        // A bottle held while the tap is off is refused; an empty hand turns the tap on and puts
        // out the player's fire.
        use(3, 64, 3);
        said("tap_required");
        game.give(null, 0);
        dev.setRemainingFireTicks(100);
        use(3, 64, 3);
        said("tap_on");
        assertEquals(0, dev.getRemainingFireTicks());
        tp(3, 64, 2);
        dev.setRemainingFireTicks(100);
        game.tick(10);
        assertEquals(0, dev.getRemainingFireTicks());
        game.give("minecraft:glass_bottle", 1);
        use(3, 64, 3);
        assertTrue(dev.getMainHandItem().is(Items.POTION));
        game.give("minecraft:stone", 1);
        use(3, 64, 3);
        assertTrue(at(3, 64, 3).getValue(SinkBlock.RUNNING) && dev.getMainHandItem().isEmpty());
    }

    @Test
    void twinFixturesPlaceAndBreakBothHalves() {
        tp(0, 64, 5);
        game.give("bathroom:bathtub", 1);
        // From (0,64,5) the tub's foot lands at (0,64,3) facing south, so its head, opposite the
        // facing, goes north to (0,64,2).
        use(0, 63, 3);
        assertEquals("bathroom:bathtub[facing=south,filled=false,part=head]", at(0, 64, 2).toString());
        game.give("bathroom:shower", 1);
        use(2, 63, 3);
        assertEquals("bathroom:shower[facing=west,part=head]", at(2, 65, 3).toString());
        game.setBlock(new BlockPos(4, 65, 3), "minecraft:stone");
        game.give("bathroom:shower", 1);
        use(4, 63, 3);
        assertTrue(at(4, 64, 3).isAir() && dev.getMainHandItem().getCount() == 1);
        // Breaking one half removes the other: the shower's head takes its foot, and the tub's
        // foot takes its head.
        game.destroy(new BlockPos(2, 65, 3));
        game.destroy(new BlockPos(0, 64, 3));
        assertTrue(at(2, 64, 3).isAir() && at(0, 64, 2).isAir());
    }

    @Test
    void bathtubFillsSeatsHealsAndDrains() {
        game.give("bathroom:bathtub", 1);
        use(0, 63, 3);
        use(0, 64, 3);
        assertNull(dev.getVehicle());
        game.give("minecraft:water_bucket", 1);
        // Filling through the foot at (0,64,3) shows FILLED on the head at (0,64,4) and swaps the
        // water bucket for an empty one.
        use(0, 64, 3);
        assertTrue(at(0, 64, 4).getValue(BathtubBlock.FILLED) && dev.getMainHandItem().is(Items.BUCKET));
        game.give(null, 0);
        dev.setHealth(10);
        // The seated player rides at Y 64.35, and 299 ticks raise health from 10 to 11.
        use(0, 64, 4);
        assertEquals(64.35, dev.getY(), 1e-9);
        game.tick(299);
        assertEquals(11, dev.getHealth());
        game.give("minecraft:bucket", 1);
        use(0, 64, 3);
        game.tick(1);
        assertTrue(dev.getVehicle() == null && !at(0, 64, 4).getValue(BathtubBlock.FILLED));
    }

    @Test
    void turdPlacesItsSmallBlock() {
        game.give("bathroom:turd", 1);
        use(3, 63, 3);
        // The placed turd leaves the box from Y 64.6 to 65 free, so its collision shape is lower
        // than 0.6 blocks.
        assertTrue(at(3, 64, 3).is(Bathroom.TURD.get()) && dev.level().noCollision(dev, new AABB(3, 64.6, 3, 4, 65, 4)));
    }

    @Test
    void sewersTerrainComesFromTheirGenerator() {
        var sewers = game.server.getLevel(SewerTravel.SEWERS);
        assertEquals(128, sewers.getMaxBuildHeight());
        assertTrue(sewers.getBlockState(new BlockPos(30, 0, 30)).is(Blocks.BEDROCK) && sewers.getBlockState(new BlockPos(27, 32, 40)).is(Blocks.WATER));
        assertTrue(sewers.getBlockState(new BlockPos(0, 33, 0)).isAir() && sewers.getBlockState(new BlockPos(40, 40, 40)).is(Blocks.STONE_BRICKS));
    }

    @Test
    void selfFlushTravelsDownAndTheHubToiletBringsYouBack() {
        sit();
        flushSelf();
        assertEquals("at bathroom:sewers 0.5 33 0.5", game.look().get(0));
        assertTrue(at(-4, 33, 7).is(Bathroom.SINK.get()) && at(0, 36, 9).is(Bathroom.SEWER_PORTAL.get()));
        use(4, 33, 7);
        // A second self-flush right after arriving is refused with travel_wait; 100 ticks later,
        // one brings the player back in front of the first toilet.
        game.press("Flush Yourself");
        said("travel_wait");
        game.tick(100);
        flushSelf();
        said("sewers_returned");
        assertEquals("at minecraft:overworld 3.5 64 2.5", game.look().get(0));
        game.command("bathroomod leave");
        said("not_sewers");
        game.tick(100);
        sit();
        game.press("Flush Yourself");
        game.press("Leave");
        game.tick(30);
        assertSame(game.server.overworld(), dev.level());
    }

    @Test
    void toiletFramedPortalLeadsInAndOut() {
        // Fourteen toilets form the border of a 4 by 5 frame along X at z = 10, from (10,64) to
        // (13,68).
        for (int x = 10; x <= 13; x++) for (int y = 64; y <= 68; y++)
            if (x == 10 || x == 13 || y == 64 || y == 68) game.setBlock(new BlockPos(x, y, 10), "bathroom:toilet");
        game.setBlock(TOILET, "bathroom:toilet");
        game.give("minecraft:water_bucket", 1);
        use(3, 64, 3);
        said("portal_frame");
        use(13, 66, 10);
        said("portal_open");
        // The frame found has origin (10,64,10), so interior cells x 11 to 12, y 65 to 67 become
        // portal blocks.
        assertEquals("bathroom:sewer_portal[axis=x]", at(12, 67, 10).toString());
        tp(11, 65, 10);
        game.tick(1);
        game.command("bathroomod leave");
        said("sewers_returned");
        assertEquals("at minecraft:overworld 11.5 64 12.5", game.look().get(0));
    }

    @Test
    void skibidiRollGivesTheFormForAMinute() {
        start("22", true);
        sit();
        flushSelf();
        said("skibidi");
        assertTrue(game.look().containsAll(List.of("riding nothing", "text SKIBIDI BOP BOP  |  60s  |  F5 to see your form", "drawn Dev: " + at(3, 64, 3) + ", head, hat")));
        game.client.options.hideGui = true;
        assertFalse(game.look().stream().anyMatch(l -> l.startsWith("text")));
        // Logging out zeroes the client count, yet 40 ticks later it reads 1160, and 1160 + 40 =
        // 1200 ticks, the 60 s shown at 20 ticks a second.
        NeoForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut());
        assertEquals(0, SkibidiClient.remaining(dev.getUUID()));
        game.tick(40);
        assertEquals(1160, SkibidiClient.remaining(dev.getUUID()));
        game.tick(1160);
        said("skibidi_done");
        assertTrue(game.look().contains("drawn Dev: model"));
        assertEquals(0, SkibidiClient.remaining(dev.getUUID()));
    }

    @Test
    void makeBathroomBuildsAWholeRoom() {
        tp(200, 64, 200);
        dev.permissionLevel = 1;
        make();
        assertTrue(dev.messages.get(0).startsWith("[chat] Unknown"));
        dev.permissionLevel = 2;
        make();
        said("building", 214, 64, 200);
        assertTrue(game.look().contains("entity minecraft:villager \"Bathroom Builder\" at 214.5 64 194.5"));
        // (size + 2) / 3 is size / 3 rounded up, so the builder is expected to place three plan
        // entries a tick; a 100-entry plan gives 34 ticks.
        game.tick((BathroomBuilder.plan().size() + 2) / 3);
        assertEquals("Bathroom Builder (done)", near(Villager.class).get(0).getCustomName().getString());
        assertTrue(at(212, 64, 202).is(Bathroom.TOILET.get()) && at(216, 65, 202).is(Bathroom.SHOWER.get()) && at(216, 64, 198).is(Bathroom.BATHTUB.get()));
        game.command("bathroomod locate");
        said("location", 214, 64, 200);
    }

    @Test
    void aForeignBlockStopsTheBuilder() {
        tp(200, 64, 200);
        make();
        game.setBlock(new BlockPos(210, 66, 196), "minecraft:stone");
        game.tick(100);
        assertEquals("Bathroom Builder (blocked)", near(Villager.class).get(0).getCustomName().getString());
        assertTrue(BathroomWorldData.get(dev.serverLevel()).jobs.isEmpty());
        for (int i = 0; i < 5; i++) make();
        said("no_site");
    }

    @Test
    void bathroomsRiseNearSpawnOnceAndNearBells() {
        start("1", false);
        game.tick(200);
        said("spawn", 14, 64, 0);
        game.setBlock(new BlockPos(600, 64, 600), "minecraft:bell");
        tp(600, 64, 600);
        game.tick(200);
        assertEquals(1, near(Villager.class).size());
        // Back at spawn 400 ticks later there is still one villager, so spawn is not built a
        // second time.
        tp(0, 64, 0);
        game.tick(400);
        assertEquals(1, near(Villager.class).size());
    }

    @Test
    void buildsResumeAfterARestart() {
        tp(200, 64, 200);
        make();
        // 10 ticks at three entries a tick bring the first job to next = 30, checked after the
        // reload.
        game.tick(10);
        var data = BathroomWorldData.get(dev.serverLevel());
        // After saving, the second job's Builder tag is removed from the stored list, and a new
        // Game loads that same storage.
        data.jobs.add(new BathroomWorldData.Job(BlockPos.ZERO, data.jobs.get(0).builder, 5));
        game.server.overworld().getDataStorage().save();
        ((CompoundTag) game.storage.get("minecraft:overworld").get("working_bathrooms").getList("Jobs", Tag.TAG_COMPOUND).get(1)).remove("Builder");
        game = new Game(game.storage);
        data = BathroomWorldData.get(game.player.serverLevel());
        assertEquals(30, data.jobs.get(0).next);
        // (size - 28) / 3 rounds (size - 30) / 3 up, the ticks the first job still needs; exactly
        // one bathroom is recorded afterwards.
        game.tick((BathroomBuilder.plan().size() - 28) / 3);
        assertEquals(1, data.bathrooms.size());
    }
}
