/*
 * Drives the mod through the stubbed game: each test has alice fire the arena totem at the origin
 * facing west, advances the level tick by tick, and checks blocks, the spawned entity, health,
 * overlay messages and cooldowns. Mod loading runs once for the class, so registries and the tab
 * listener are shared, while levels and players are made anew for each test. The asserted ticks
 * and coordinates pin down the arena layout and the watcher's timing, so changing either in the
 * mod means updating these numbers.
 */
package dev.piotr.thewatcher;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import dev.piotr.thewatcher.client.TheWatcherClient;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.ValueStore;

/** Alice uses the totem at the origin facing west: the face wall is at x = -44, the door at z -1..1, the line-up at x = -4.5. */
class TheWatcherTest {
	/**
	 * A new level per test, since JUnit builds a fresh instance for each test method by default.
	 */
	private final ServerLevel level = new ServerLevel();
	/**
	 * Must stay below level: join adds the player to this.level, which would still be null if the
	 * two fields were swapped.
	 */
	private final ServerPlayer alice = this.join("alice", GameType.SURVIVAL);

	@BeforeAll
	static void load() {
		new TheWatcher().onInitialize();
		new TheWatcherClient().onInitializeClient();
	}

	private ServerPlayer join(String name, GameType mode) {
		ServerPlayer player = new ServerPlayer(this.level, name, mode);
		player.setPos(0, 64, 0);
		// Yaw 90 is west by Direction.fromYRot: floor(90 / 90 + 0.5) = 1, plus 2 gives index 3,
		// which is WEST.
		player.setYRot(90);
		this.level.addNewPlayer(player);
		return player;
	}

	/**
	 * Calls use directly, skipping the cooldown check the stub host makes first, so a cooldown
	 * never blocks this call.
	 */
	private void useTotem() {
		this.alice.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(TheWatcher.ARENA_TOTEM));
		TheWatcher.ARENA_TOTEM.use(this.level, this.alice, InteractionHand.MAIN_HAND);
	}

	private void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			this.level.tick();
		}
	}

	private void move(ServerPlayer player, double dx) {
		player.setPos(player.getX() + dx, player.getY(), player.getZ());
	}

	private Block block(int x, int y, int z) {
		return this.level.getBlockState(new BlockPos(x, y, z));
	}

	private Block eye() {
		return this.block(-44, 70, -3);
	}

	/**
	 * Round-trips saved data through a new watcher made for loading; that watcher is never added
	 * to the level, so it never ticks.
	 */
	private ValueStore saveAfterLoading(ValueStore saved) {
		WatcherEntity watcher = TheWatcher.WATCHER.create(this.level, EntitySpawnReason.LOAD);
		watcher.load(saved);
		ValueStore again = new ValueStore();
		watcher.save(again);
		return again;
	}

	@Test
	void loadingRegistersTotemAndWatcherAndFillsToolsTab() {
		assertSame(TheWatcher.ARENA_TOTEM, BuiltInRegistries.ITEM.getValue(Identifier.parse("thewatcher:arena_totem")));
		assertSame(TheWatcher.WATCHER, BuiltInRegistries.ENTITY_TYPE.getValue(Identifier.parse("thewatcher:watcher")));
		List<Object> tab = new ArrayList<>();
		CreativeModeTabEvents.modifyOutputEvent(ResourceKey.create(Registries.CREATIVE_MODE_TAB, Identifier.parse("tools_and_utilities")))
			.invoker().modifyOutput(tab::add);
		assertEquals(List.of(TheWatcher.ARENA_TOTEM), tab);
	}

	@Test
	void loadingTheClientRegistersNoopRenderer() {
		assertInstanceOf(NoopRenderer.class, EntityRendererRegistry.providers().get(TheWatcher.WATCHER).get());
	}

	@Test
	void totemBuildsArenaSpawnsWatcherLinesPlayersUpAndCoolsDown() {
		ServerPlayer bob = this.join("bob", GameType.SURVIVAL);
		bob.setPos(500, 64, 500);
		this.useTotem();
		assertEquals(Blocks.SMOOTH_STONE, this.block(-10, 63, 0));
		assertEquals(Blocks.POLISHED_DEEPSLATE, this.block(-10, 64, 9));
		assertEquals(Blocks.WHITE_CONCRETE, this.block(-44, 72, 0));
		assertEquals(Blocks.BLACK_CONCRETE, this.eye());
		assertEquals(Blocks.IRON_BLOCK, this.block(-44, 64, 0));
		// The watcher stands one block in front of the face wall at x = -44.
		assertEquals(new BlockPos(-43, 64, 0), this.level.getAllEntities().get(0).blockPosition());
		// Bob, 500 blocks away, is still lined up: x = -4.5 floors to block -5.
		assertEquals(new BlockPos(-5, 64, 2), bob.blockPosition());
		assertTrue(bob.getLastMessage().getString().contains("Reach the door below the face."));
		ItemStack totem = this.alice.getItemInHand(InteractionHand.MAIN_HAND);
		// The cooldown is keyed by item, not stack, and lasts 100 ticks: after 99 ticks one is
		// left, and the 100th removes it.
		this.tick(99);
		assertTrue(this.alice.getCooldowns().isOnCooldown(totem));
		this.tick(1);
		assertFalse(this.alice.getCooldowns().isOnCooldown(totem));
	}

	@Test
	void faceLightsAfterSixtyTicksAndDarkensAgain() {
		this.useTotem();
		this.tick(59);
		assertEquals(Blocks.BLACK_CONCRETE, this.eye());
		this.tick(1);
		assertEquals(Blocks.GLOWSTONE, this.eye());
		assertEquals("§c§lIT IS WATCHING", this.alice.getLastMessage().getString());
		// Waits for the face to go dark without fixing how long it stays lit, failing only if it
		// stays lit for 99 more ticks.
		for (int i = 0; i < 99 && this.eye() == Blocks.GLOWSTONE; i++) {
			this.tick(1);
		}
		assertEquals(Blocks.BLACK_CONCRETE, this.eye());
		assertEquals("§a§lRUN", this.alice.getLastMessage().getString());
	}

	@Test
	void laserKillsWhoMovesWhileWatched() {
		this.useTotem();
		this.tick(70);
		this.move(this.alice, 1);
		this.tick(1);
		assertFalse(this.alice.isAlive());
	}

	@Test
	void reachingTheDoorWins() {
		// Bob joins before the totem is used, so he is lined up and loses when alice escapes.
		ServerPlayer bob = this.join("bob", GameType.SURVIVAL);
		this.useTotem();
		this.move(this.alice, -38.5);
		this.tick(1);
		assertEquals(Blocks.AIR, this.block(-44, 64, 0));
		assertTrue(this.alice.isAlive());
		assertFalse(bob.isAlive());
		assertEquals("§6§lalice escaped The Watcher§7 — no one else did", bob.getLastMessage().getString());
		assertTrue(this.level.getAllEntities().isEmpty());
	}

	@Test
	void savingAndLoadingKeepsFacingWatchingAndPhase() {
		this.useTotem();
		this.tick(60);
		ValueStore saved = new ValueStore();
		this.level.getAllEntities().get(0).save(saved);
		assertEquals("west", saved.values().get("Forward"));
		assertEquals(true, saved.values().get("Watching"));
		assertEquals(saved.values(), this.saveAfterLoading(saved).values());
	}

	@Test
	void movingDuringGraceOrStandingStillIsNotPunished() {
		this.useTotem();
		// Moving at tick 67 falls in a grace after the face lights, while moving at tick 70 kills
		// in the laser test; the 21 still ticks afterwards show that move is not punished later.
		this.tick(67);
		this.move(this.alice, 1);
		this.tick(21);
		assertTrue(this.alice.isAlive());
	}

	@Test
	void emptyArenaDarkensFaceAndRestartsDarkPhase() {
		this.useTotem();
		this.tick(60);
		// Leaving the arena darkens the face at once; after returning, the face again needs the
		// full 60 dark ticks to light.
		this.move(this.alice, 100);
		this.tick(1);
		assertEquals(Blocks.BLACK_CONCRETE, this.eye());
		this.move(this.alice, -100);
		this.tick(59);
		assertEquals(Blocks.BLACK_CONCRETE, this.eye());
		this.tick(1);
		assertEquals(Blocks.GLOWSTONE, this.eye());
	}

	@Test
	void spectatorsAreNeitherLinedUpNorWatched() {
		ServerPlayer carol = this.join("carol", GameType.SPECTATOR);
		this.useTotem();
		// A spectator is left where it joined rather than lined up.
		assertEquals(new BlockPos(0, 64, 0), carol.blockPosition());
		this.move(carol, -10);
		this.tick(70);
		this.move(carol, 1);
		this.tick(1);
		assertTrue(carol.isAlive());
	}

	@Test
	void reachingTheDoorWinsEvenWhenMovingWhileWatched() {
		this.useTotem();
		this.tick(70);
		// Winning takes precedence: alice survives moving while watched when that move reaches the
		// door.
		this.move(this.alice, -38.5);
		this.tick(1);
		assertTrue(this.alice.isAlive());
	}

	@Test
	void unknownSavedFacingFallsBackToNorth() {
		ValueStore saved = new ValueStore();
		saved.putString("Forward", "sideways");
		assertEquals("north", this.saveAfterLoading(saved).values().get("Forward"));
	}
}
