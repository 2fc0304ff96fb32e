// Stand-in for the game's start and Fabric Loader: loads the mods through fabric.mod.json, then plays typed commands.
package net.minecraft.server;

import java.io.InputStreamReader;
import java.util.Scanner;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.storage.ValueStore;

public final class Main {
	private final ServerLevel level = new ServerLevel();

	public static void main(String[] args) throws Exception {
		loadMods();
		Main host = new Main();
		Scanner input = new Scanner(System.in);
		while (input.hasNextLine()) {
			String line = input.nextLine().trim();
			try {
				host.run(line.split("\\s+"));
			} catch (RuntimeException e) {
				System.out.println("cannot run '" + line + "': " + e.getMessage());
			}
		}
	}

	/** Calls the `main` entrypoints, then the `client` ones, and makes each registered renderer. */
	private static void loadMods() throws Exception {
		JsonObject entrypoints = JsonParser.parseReader(new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json")))
			.getAsJsonObject().getAsJsonObject("entrypoints");
		// Each entry is read as a plain class name, whereas Fabric Loader also accepts objects
		// naming a language adapter; a missing main or client list fails here instead of counting
		// as empty.
		for (JsonElement name : entrypoints.getAsJsonArray("main")) {
			((ModInitializer) create(name)).onInitialize();
		}
		for (JsonElement name : entrypoints.getAsJsonArray("client")) {
			((ClientModInitializer) create(name)).onInitializeClient();
		}
		EntityRendererRegistry.providers().forEach((type, provider) -> System.out.println(
			"renderer for " + BuiltInRegistries.ENTITY_TYPE.getKey(type) + ": " + provider.get().getClass().getName()));
	}

	private static Object create(JsonElement className) throws Exception {
		return Class.forName(className.getAsString()).getConstructor().newInstance();
	}

	private void run(String[] args) {
		switch (args[0]) {
			case "join" -> {
				boolean spectator = args.length > 6 && args[6].equals("spectator");
				ServerPlayer player = new ServerPlayer(this.level, args[1], spectator ? GameType.SPECTATOR : GameType.SURVIVAL);
				player.setPos(number(args[2]), number(args[3]), number(args[4]));
				player.setYRot(Float.parseFloat(args[5]));
				this.level.addNewPlayer(player);
			}
			case "use" -> {
				ServerPlayer player = this.player(args[1]);
				Item item = BuiltInRegistries.ITEM.getValue(Identifier.parse(args[2]));
				ItemStack stack = new ItemStack(item);
				player.setItemInHand(InteractionHand.MAIN_HAND, stack);
				if (player.getCooldowns().isOnCooldown(stack)) {
					System.out.println(args[2] + " is still cooling down for " + args[1]);
				} else {
					item.use(this.level, player, InteractionHand.MAIN_HAND);
				}
			}
			case "move" -> {
				ServerPlayer player = this.player(args[1]);
				player.setPos(player.getX() + number(args[2]), player.getY() + number(args[3]), player.getZ() + number(args[4]));
			}
			case "tick" -> {
				for (int i = Integer.parseInt(args[1]); i > 0; i--) {
					this.level.tick();
				}
			}
			case "block" -> System.out.println(this.level.getBlockState(BlockPos.containing(number(args[1]), number(args[2]), number(args[3]))));
			case "tab" -> CreativeModeTabEvents.modifyOutputEvent(ResourceKey.create(Registries.CREATIVE_MODE_TAB, Identifier.parse(args[1])))
				.invoker().modifyOutput(item -> System.out.println(BuiltInRegistries.ITEM.getKey(item)));
			case "reload" -> {
				for (Entity entity : this.level.getAllEntities()) {
					ValueStore saved = new ValueStore();
					entity.save(saved);
					entity.discard();
					Entity loaded = entity.getType().create(this.level, EntitySpawnReason.LOAD);
					loaded.load(saved);
					this.level.addFreshEntity(loaded);
				}
			}
			case "list" -> {
				for (ServerPlayer player : this.level.players()) {
					System.out.printf("%s at %.2f %.2f %.2f, %s%n", player.getName().getString(), player.getX(), player.getY(), player.getZ(), player.isAlive() ? "alive" : "dead");
				}
				for (Entity entity : this.level.getAllEntities()) {
					BlockPos pos = entity.blockPosition();
					System.out.println(BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType()) + " at " + pos.getX() + " " + pos.getY() + " " + pos.getZ());
				}
			}
			default -> throw new IllegalArgumentException("unknown command");
		}
	}

	private static double number(String text) {
		return Double.parseDouble(text);
	}

	private ServerPlayer player(String name) {
		for (ServerPlayer player : this.level.players()) {
			if (player.getName().getString().equals(name)) {
				return player;
			}
		}
		throw new IllegalArgumentException("unknown player " + name);
	}
}
