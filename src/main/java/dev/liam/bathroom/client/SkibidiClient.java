/*
 * Tracks on the client the game tick at which each player's toilet form ends, and uses it to
 * change how those players are drawn and to show a countdown. sync turns a tick count from
 * elsewhere into an absolute expiry tick based on the client level's clock, and remaining turns it
 * back into ticks left. Both the player renderer and the HUD layer read remaining. The map is
 * cleared at logout so expiries from one world don't carry into the next.
 */
package dev.liam.bathroom.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import dev.liam.bathroom.Bathroom;
import dev.liam.bathroom.world.SkibidiForm;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.event.RenderPlayerEvent;

@EventBusSubscriber(modid = "bathroom", value = Dist.CLIENT)
public final class SkibidiClient {
    /**
     * Player UUID to the game time at which the form ends; expired entries stay until sync
     * overwrites or removes them or logout clears them, and remaining reports them as zero.
     */
    private static final Map<UUID, Long> FORMS = new HashMap<>();

    /**
     * With no level loaded the update is dropped. Zero or negative ticks end the form at once;
     * otherwise ticks are capped at SkibidiForm.DURATION before being added to the current time.
     */
    public static void sync(UUID id, int ticks) {
        Minecraft minecraft = Minecraft.getInstance();
        if (minecraft.level == null) {
            return;
        }
        if (ticks <= 0) {
            FORMS.remove(id);
        } else {
            // Example: at game time 1000 with ticks 60, and DURATION at least 60, the stored
            // expiry is 1060.
            FORMS.put(id, minecraft.level.getGameTime() + Math.min(SkibidiForm.DURATION, ticks));
        }
    }

    public static int remaining(UUID id) {
        Minecraft minecraft = Minecraft.getInstance();
        if (minecraft.level == null) {
            return 0;
        }
        long until = FORMS.getOrDefault(id, 0L);
        // An absent id defaults to tick 0, which is in the past, so it yields 0; sync stores at
        // most DURATION ticks ahead, so the difference fits the int cast.
        return (int) Math.max(0, until - minecraft.level.getGameTime());
    }

    @SubscribeEvent
    public static void logout(ClientPlayerNetworkEvent.LoggingOut event) {
        FORMS.clear();
    }

    @SubscribeEvent
    public static void render(RenderPlayerEvent.Pre event) {
        Player player = event.getEntity();
        if (remaining(player.getUUID()) <= 0 || player.isInvisible() || player.isSpectator()) {
            return;
        }
        // Cancelling drops the normal player model, so what follows replaces it; each pushPose
        // below must be matched by a popPose before returning.
        event.setCanceled(true);
        PoseStack pose = event.getPoseStack();
        MultiBufferSource buffer = event.getMultiBufferSource();
        int light = event.getPackedLight();
        pose.pushPose();
        // Body yaw is interpolated between the last and current tick so the toilet turns smoothly
        // between frames.
        float yaw = Mth.rotLerp(event.getPartialTick(), player.yBodyRotO, player.yBodyRot);
        pose.mulPose(Axis.YP.rotationDegrees(180.0f - yaw));

        pose.pushPose();
        pose.scale(1.2f, 1.2f, 1.2f);
        // Moves the block's corner origin so the 1.2-scaled toilet is centred on the player.
        pose.translate(-0.5, 0.0, -0.5);
        Minecraft.getInstance().getBlockRenderer().renderSingleBlock(
            Bathroom.TOILET.get().defaultBlockState(), pose, buffer, light, OverlayTexture.NO_OVERLAY
        );
        pose.popPose();

        PlayerModel<AbstractClientPlayer> model = event.getRenderer().getModel();
        // These parts belong to the renderer's shared model, so their poses are saved here and
        // restored after drawing; otherwise normally drawn players would inherit this head pose.
        PartPose head = model.head.storePose();
        PartPose hat = model.hat.storePose();

        // Render only the player's head on top of the enlarged toilet.
        pose.translate(0.0, 0.95, -0.12);
        // The negative X and Y scale flips the model's downward Y axis into world orientation, as
        // the usual entity renderer does, and enlarges the head to match the toilet.
        pose.scale(-1.2f, -1.2f, 1.2f);
        model.head.setPos(0.0f, 0.0f, 0.0f);
        model.head.xRot = player.getXRot() * Mth.DEG_TO_RAD;
        // Head yaw is made relative to the body yaw already applied to the pose and wrapped to
        // -180..180; for example, a head at 100° over a body at 90° turns 10°.
        model.head.yRot = Mth.wrapDegrees(player.getYHeadRot() - yaw) * Mth.DEG_TO_RAD;
        model.head.zRot = 0.0f;
        model.hat.copyFrom(model.head);

        ResourceLocation skin = ((AbstractClientPlayer) player).getSkin().texture();
        // Cutout with no culling, using the player's own skin texture, so the hat layer's
        // see-through pixels are skipped and both faces are drawn.
        var consumer = buffer.getBuffer(RenderType.entityCutoutNoCull(skin));
        model.head.render(pose, consumer, light, OverlayTexture.NO_OVERLAY);
        model.hat.render(pose, consumer, light, OverlayTexture.NO_OVERLAY);
        model.head.loadPose(head);
        model.hat.loadPose(hat);
        pose.popPose();
    }

    @EventBusSubscriber(modid = "bathroom", value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
    public static final class Hud {
        @SubscribeEvent
        public static void layers(RegisterGuiLayersEvent event) {
            // Runs each frame above every other HUD layer, and draws only while the local player
            // has form time left.
            event.registerAboveAll(Bathroom.id("skibidi_form"), (g, delta) -> {
                Minecraft minecraft = Minecraft.getInstance();
                if (minecraft.player == null || minecraft.options.hideGui) {
                    return; // F1: player has asked for a clean screen
                }
                int ticks = remaining(minecraft.player.getUUID());
                if (ticks <= 0) {
                    return;
                }
                // Seconds round up: 21 ticks gives (21 + 19) / 20 = 2s, and 1 tick still shows 1s
                // rather than 0s.
                g.drawCenteredString(minecraft.font,
                    "SKIBIDI BOP BOP  |  " + ((ticks + 19) / 20) + "s  |  F5 to see your form",
                    g.guiWidth() / 2, 12, 0xFFA4F3B0);
            });
        }
    }
}
