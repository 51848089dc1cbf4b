// Stand-in for NeoForge's RegisterGuiLayersEvent.
package net.neoforged.neoforge.client.event;
import java.util.*;
import net.minecraft.client.gui.*;
import net.minecraft.resources.*;
import net.neoforged.bus.api.*;
public class RegisterGuiLayersEvent extends Event {
	final List<LayeredDraw.Layer> layers;
	public RegisterGuiLayersEvent(List<LayeredDraw.Layer> layers) { this.layers = layers; }
	/**
	 * Id dropped; NeoForge keys layers by it.
	 */
	public void registerAboveAll(ResourceLocation id, LayeredDraw.Layer layer) { layers.add(layer); }
}
