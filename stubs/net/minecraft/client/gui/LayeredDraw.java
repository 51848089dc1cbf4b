// Stand-in for Minecraft's LayeredDraw.
package net.minecraft.client.gui;
import net.minecraft.client.*;
public class LayeredDraw {
    public interface Layer { void render(GuiGraphics graphics, DeltaTracker delta); }
}
