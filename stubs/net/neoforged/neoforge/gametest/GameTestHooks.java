// Stand-in for NeoForge's GameTestHooks: the stand-in server is never a game-test server.
package net.neoforged.neoforge.gametest;
public class GameTestHooks {
    public static boolean isGametestServer() { return false; }
}
