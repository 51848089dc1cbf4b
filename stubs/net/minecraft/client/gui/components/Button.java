// Stand-in for Minecraft's Button.
package net.minecraft.client.gui.components;
import net.minecraft.client.gui.*;
import net.minecraft.network.chat.*;
public record Button(Component getMessage, OnPress handler) {
	public static Builder builder(Component message, OnPress onPress) { return new Builder(new Button(message, onPress)); }
	public void onPress() { handler.onPress(this); }
	public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) { graphics.drawn.add("button " + getMessage.getString()); }
	public interface OnPress { void onPress(Button button); }
	public record Builder(Button build) {
		/**
		 * The bounds are ignored here, unlike Minecraft, which positions and sizes the button.
		 */
		public Builder bounds(int x, int y, int width, int height) { return this; }
	}
}
