// Stand-in for Minecraft's Items.
package net.minecraft.world.item;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.*;
public final class Items {
	public static final Item AIR = new BlockItem(Blocks.AIR, new Item.Properties());
	public static final Item GLASS_BOTTLE = reg("glass_bottle"), POTION = reg("potion"), BUCKET = reg("bucket"), WATER_BUCKET = reg("water_bucket");
	static {
		// Every block here, water included, gets a BlockItem; in Minecraft some blocks have none.
		for (ResourceLocation id : BuiltInRegistries.BLOCK.keySet())
			Registry.register(BuiltInRegistries.ITEM, id, id.getPath().equals("air") ? AIR : new BlockItem(BuiltInRegistries.BLOCK.get(id), new Item.Properties()));
	}
	private static Item reg(String id) { return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.withDefaultNamespace(id), new Item(new Item.Properties())); }
}
