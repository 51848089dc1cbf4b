// Stand-in for Minecraft's EntityDimensions.
package net.minecraft.world.entity;
import net.minecraft.world.phys.*;
public record EntityDimensions(float width, float height) {
	public AABB makeBoundingBox(Vec3 p) { return new AABB(p.x - width / 2, p.y, p.z - width / 2, p.x + width / 2, p.y + height, p.z + width / 2); }
}
