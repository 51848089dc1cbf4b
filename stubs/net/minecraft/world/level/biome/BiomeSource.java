// Stand-in for Minecraft's BiomeSource: keeps the type its JSON names.
package net.minecraft.world.level.biome;
import com.mojang.serialization.*;
public class BiomeSource {
    public static final Codec<BiomeSource> CODEC = json -> new BiomeSource(json.getAsJsonObject().get("type").getAsString());
    public final String type;
    public BiomeSource(String type) { this.type = type; }
}
