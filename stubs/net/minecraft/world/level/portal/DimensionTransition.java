// Stand-in for Minecraft's DimensionTransition.
package net.minecraft.world.level.portal;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.phys.*;
public record DimensionTransition(ServerLevel newLevel, Vec3 pos, Vec3 speed, float yRot, float xRot, PostDimensionTransition postDimensionTransition) {
	// Sounds and chunk tickets do nothing in the stand-in.
	public static final PostDimensionTransition DO_NOTHING = e -> {}, PLAY_PORTAL_SOUND = DO_NOTHING, PLACE_PORTAL_TICKET = DO_NOTHING;
	public interface PostDimensionTransition {
		void onTransition(Entity entity);
		default PostDimensionTransition then(PostDimensionTransition next) { return e -> { onTransition(e); next.onTransition(e); }; }
	}
}
