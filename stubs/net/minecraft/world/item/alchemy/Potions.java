// Stand-in for Minecraft's Potions.
package net.minecraft.world.item.alchemy;
import net.minecraft.core.*;
public final class Potions {
	public static final Holder<Potion> WATER = Holder.direct(new Potion());
}
