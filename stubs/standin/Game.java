// Stand-in host: loader (FML's part), server with the player Dev, integrated client, the player's actions, console.
package standin;
import com.google.gson.*;
import com.mojang.blaze3d.vertex.*;
import com.mojang.brigadier.*;
import com.mojang.brigadier.exceptions.*;
import com.mojang.serialization.*;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.stream.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.player.*;
import net.minecraft.client.renderer.entity.player.*;
import net.minecraft.commands.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.chunk.*;
import net.minecraft.world.level.levelgen.*;
import net.minecraft.world.level.levelgen.blending.*;
import net.minecraft.world.phys.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.*;
import net.neoforged.neoforge.network.event.*;
import net.neoforged.neoforge.registries.*;
public final class Game {
	public static final List<String> DRAWN = new ArrayList<>();
	private static final List<LayeredDraw.Layer> LAYERS = new ArrayList<>();
	private static Path root;
	private static String modId;
	public static Object mod;
	public final Map<String, Map<String, CompoundTag>> storage;
	public final MinecraftServer server = new MinecraftServer();
	public final CommandDispatcher<CommandSourceStack> commands = new CommandDispatcher<>();
	public final ServerPlayer player;
	public final Minecraft client = Minecraft.getInstance();

	public Game() { this(new HashMap<>()); }

	// A server on the saved data of each level, with Dev at spawn.
	public Game(Map<String, Map<String, CompoundTag>> storage) {
		this.storage = storage;
		load();
		if (System.getProperty("seed") != null) RandomSource.SHARED.setSeed(Long.getLong("seed"));
		addLevel(Level.OVERWORLD, new Flat(), -64, 384);
		try (Stream<Path> files = Files.list(root.resolve("data/" + modId + "/dimension"))) {
			for (Path file : files.toList()) {
				JsonObject dimension = json(file), generator = dimension.getAsJsonObject("generator");
				ResourceLocation type = ResourceLocation.parse(dimension.get("type").getAsString());
				JsonObject height = json(root.resolve("data/" + type.getNamespace() + "/dimension_type/" + type.getPath() + ".json"));
				addLevel(ResourceKey.create(Registries.DIMENSION, ResourceLocation.fromNamespaceAndPath(modId, file.getFileName().toString().replace(".json", ""))),
					BuiltInRegistries.CHUNK_GENERATOR.get(ResourceLocation.parse(generator.get("type").getAsString())).decode(generator), height.get("min_y").getAsInt(), height.get("height").getAsInt());
			}
		} catch (IOException e) { throw new UncheckedIOException(e); }
		NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(commands));
		player = new ServerPlayer(server, server.overworld(), "Dev");
		player.setPos(0.5, 64, 0.5);
		server.overworld().addFreshEntity(player);
		server.getPlayerList().getPlayers().add(player);
		client.player = player;
		client.level = player.level();
		client.screen = null;
	}

	private void addLevel(ResourceKey<Level> key, ChunkGenerator generator, int minY, int height) {
		server.addLevel(new ServerLevel(key, generator, minY, height, storage.computeIfAbsent(key.location().toString(), k -> new HashMap<>())));
	}
	private static JsonObject json(Path file) throws IOException { return new Gson().fromJson(Files.readString(file), JsonObject.class); }

	// Once: finds the mod by its mods.toml, constructs it, registers its subscribers, fills the registries.
	private static synchronized void load() {
		if (root != null) return;
		System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
		Item.class.cast(Items.AIR);
		try {
			root = Path.of(Game.class.getResource("/META-INF/neoforge.mods.toml").toURI()).getParent().getParent();
			modId = Files.readString(root.resolve("META-INF/neoforge.mods.toml")).replaceAll("(?s).*?modId\\s*=\\s*\"([^\"]+)\".*", "$1");
			IEventBus modBus = BusBuilder.builder().build();
			try (Stream<Path> files = Files.walk(root)) {
				for (Path f : files.filter(p -> p.toString().endsWith(".class")).toList()) {
					Class<?> c = Class.forName(root.relativize(f).toString().replace(".class", "").replace('/', '.'), false, Game.class.getClassLoader());
					// Only a constructor taking just the mod bus is tried; FML also accepts
					// constructors taking the mod container or the dist.
					if (c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId)) mod = c.getConstructor(IEventBus.class).newInstance(modBus);
					EventBusSubscriber s = c.getAnnotation(EventBusSubscriber.class);
					// The subscriber's dist setting is ignored here; FML skips subscribers meant
					// for the other side.
					if (s != null && s.modid().equals(modId)) (s.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(c);
				}
			}
			modBus.post(new RegisterEvent(Registries.BLOCK, BuiltInRegistries.BLOCK));
			modBus.post(new RegisterEvent(Registries.ITEM, BuiltInRegistries.ITEM));
			modBus.post(new RegisterEvent(Registries.ENTITY_TYPE, BuiltInRegistries.ENTITY_TYPE));
			modBus.post(new RegisterEvent(Registries.CHUNK_GENERATOR, BuiltInRegistries.CHUNK_GENERATOR));
			modBus.post(new RegisterPayloadHandlersEvent());
			modBus.post(new EntityRenderersEvent.RegisterRenderers(new HashMap<>()));
			modBus.post(new RegisterGuiLayersEvent(LAYERS));
			try (Stream<Path> files = Files.walk(root.resolve("assets"))) {
				// Only en_us files are read; Minecraft loads the chosen language on top of en_us.
				for (Path lang : files.filter(p -> p.endsWith("lang/en_us.json")).toList()) json(lang).entrySet().forEach(e -> Component.LANG.put(e.getKey(), e.getValue().getAsString()));
			}
		} catch (Exception e) { throw new IllegalStateException("Loading the mod failed", e); }
	}

	// Each server tick is a client tick too.
	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			server.tickServer(() -> true);
			if (client.screen != null) client.screen.tick();
			client.level = player.level();
		}
	}

	public void command(String command) {
		try { commands.execute(command, new CommandSourceStack(player)); }
		catch (CommandSyntaxException e) { player.displayClientMessage(Component.translatable(e.getMessage()), false); }
	}

	// Turns the player to look at the block, as a player aims at what they click.
	private BlockState aim(BlockPos pos) {
		// Uses the standing eye height even while sneaking, when Minecraft's eye sits lower.
		double dx = pos.getX() + 0.5 - player.getX(), dy = pos.getY() + 0.5 - player.getY() - 1.62, dz = pos.getZ() + 0.5 - player.getZ();
		player.setYRot((float) Math.toDegrees(Math.atan2(-dx, dz)));
		player.setXRot((float) -Math.toDegrees(Math.atan2(dy, Math.hypot(dx, dz))));
		return player.level().getBlockState(pos);
	}

	// As the server does: the block with the held item, then without, then the item's own use.
	public void use(BlockPos pos, Direction face) {
		BlockState state = aim(pos);
		ItemStack held = player.getMainHandItem();
		BlockHitResult hit = new BlockHitResult(Vec3.atCenterOf(pos), face, pos, false);
		// Only the main hand counts here; Minecraft skips the block's use when sneaking with an
		// item in either hand.
		if (!player.isSecondaryUseActive() || held.isEmpty()) {
			ItemInteractionResult result = state.useItemOn(held, player.level(), player, InteractionHand.MAIN_HAND, hit);
			if (result.consumesAction() || result == ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION && state.useWithoutItem(player.level(), player, hit).consumesAction()) return;
		}
		// Only block items act here; Minecraft calls useOn for any held item.
		if (held.getItem() instanceof BlockItem item) item.place(new BlockPlaceContext(player, InteractionHand.MAIN_HAND, held, hit));
	}

	public void destroy(BlockPos pos) {
		BlockState state = aim(pos);
		state.getBlock().playerWillDestroy(player.level(), pos, state, player);
		// Always leaves air and drops nothing; Minecraft leaves the block's fluid and, in
		// survival, spawns its drops.
		player.level().setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
	}
	public void give(String id, int count) { player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(id == null ? Items.AIR : known(BuiltInRegistries.ITEM.get(ResourceLocation.parse(id)), id), count)); }
	public void setBlock(BlockPos pos, String id) { player.level().setBlock(pos, known(BuiltInRegistries.BLOCK.get(ResourceLocation.parse(id)), id).defaultBlockState(), Block.UPDATE_CLIENTS); }
	private static <T> T known(T value, String id) { if (value == null) throw new IllegalArgumentException("Unknown " + id); return value; }
	public void drop(BlockPos pos) {
		player.level().addFreshEntity(new ItemEntity(player.level(), pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, player.getMainHandItem()));
		player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
	}
	public void tp(BlockPos pos) { player.stopRiding(); player.setPos(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5); }
	public void press(String label) { known(client.screen, "screen").children().stream().filter(b -> b.getMessage().getString().equals(label)).findFirst().orElseThrow().onPress(); }
	public void esc() { if (client.screen != null) client.screen.onClose(); }

	// One frame: each player as drawn, the GUI layers, then the open screen.
	public List<String> look() {
		client.level = player.level();
		List<String> out = new ArrayList<>(List.of("at " + player.level().dimension().location() + " " + at(player), "riding " + (player.isPassenger() ? player.getVehicle().getType() : "nothing"),
			"hand " + player.getMainHandItem().getItem() + " x" + player.getMainHandItem().getCount())), drawn = new ArrayList<>();
		if (client.screen != null) out.add("screen " + client.screen.getTitle().getString());
		for (ServerPlayer p : player.serverLevel().players()) {
			DRAWN.clear();
			if (!NeoForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(new AbstractClientPlayer(p.level(), p) {}, new PlayerRenderer(), 1F, new PoseStack(), type -> type, 15728880)).isCanceled()) DRAWN.add("model");
			drawn.add("drawn " + p.getScoreboardName() + ": " + String.join(", ", DRAWN));
		}
		GuiGraphics graphics = new GuiGraphics();
		LAYERS.forEach(layer -> layer.render(graphics, null));
		if (client.screen != null) client.screen.render(graphics, 0, 0, 1F);
		out.addAll(graphics.drawn);
		out.addAll(drawn);
		for (Entity e : player.level().getEntitiesOfClass(Entity.class, player.getBoundingBox().inflate(64)))
			if (e.getCustomName() != null) out.add("entity " + e.getType() + " \"" + e.getCustomName().getString() + "\" at " + at(e));
		return out;
	}
	private static String at(Entity e) { return Stream.of(e.getX(), e.getY(), e.getZ()).map(d -> String.format(Locale.ROOT, "%.2f", d).replaceAll("\\.?0+$", "")).collect(Collectors.joining(" ")); }

	// The overworld: bedrock at -64, stone, dirt, grass block at 63.
	static final class Flat extends ChunkGenerator {
		Flat() { super(new BiomeSource()); }
		protected MapCodec<Flat> codec() { return new MapCodec<>(json -> new Flat()); }
		public CompletableFuture<ChunkAccess> fillFromNoise(Blender blender, RandomState random, StructureManager structures, ChunkAccess chunk) {
			BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
			for (int y = -64; y <= 63; y++) for (int x = 0; x < 16; x++) for (int z = 0; z < 16; z++)
				chunk.setBlockState(pos.set(x, y, z), (y == -64 ? Blocks.BEDROCK : y < 60 ? Blocks.STONE : y < 63 ? Blocks.DIRT : Blocks.GRASS_BLOCK).defaultBlockState(), false);
			return CompletableFuture.completedFuture(chunk);
		}
	}

	// The console: starts the game and reads the player's verbs, one a line.
	public static void main(String[] args) throws IOException {
		ServerPlayer.echo = true;
		Game game = new Game();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
			try { game.run(line.trim()); } catch (RuntimeException e) { System.out.println("error: " + e); }
		}
		NeoForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut());
	}

	private void run(String line) {
		if (line.startsWith("/")) { command(line.substring(1)); return; }
		String[] w = (line + " _").split("\\s+");
		switch (w[0]) {
			case "tp" -> tp(pos(w));
			case "give" -> give(w.length > 2 ? w[1] : null, w.length > 3 ? Integer.parseInt(w[2]) : 1);
			case "sneak" -> player.setShiftKeyDown(w[1].equals("on"));
			case "use" -> use(pos(w), w.length > 5 ? Direction.valueOf(w[4].toUpperCase()) : Direction.UP);
			case "break" -> destroy(pos(w));
			case "setblock" -> setBlock(pos(w), w[4]);
			case "drop" -> drop(pos(w));
			case "press" -> press(line.substring(6).trim());
			case "esc" -> esc();
			case "wait" -> tick(Integer.parseInt(w[1]));
			case "block" -> System.out.println(player.level().getBlockState(pos(w)));
			case "look" -> look().forEach(System.out::println);
			default -> { if (!line.isEmpty()) System.out.println("error: unknown verb " + w[0]); }
		}
	}
	private static BlockPos pos(String[] w) { return new BlockPos(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3])); }
}
