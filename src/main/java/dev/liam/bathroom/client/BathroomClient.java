/*
 * Client-only hooks for the bathroom mod: one method opens the toilet screen for a block position,
 * and one registers a renderer for the seat entity during mod-bus renderer registration.
 */
package dev.liam.bathroom.client;

import dev.liam.bathroom.Bathroom;
import dev.liam.bathroom.entity.SeatEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

@EventBusSubscriber(modid = "bathroom", value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public final class BathroomClient {
    /**
     * Replaces whatever screen is showing with a ToiletScreen tied to the given block position.
     */
    public static void open(BlockPos pos) {
        Minecraft.getInstance().setScreen(new ToiletScreen(pos));
    }

    @SubscribeEvent
    public static void renderers(EntityRenderersEvent.RegisterRenderers event) {
        // The anonymous renderer adds no model drawing; it only supplies the texture that the base
        // renderer requires.
        event.registerEntityRenderer(Bathroom.SEAT.get(), context -> new EntityRenderer<>(context) {
            @Override
            public ResourceLocation getTextureLocation(SeatEntity seat) {
                return Bathroom.id("textures/block/ceramic.png");
            }
        });
    }
}
