// Stand-in for Minecraft's Direction.
package net.minecraft.core;
public enum Direction {
	DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);
	private static final Direction[] BY_2D = { SOUTH, WEST, NORTH, EAST };
	final int x, y, z;
	Direction(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }
	public int getStepX() { return x; }
	public int getStepY() { return y; }
	public int getStepZ() { return z; }
	public Direction getOpposite() { return values()[ordinal() ^ 1]; }
	/**
	 * For UP or DOWN this gives SOUTH here, while Minecraft throws.
	 */
	public Direction getClockWise() { return fromYRot(toYRot() + 90); }
	public Direction getCounterClockWise() { return getClockWise().getOpposite(); }
	public float toYRot() { return java.util.Arrays.asList(BY_2D).indexOf(this) * 90; }
	public static Direction fromYRot(double yRot) { return BY_2D[(int) Math.floor(yRot / 90.0 + 0.5) & 3]; }
	public enum Axis { X, Y, Z }
}
