// Stand-in for Minecraft's RandomSource.
package net.minecraft.util;
import java.util.*;
public interface RandomSource {
	/**
	 * All instances share one Random.
	 */
	Random SHARED = new Random();
	static RandomSource create() { return new RandomSource() {}; }
	default int nextInt(int bound) { return SHARED.nextInt(bound); }
	default double nextDouble() { return SHARED.nextDouble(); }
}
