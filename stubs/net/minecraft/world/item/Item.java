// Stand-in for Minecraft's Item.
package net.minecraft.world.item;
import net.minecraft.core.registries.*;
public class Item {
	public Item(Properties properties) {}
	public String toString() { return String.valueOf(BuiltInRegistries.ITEM.getKey(this)); }
	public static class Properties {}
}
