// Stand-in for NeoForge's GameTestHooks.
package net.neoforged.neoforge.gametest;
public class GameTestHooks {
	public static boolean isGametestServer() { return false; }
}
