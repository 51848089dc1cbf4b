/*
 * Declares the mod's content and registers it with NeoForge. Static field initializers queue
 * blocks, block items and a seat entity type in deferred registers, and the constructor adds the
 * sewer chunk generator codec. The constructor then attaches each register to the mod event bus,
 * so entries are built when the registry events fire. It also subscribes the packet registration
 * listener.
 */
package dev.liam.bathroom;

import com.mojang.serialization.MapCodec;

import dev.liam.bathroom.block.BathtubBlock;
import dev.liam.bathroom.block.SewerPortalBlock;
import dev.liam.bathroom.block.ShowerBlock;
import dev.liam.bathroom.block.SinkBlock;
import dev.liam.bathroom.block.ToiletBlock;
import dev.liam.bathroom.block.TurdBlock;
import dev.liam.bathroom.entity.SeatEntity;
import dev.liam.bathroom.network.BathroomPackets;
import dev.liam.bathroom.world.SewerChunkGenerator;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

@Mod(Bathroom.MODID)
public final class Bathroom {
    public static final String MODID = "bathroom";
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(Registries.BLOCK, MODID);
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(Registries.ITEM, MODID);
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(Registries.ENTITY_TYPE, MODID);
    public static final DeferredRegister<MapCodec<? extends ChunkGenerator>> CHUNK_GENERATORS = DeferredRegister.create(Registries.CHUNK_GENERATOR, MODID);

    public static final DeferredHolder<Block, ToiletBlock> TOILET = BLOCKS.register("toilet", () -> new ToiletBlock(ceramic()));
    public static final DeferredHolder<Block, SinkBlock> SINK = BLOCKS.register("sink", () -> new SinkBlock(ceramic()));
    public static final DeferredHolder<Block, ShowerBlock> SHOWER = BLOCKS.register("shower", () -> new ShowerBlock(ceramic()));
    public static final DeferredHolder<Block, BathtubBlock> BATHTUB = BLOCKS.register("bathtub", () -> new BathtubBlock(ceramic()));
    public static final DeferredHolder<Block, Block> TILES = BLOCKS.register("tiles", () -> new Block(BlockBehaviour.Properties.of().strength(1.5F)));
    public static final DeferredHolder<Block, TurdBlock> TURD = BLOCKS.register("turd", () -> new TurdBlock(BlockBehaviour.Properties.of().strength(0.1F)));
    /**
     * A negative strength makes the block unbreakable, and noCollission lets entities move into
     * it.
     */
    public static final DeferredHolder<Block, SewerPortalBlock> SEWER_PORTAL = BLOCKS.register("sewer_portal", () -> new SewerPortalBlock(BlockBehaviour.Properties.of().noCollission().strength(-1.0F)));

    /**
     * Only the turd item keeps a holder, and the static block below registers the rest. That block
     * must stay after the block fields, because static initializers run in source order and
     * blockItem reads each holder's id at once.
     */
    public static final DeferredHolder<Item, BlockItem> TURD_ITEM = blockItem(TURD);
    static { List.of(TOILET, SINK, SHOWER, BATHTUB, TILES).forEach(Bathroom::blockItem); }

    /**
     * The 0.5 by 0.1 box keeps the seat entity small and flat.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<SeatEntity>> SEAT = ENTITY_TYPES.register("seat",
        () -> EntityType.Builder.<SeatEntity>of(SeatEntity::new, MobCategory.MISC).sized(0.5F, 0.1F).build("seat"));

    public Bathroom(final IEventBus bus) {
        BLOCKS.register(bus);
        ITEMS.register(bus);
        ENTITY_TYPES.register(bus);
        // Queues the codec as bathroom:sewers before the register is attached to the bus.
        CHUNK_GENERATORS.register("sewers", () -> SewerChunkGenerator.CODEC);
        CHUNK_GENERATORS.register(bus);
        bus.addListener(BathroomPackets::register);
    }

    /**
     * Builds ids in this mod's namespace, so id("sewers") gives bathroom:sewers.
     */
    public static ResourceLocation id(final String path) { return ResourceLocation.fromNamespaceAndPath(MODID, path); }

    /**
     * Shared by the four fixtures: 1.0 hardness and blast resistance, and noOcclusion so the block
     * does not hide its neighbours' faces.
     */
    private static BlockBehaviour.Properties ceramic() { return BlockBehaviour.Properties.of().strength(1.0F).noOcclusion(); }

    /**
     * The item reuses the block's path, so toilet becomes bathroom:toilet. block.get() stays
     * inside the supplier because the block exists only after its registry event has run.
     */
    private static DeferredHolder<Item, BlockItem> blockItem(final DeferredHolder<Block, ? extends Block> block) {
        return ITEMS.register(block.getId().getPath(), () -> new BlockItem(block.get(), new Item.Properties()));
    }
}
