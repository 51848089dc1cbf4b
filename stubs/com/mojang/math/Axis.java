// Stand-in for Minecraft's Axis.
package com.mojang.math;
import org.joml.Quaternionf;
public interface Axis {
	Axis YP = rad -> new Quaternionf().rotationY(rad);
	Quaternionf rotation(float rad);
	default Quaternionf rotationDegrees(float deg) { return rotation((float) Math.toRadians(deg)); }
}
