// Stand-in for Minecraft's LayeredDraw.
package net.minecraft.client.gui;
public class LayeredDraw {
	public interface Layer { void render(GuiGraphics graphics, Object deltaTracker); }
}
