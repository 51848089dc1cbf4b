// Stand-in host: the console that starts the game with the mod and reads the player's verbs, one a line.
package standin;
import java.io.*;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.*;
public final class Console {
    public static void main(String[] args) throws IOException {
        ServerPlayer.echo = true;
        Game game = new Game();
        System.out.println("Bathroom on the stand-in game: Dev is at spawn. Verbs: /COMMAND, tp, give, sneak, use, break, setblock, drop, press, esc, wait, block, look, quit.");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            try { run(game, line.trim()); } catch (RuntimeException e) { System.out.println("error: " + e.getMessage()); }
        }
        NeoForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut());
    }

    private static void run(Game game, String line) {
        if (line.isEmpty()) return;
        if (line.startsWith("/")) { game.command(line.substring(1)); return; }
        String[] w = line.split("\\s+", 2);
        String rest = w.length > 1 ? w[1] : "";
        String[] a = rest.split("\\s+");
        switch (w[0]) {
            case "tp" -> game.tp(pos(a));
            case "give" -> game.give(rest.isEmpty() ? null : a[0], a.length > 1 ? Integer.parseInt(a[1]) : 1);
            case "sneak" -> game.player.setShiftKeyDown(rest.equals("on"));
            case "use" -> game.use(pos(a), a.length > 3 ? Direction.valueOf(a[3].toUpperCase()) : Direction.UP);
            case "break" -> game.destroy(pos(a));
            case "setblock" -> game.setBlock(pos(a), a[3]);
            case "drop" -> game.drop(pos(a));
            case "press" -> game.press(rest);
            case "esc" -> game.esc();
            case "wait" -> game.tick(Integer.parseInt(a[0]));
            case "block" -> System.out.println(game.player.level().getBlockState(pos(a)));
            case "look" -> game.look().forEach(System.out::println);
            default -> System.out.println("error: unknown verb " + w[0]);
        }
    }

    private static BlockPos pos(String[] a) { return new BlockPos(Integer.parseInt(a[0]), Integer.parseInt(a[1]), Integer.parseInt(a[2])); }
}
