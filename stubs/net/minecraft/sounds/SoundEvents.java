// Stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;
import net.minecraft.core.*;
public final class SoundEvents {
	public static final SoundEvent LEVER_CLICK = new SoundEvent(), BOTTLE_FILL = new SoundEvent(), WATER_AMBIENT = new SoundEvent(), BUCKET_EMPTY = new SoundEvent(),
		GENERIC_SPLASH = new SoundEvent(), BUBBLE_COLUMN_BUBBLE_POP = new SoundEvent(), STONE_PLACE = new SoundEvent(), PLAYER_LEVELUP = new SoundEvent();
	public static final Holder<SoundEvent> NOTE_BLOCK_BASS = Holder.direct(new SoundEvent()), NOTE_BLOCK_BELL = Holder.direct(new SoundEvent());
}
