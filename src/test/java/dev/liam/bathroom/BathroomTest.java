package dev.liam.bathroom;

import static org.junit.jupiter.api.Assertions.*;

import dev.liam.bathroom.block.*;
import dev.liam.bathroom.client.*;
import dev.liam.bathroom.entity.SeatEntity;
import dev.liam.bathroom.network.BathroomPackets;
import dev.liam.bathroom.world.*;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BedPart;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.PacketDistributor;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.Game;

class BathroomTest {
    static final BlockPos TOILET = new BlockPos(3, 64, 3), SINK = new BlockPos(5, 64, 3);
    Game game;
    ServerPlayer dev;

    @BeforeEach
    void start() { start("1", true); }

    void start(String seed, boolean capture) {
        System.setProperty("seed", seed);
        System.setProperty("bathroom.capture", String.valueOf(capture));
        game = new Game();
        dev = game.player;
    }

    String last() { return dev.messages.get(dev.messages.size() - 1); }
    BlockState at(BlockPos pos) { return dev.level().getBlockState(pos); }
    BlockState at(int x, int y, int z) { return at(new BlockPos(x, y, z)); }
    void sit() { game.setBlock(TOILET, "bathroom:toilet"); game.use(TOILET, Direction.UP); }

    // Issue 2: the loader
    @Test
    void hostLoadsTheMod() {
        assertInstanceOf(Bathroom.class, Game.mod);
        for (String id : List.of("toilet", "sink", "shower", "bathtub", "tiles", "turd")) assertNotNull(BuiltInRegistries.ITEM.get(Bathroom.id(id)), id);
        assertSame(Bathroom.SEWER_PORTAL.get(), BuiltInRegistries.BLOCK.get(Bathroom.id("sewer_portal")));
        assertSame(Bathroom.SEAT.get(), BuiltInRegistries.ENTITY_TYPE.get(Bathroom.id("seat")));
        assertSame(SewerChunkGenerator.CODEC, BuiltInRegistries.CHUNK_GENERATOR.get(Bathroom.id("sewers")));
        assertNotNull(game.server.getLevel(SewerTravel.SEWERS));
        game.command("bathroomod locate");
        assertEquals("[chat] No bathroom has been built yet.", last());
        game.setBlock(TOILET, "bathroom:toilet");
        assertEquals("bathroom:toilet[dirty=false,facing=north,flushing=false,has_turd=false]", at(TOILET).toString());
    }

    // Issue 3: toilets, seats and sinks
    @Test
    void sittingOpensTheScreenUnlessTakenOrCramped() {
        ServerPlayer alex = new ServerPlayer(game.server, dev.serverLevel(), "Alex");
        dev.serverLevel().addFreshEntity(alex);
        game.setBlock(TOILET, "bathroom:toilet");
        assertTrue(SeatEntity.sit(alex, TOILET, false));
        game.use(TOILET, Direction.UP);
        assertEquals("[action bar] Someone is already sitting there.", last());
        alex.stopRiding();
        game.setBlock(TOILET.above(), "minecraft:stone");
        game.use(TOILET, Direction.UP);
        assertEquals("[action bar] There is no room to sit.", last());
        game.setBlock(TOILET.above(), "minecraft:air");
        game.use(TOILET, Direction.UP);
        assertInstanceOf(SeatEntity.class, dev.getVehicle());
        assertInstanceOf(ToiletScreen.class, game.client.screen);
        game.destroy(TOILET);
        game.tick(1);
        assertNull(dev.getVehicle());
        assertNull(game.client.screen);
        assertTrue(dev.level().getEntitiesOfClass(SeatEntity.class, new AABB(TOILET).inflate(2)).isEmpty());
    }

    @Test
    void screenShowsTheToiletAndLeaveStandsUpInFront() {
        sit();
        List<String> frame = game.look();
        assertTrue(frame.containsAll(List.of("screen Toilet", "text You are seated.", "text The bowl is clean.", "button Pee", "button Poop", "button Flush", "button Flush Yourself", "button Leave")), frame::toString);
        game.press("Pee");
        assertTrue(game.look().contains("text The bowl needs a flush."));
        game.press("Leave");
        assertNull(dev.getVehicle());
        assertEquals(List.of("at minecraft:overworld 3.5 64 2.5", "riding nothing"), game.look().subList(0, 2));
        sit();
        dev.stopRiding();
        game.tick(1);
        assertNull(game.client.screen);
    }

    @Test
    void relievingFollowsTheToiletsRules() {
        sit();
        game.press("Pee");
        assertEquals("[action bar] Ahh, relief.", last());
        assertTrue(at(TOILET).getValue(ToiletBlock.DIRTY));
        game.press("Poop");
        assertEquals("[action bar] You don't need to go again yet.", last());
        game.tick(600);
        game.press("Poop");
        assertEquals("[action bar] Flush the toilet first.", last());
        game.press("Flush");
        game.press("Poop");
        assertEquals("[action bar] The toilet is flushing.", last());
        game.tick(30);
        game.press("Poop");
        assertTrue(at(TOILET).getValue(ToiletBlock.HAS_TURD));
        game.setBlock(new BlockPos(3, 64, 6), "bathroom:toilet");
        int told = dev.messages.size();
        PacketDistributor.sendToServer(new BathroomPackets.Action(new BlockPos(3, 64, 6), BathroomPackets.PEE));
        assertFalse(at(3, 64, 6).getValue(ToiletBlock.DIRTY));
        assertEquals(told, dev.messages.size());
    }

    @Test
    void flushingCleansTheBowlAndTakesTurds() {
        game.setBlock(TOILET, "bathroom:toilet");
        dev.level().setBlock(TOILET, at(TOILET).setValue(ToiletBlock.DIRTY, true).setValue(ToiletBlock.HAS_TURD, true), 3);
        game.give("bathroom:turd", 1);
        game.drop(TOILET);
        dev.setShiftKeyDown(true);
        game.use(TOILET, Direction.UP);
        assertTrue(at(TOILET).getValue(ToiletBlock.FLUSHING));
        game.tick(29);
        assertTrue(at(TOILET).getValue(ToiletBlock.FLUSHING));
        game.tick(1);
        assertEquals(Bathroom.TOILET.get().defaultBlockState(), at(TOILET));
        assertTrue(dev.level().getEntitiesOfClass(ItemEntity.class, new AABB(TOILET)).isEmpty());
    }

    @Test
    void sinkTapWashesAndFillsBottles() {
        game.setBlock(SINK, "bathroom:sink");
        game.give("minecraft:glass_bottle", 1);
        game.use(SINK, Direction.UP);
        assertEquals("[action bar] Turn the tap on first.", last());
        game.give(null, 0);
        dev.setRemainingFireTicks(100);
        game.use(SINK, Direction.UP);
        assertEquals("[action bar] The tap is running.", last());
        assertTrue(at(SINK).getValue(SinkBlock.RUNNING));
        assertEquals(0, dev.getRemainingFireTicks());
        Villager near = new Villager(net.minecraft.world.entity.EntityType.VILLAGER, dev.level());
        near.setPos(5.5, 64, 2.5);
        near.setRemainingFireTicks(100);
        dev.level().addFreshEntity(near);
        game.tick(11);
        assertEquals(0, near.getRemainingFireTicks());
        game.give("minecraft:glass_bottle", 1);
        game.use(SINK, Direction.UP);
        assertTrue(game.look().contains("hand minecraft:potion x1"));
        game.give("minecraft:stone", 1);
        BlockState before = at(SINK);
        game.use(SINK, Direction.UP);
        assertEquals(before, at(SINK));
        game.give(null, 0);
        game.use(SINK, Direction.UP);
        assertEquals("[action bar] The tap is off.", last());
    }

    // Issue 4: bathtubs, showers and two-block fixtures
    @Test
    void twinFixturesPlaceBothHalvesOrNothing() {
        game.tp(new BlockPos(0, 64, 5));
        game.give("bathroom:bathtub", 1);
        game.use(new BlockPos(0, 63, 3), Direction.UP);
        assertEquals(Direction.SOUTH, at(0, 64, 3).getValue(FacingFixture.FACING));
        assertEquals(BedPart.FOOT, at(0, 64, 3).getValue(TwinFixture.PART));
        assertEquals(BedPart.HEAD, at(0, 64, 2).getValue(TwinFixture.PART));
        game.give("bathroom:shower", 1);
        game.use(new BlockPos(2, 63, 3), Direction.UP);
        assertTrue(at(2, 64, 3).is(Bathroom.SHOWER.get()) && at(2, 65, 3).getValue(TwinFixture.PART) == BedPart.HEAD);
        game.setBlock(new BlockPos(4, 65, 3), "minecraft:stone");
        game.give("bathroom:shower", 1);
        game.use(new BlockPos(4, 63, 3), Direction.UP);
        assertTrue(at(4, 64, 3).isAir());
        assertEquals(1, dev.getMainHandItem().getCount());
        game.destroy(new BlockPos(2, 65, 3));
        assertTrue(at(2, 64, 3).isAir());
    }

    @Test
    void bathtubFillsSeatsHealsAndDrains() {
        game.tp(new BlockPos(0, 64, 5));
        game.give("bathroom:bathtub", 1);
        game.use(new BlockPos(0, 63, 3), Direction.UP);
        game.use(new BlockPos(0, 64, 2), Direction.UP);
        assertNull(dev.getVehicle());
        game.give("minecraft:water_bucket", 1);
        game.use(new BlockPos(0, 64, 3), Direction.UP);
        assertTrue(at(0, 64, 3).getValue(BathtubBlock.FILLED) && at(0, 64, 2).getValue(BathtubBlock.FILLED));
        assertTrue(dev.getMainHandItem().is(net.minecraft.world.item.Items.BUCKET));
        game.give(null, 0);
        dev.setHealth(10);
        game.use(new BlockPos(0, 64, 2), Direction.UP);
        assertEquals(64.35, dev.getY(), 1e-9);
        game.tick(199);
        assertEquals(10, dev.getHealth());
        game.tick(101);
        assertEquals(12, dev.getHealth());
        game.give("minecraft:bucket", 1);
        game.use(new BlockPos(0, 64, 3), Direction.UP);
        assertFalse(at(0, 64, 2).getValue(BathtubBlock.FILLED));
        game.tick(1);
        assertNull(dev.getVehicle());
    }

    @Test
    void turdPlacesItsSmallBlock() {
        game.give("bathroom:turd", 1);
        game.use(TOILET.below(), Direction.UP);
        assertTrue(at(TOILET).is(Bathroom.TURD.get()));
        assertTrue(dev.level().noCollision(dev, new AABB(3, 64.6, 3, 4, 65, 4)));
        assertFalse(dev.level().noCollision(dev, new AABB(3, 64, 3, 4, 64.4, 4)));
    }

    // Issue 5: the Sewers
    @Test
    void sewersTerrainComesFromTheirGenerator() {
        ServerLevel sewers = game.server.getLevel(SewerTravel.SEWERS);
        assertEquals(0, sewers.getMinBuildHeight());
        assertEquals(128, sewers.getMaxBuildHeight());
        assertTrue(sewers.getBlockState(new BlockPos(30, 0, 30)).is(Blocks.BEDROCK));
        assertTrue(sewers.getBlockState(new BlockPos(27, 32, 40)).is(Blocks.WATER));
        assertTrue(sewers.getBlockState(new BlockPos(0, 33, 0)).isAir() && sewers.getBlockState(new BlockPos(48, 35, 40)).isAir());
        assertTrue(sewers.getBlockState(new BlockPos(40, 40, 40)).is(Blocks.STONE_BRICKS));
        assertFalse(sewers.getBlockState(new BlockPos(40, 35, 12)).isAir());
    }

    @Test
    void selfFlushTravelsDownAndTheHubToiletBringsYouBack() {
        sit();
        game.press("Flush Yourself");
        assertEquals("[action bar] You flush yourself...", last());
        game.tick(30);
        assertEquals(List.of("at bathroom:sewers 0.5 33 0.5", "riding nothing"), game.look().subList(0, 2));
        assertEquals("[action bar] Welcome to the Sewers.", last());
        assertTrue(at(4, 33, 7).is(Bathroom.TOILET.get()) && at(-4, 33, 7).is(Bathroom.SINK.get()));
        for (int x = -2; x <= 1; x++) for (int y = 33; y <= 37; y++)
            assertTrue(at(x, y, 9).is(x == -2 || x == 1 || y == 33 || y == 37 ? Bathroom.TOILET.get() : Bathroom.SEWER_PORTAL.get()));
        game.use(new BlockPos(4, 33, 7), Direction.UP);
        game.press("Flush Yourself");
        assertEquals("[action bar] The pipes need a moment.", last());
        game.tick(100);
        game.press("Flush Yourself");
        game.tick(30);
        assertEquals("[action bar] You are back from the Sewers.", last());
        assertEquals("at minecraft:overworld 3.5 64 2.5", game.look().get(0));
        game.command("bathroomod leave");
        assertEquals("[action bar] You are not in the Sewers.", last());
        game.tick(100);
        sit();
        game.press("Flush Yourself");
        game.tick(10);
        game.press("Leave");
        game.tick(30);
        assertSame(game.server.overworld(), dev.level());
    }

    @Test
    void toiletFramedPortalLeadsInAndOut() {
        for (int x = 10; x <= 13; x++) for (int y = 64; y <= 68; y++)
            if (x == 10 || x == 13 || y == 64 || y == 68) game.setBlock(new BlockPos(x, y, 10), "bathroom:toilet");
        game.setBlock(TOILET, "bathroom:toilet");
        game.give("minecraft:water_bucket", 1);
        game.use(TOILET, Direction.UP);
        assertEquals("[action bar] This toilet is not part of a 4 by 5 toilet frame with an empty inside.", last());
        game.use(new BlockPos(13, 66, 10), Direction.UP);
        assertEquals("[action bar] The sewer portal opens!", last());
        assertTrue(dev.getMainHandItem().is(net.minecraft.world.item.Items.BUCKET));
        assertEquals(Direction.Axis.X, at(12, 67, 10).getValue(SewerPortalBlock.AXIS));
        game.tp(new BlockPos(11, 65, 10));
        game.tick(1);
        assertSame(game.server.getLevel(SewerTravel.SEWERS), dev.level());
        game.command("bathroomod leave");
        assertEquals("at minecraft:overworld 11.5 64 12.5", game.look().get(0));
    }

    // Issue 6: the Skibidi form
    @Test
    void skibidiRollGivesTheFormForAMinute() {
        start("22", true);
        sit();
        game.press("Flush Yourself");
        game.tick(30);
        assertEquals("[action bar] Skibidi! You have taken on the toilet form.", last());
        assertNull(dev.getVehicle());
        List<String> frame = game.look();
        assertTrue(frame.contains("text SKIBIDI BOP BOP  |  60s  |  F5 to see your form"), frame::toString);
        assertTrue(frame.contains("drawn Dev: " + Bathroom.TOILET.get().defaultBlockState() + ", head, hat"), frame::toString);
        game.client.options.hideGui = true;
        assertFalse(game.look().stream().anyMatch(l -> l.startsWith("text SKIBIDI")));
        game.client.options.hideGui = false;
        game.tick(1170);
        assertTrue(game.look().contains("text SKIBIDI BOP BOP  |  2s  |  F5 to see your form"));
        game.tick(30);
        assertEquals("[action bar] The toilet form wears off.", last());
        frame = game.look();
        assertTrue(frame.contains("drawn Dev: model") && frame.stream().noneMatch(l -> l.startsWith("text")), frame::toString);
    }

    @Test
    void leavingTheWorldClearsEveryForm() {
        start("22", true);
        sit();
        game.press("Flush Yourself");
        game.tick(30);
        assertEquals(1200, SkibidiClient.remaining(dev.getUUID()));
        NeoForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut());
        assertEquals(0, SkibidiClient.remaining(dev.getUUID()));
        game.tick(40);
        assertEquals(1160, SkibidiClient.remaining(dev.getUUID()));
    }

    // Issue 7: builders and the world data
    @Test
    void makeBathroomBuildsAWholeRoom() {
        game.tp(new BlockPos(200, 64, 200));
        dev.permissionLevel = 1;
        game.command("bathroomod make bathroom");
        assertEquals("[chat] Unknown or incomplete command, see below for error", last());
        dev.permissionLevel = 2;
        game.command("bathroomod make bathroom");
        assertEquals("[chat] A builder is putting up a bathroom at 214 64 200.", last());
        assertTrue(game.look().contains("entity minecraft:villager \"Bathroom Builder\" at 214.5 64 194.5"));
        game.tick((BathroomBuilder.plan().size() + 2) / 3);
        Villager builder = dev.level().getEntitiesOfClass(Villager.class, new AABB(dev.blockPosition()).inflate(64)).get(0);
        assertEquals("Bathroom Builder (done)", builder.getCustomName().getString());
        assertFalse(builder.isNoAi());
        assertTrue(at(212, 64, 202).is(Bathroom.TOILET.get()) && at(214, 64, 202).is(Bathroom.SINK.get()));
        assertEquals(BedPart.HEAD, at(216, 65, 202).getValue(TwinFixture.PART));
        assertEquals(BedPart.HEAD, at(216, 64, 198).getValue(TwinFixture.PART));
        game.command("bathroomod locate");
        assertEquals("[chat] The nearest bathroom is at 214 64 200.", last());
    }

    @Test
    void aForeignBlockStopsTheBuilder() {
        game.tp(new BlockPos(200, 64, 200));
        game.command("bathroomod make bathroom");
        game.setBlock(new BlockPos(210, 66, 196), "minecraft:stone");
        game.tick(100);
        Villager builder = dev.level().getEntitiesOfClass(Villager.class, new AABB(dev.blockPosition()).inflate(64)).get(0);
        assertEquals("Bathroom Builder (blocked)", builder.getCustomName().getString());
        assertTrue(BathroomWorldData.get(dev.serverLevel()).jobs.isEmpty());
        game.command("bathroomod make bathroom");
        game.command("bathroomod make bathroom");
        game.command("bathroomod make bathroom");
        game.command("bathroomod make bathroom");
        game.command("bathroomod make bathroom");
        assertEquals("[chat] No place for a bathroom here.", last());
    }

    @Test
    void bathroomsRiseNearSpawnOnceAndNearBells() {
        start("1", false);
        game.tick(200);
        assertEquals("[chat] A bathroom is being built near spawn at 14 64 0.", last());
        game.setBlock(new BlockPos(600, 64, 600), "minecraft:bell");
        game.tp(new BlockPos(600, 64, 600));
        game.tick(200);
        assertEquals(1, dev.level().getEntitiesOfClass(Villager.class, new AABB(600, 64, 600, 601, 65, 601).inflate(32)).size());
        game.tp(new BlockPos(0, 64, 0));
        int told = dev.messages.size();
        game.tick(400);
        assertEquals(told, dev.messages.size());
    }

    @Test
    void buildsResumeAfterARestart() {
        game.tp(new BlockPos(200, 64, 200));
        game.command("bathroomod make bathroom");
        game.tick(10);
        BathroomWorldData data = BathroomWorldData.get(dev.serverLevel());
        data.jobs.add(new BathroomWorldData.Job(new BlockPos(400, 63, 400), data.jobs.get(0).builder, 5));
        data.setDirty();
        game.server.getAllLevels().forEach(level -> level.getDataStorage().save());
        CompoundTag saved = game.storage.get("minecraft:overworld").get("working_bathrooms");
        ((CompoundTag) saved.getList("Jobs", 10).get(1)).remove("Builder");
        game = new Game(game.storage);
        data = BathroomWorldData.get(game.player.serverLevel());
        assertEquals(1, data.jobs.size());
        assertEquals(30, data.jobs.get(0).next);
        game.tick((BathroomBuilder.plan().size() - 30 + 2) / 3);
        assertEquals(1, data.bathrooms.size());
    }
}
