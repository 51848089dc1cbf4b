// Stand-in for Minecraft's BiomeSource.
package net.minecraft.world.level.biome;
import com.mojang.serialization.*;
public class BiomeSource {
	public static final Codec<BiomeSource> CODEC = json -> new BiomeSource();
}
