// Stand-in for Minecraft's VoxelShape.
package net.minecraft.world.phys.shapes;
import java.util.*;
import net.minecraft.world.phys.*;
public record VoxelShape(List<AABB> toAabbs) {}
