// Stand-in for Minecraft's Button.
package net.minecraft.client.gui.components;
import net.minecraft.client.gui.*;
import net.minecraft.network.chat.*;
public class Button {
	final Component message;
	final OnPress onPress;
	protected Button(Component message, OnPress onPress) { this.message = message; this.onPress = onPress; }
	public static Builder builder(Component message, OnPress onPress) { return new Builder(message, onPress); }
	public Component getMessage() { return message; }
	public void onPress() { onPress.onPress(this); }
	public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) { graphics.drawn.add("button " + message.getString()); }
	public interface OnPress { void onPress(Button button); }

	public static class Builder {
		final Component message;
		final OnPress onPress;
		Builder(Component message, OnPress onPress) { this.message = message; this.onPress = onPress; }
		public Builder bounds(int x, int y, int width, int height) { return this; }
		public Button build() { return new Button(message, onPress); }
	}
}
