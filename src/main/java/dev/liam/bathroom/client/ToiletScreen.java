/*
 * Menu for a player seated on the toilet at pos. Each action button sends a BathroomPackets.Action
 * carrying the position and an action code to the server, and the screen changes nothing itself.
 * The background reads the toilet's block state every frame to show whether it is clean, dirty or
 * flushing. Closing through onClose, by the leave button or Escape, sends LEAVE, and tick shuts
 * the screen once the player no longer rides a SeatEntity.
 */
package dev.liam.bathroom.client;

import dev.liam.bathroom.block.ToiletBlock;
import dev.liam.bathroom.entity.SeatEntity;
import dev.liam.bathroom.network.BathroomPackets;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.network.PacketDistributor;

public final class ToiletScreen extends Screen {
    private final BlockPos pos;

    public ToiletScreen(BlockPos pos) {
        super(Component.translatable("screen.bathroom.toilet"));
        this.pos = pos;
    }

    /**
     * Only sends the request; the screen stays open and its status line updates from the block
     * state once it changes.
     */
    private void action(int action) {
        PacketDistributor.sendToServer(new BathroomPackets.Action(pos, action));
    }

    @Override
    protected void init() {
        // Two rows of 102-wide buttons with an 8-pixel gap span 212 pixels, so starting 106 left
        // of centre centres them; the leave button spans the full 212 below.
        int left = width / 2 - 106;
        int top = height / 2 - 30;
        addRenderableWidget(Button.builder(Component.translatable("button.bathroom.pee"), b -> action(BathroomPackets.PEE)).bounds(left, top, 102, 22).build());
        addRenderableWidget(Button.builder(Component.translatable("button.bathroom.poop"), b -> action(BathroomPackets.POOP)).bounds(left + 110, top, 102, 22).build());
        addRenderableWidget(Button.builder(Component.translatable("button.bathroom.flush"), b -> action(BathroomPackets.FLUSH)).bounds(left, top + 29, 102, 22).build());
        addRenderableWidget(Button.builder(Component.translatable("button.bathroom.self_flush"), b -> action(BathroomPackets.SELF_FLUSH)).bounds(left + 110, top + 29, 102, 22).build());
        // Leave goes through onClose so it sends LEAVE just as closing with Escape does.
        addRenderableWidget(Button.builder(Component.translatable("button.bathroom.leave"), b -> onClose()).bounds(left, top + 63, 212, 22).build());
    }

    @Override
    public void renderBackground(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        g.fill(0, 0, width, height, 0x55000000);
        // A 248 by 207 panel, centred horizontally, with a 3-pixel accent strip along its top
        // edge.
        int x = width / 2 - 124;
        int y = height / 2 - 99;
        g.fill(x, y, x + 248, y + 207, 0xEE102C34);
        g.fill(x, y, x + 248, y + 3, 0xFF6DD9CE);
        g.drawCenteredString(font, title, width / 2, y + 17, 0xFFFFFFFF);
        g.drawCenteredString(font, Component.translatable("screen.bathroom.seated"), width / 2, y + 35, 0xFFB9D6D9);
        BlockState state = minecraft.level.getBlockState(pos);
        // Flushing outranks dirty; a block without the DIRTY property, such as air after the
        // toilet is removed, shows as clean.
        String status = state.hasProperty(ToiletBlock.DIRTY)
            ? (state.getValue(ToiletBlock.FLUSHING) ? "flushing"
            : state.getValue(ToiletBlock.DIRTY) ? "needs_flush" : "clean")
            : "clean";
        g.drawCenteredString(font, Component.translatable("screen.bathroom." + status), width / 2, y + 51, 0xFF73E4C1);
        g.drawCenteredString(font, Component.translatable("screen.bathroom.cooldown"), width / 2, y + 185, 0xFFB9D6D9);
    }

    @Override
    public void tick() {
        // Checked every client tick; setScreen(null) closes the screen without calling onClose, so
        // no LEAVE is sent here.
        if (minecraft.player == null || !(minecraft.player.getVehicle() instanceof SeatEntity)) {
            minecraft.setScreen(null); // dismounted elsewhere; don't soft-lock the client
        }
    }

    @Override
    public boolean isPauseScreen() {
        // The game keeps running in single player while the menu is open.
        return false;
    }

    @Override
    public void onClose() {
        // LEAVE is sent before super.onClose removes the screen.
        action(BathroomPackets.LEAVE);
        super.onClose();
    }
}
