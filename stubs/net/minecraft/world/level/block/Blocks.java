// Stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;
import java.util.Set;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.level.block.state.BlockBehaviour.*;
public final class Blocks {
	public static final Block AIR = reg("air", new Block(plant()));
	public static final Block STONE = reg("stone"), GRASS_BLOCK = reg("grass_block"), DIRT = reg("dirt"), BEDROCK = reg("bedrock");
	/**
	 * Water and snow are plain Blocks here; Minecraft's water is a LiquidBlock and its snow has
	 * layers.
	 */
	public static final Block WATER = reg("water", new Block(plant())), GRAVEL = reg("gravel"), SNOW_BLOCK = reg("snow_block"), SNOW = reg("snow", new Block(plant()));
	public static final Block SHORT_GRASS = reg("short_grass", new Block(plant())), TALL_GRASS = reg("tall_grass", new Block(plant()));
	public static final Block FERN = reg("fern", new Block(plant())), LARGE_FERN = reg("large_fern", new Block(plant()));
	public static final Block STONE_BRICKS = reg("stone_bricks"), MOSSY_STONE_BRICKS = reg("mossy_stone_bricks"), CRACKED_STONE_BRICKS = reg("cracked_stone_bricks");
	public static final Block SEA_LANTERN = reg("sea_lantern"), OXIDIZED_COPPER = reg("oxidized_copper"), CYAN_TERRACOTTA = reg("cyan_terracotta");
	public static final Block LIGHT_BLUE_STAINED_GLASS = reg("light_blue_stained_glass", new Block(Properties.of().noOcclusion()));
	public static final Block WHITE_CONCRETE = reg("white_concrete"), SMOOTH_QUARTZ = reg("smooth_quartz"), LIGHT_BLUE_CARPET = reg("light_blue_carpet");
	public static final Block OAK_DOOR = reg("oak_door", new DoorBlock(Properties.of().noOcclusion())), BELL = reg("bell");
	static {
		// Tags hold only these members here; Minecraft's dirt and base-stone tags list more
		// blocks.
		BlockTags.MEMBERS.put(BlockTags.DIRT, Set.of(DIRT, GRASS_BLOCK));
		BlockTags.MEMBERS.put(BlockTags.BASE_STONE_OVERWORLD, Set.of(STONE));
	}
	private static Properties plant() { return Properties.of().noCollission().replaceable(); }
	private static Block reg(String id) { return reg(id, new Block(Properties.of())); }
	private static Block reg(String id, Block block) { return Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.withDefaultNamespace(id), block); }
}
