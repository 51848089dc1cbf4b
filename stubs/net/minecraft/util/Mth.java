// Stand-in for Minecraft's Mth.
package net.minecraft.util;
public final class Mth {
	public static final float DEG_TO_RAD = (float) Math.PI / 180F;
	public static float wrapDegrees(float d) { float w = d % 360F; return w >= 180F ? w - 360F : w < -180F ? w + 360F : w; }
	public static float rotLerp(float t, float from, float to) { return from + t * wrapDegrees(to - from); }
}
