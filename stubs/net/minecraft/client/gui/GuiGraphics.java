// Stand-in for Minecraft's GuiGraphics.
package net.minecraft.client.gui;
import java.util.*;
import net.minecraft.network.chat.*;
public class GuiGraphics {
	public final List<String> drawn = new ArrayList<>();
	public int guiWidth() { return 427; }
	/**
	 * Unlike Minecraft, fill draws nothing here.
	 */
	public void fill(int x1, int y1, int x2, int y2, int color) {}
	public void drawCenteredString(Font font, String text, int x, int y, int color) { drawn.add("text " + text); }
	public void drawCenteredString(Font font, Component text, int x, int y, int color) { drawCenteredString(font, text.getString(), x, y, color); }
}
