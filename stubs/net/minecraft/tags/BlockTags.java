// Stand-in for Minecraft's BlockTags.
package net.minecraft.tags;
import java.util.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.*;
public final class BlockTags {
	public static final Map<TagKey<Block>, Set<Block>> MEMBERS = new HashMap<>();
	public static final TagKey<Block> DIRT = create("dirt"), SAND = create("sand"), BASE_STONE_OVERWORLD = create("base_stone_overworld"), FLOWERS = create("flowers");
	private static TagKey<Block> create(String name) { return TagKey.create(Registries.BLOCK, ResourceLocation.withDefaultNamespace(name)); }
}
