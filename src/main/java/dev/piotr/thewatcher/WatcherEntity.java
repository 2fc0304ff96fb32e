/*
 * Runs one round as a server-side entity whose block position is the arena anchor. Each tick it
 * gathers living non-spectators inside the arena and checks the door zone first. While the face is
 * lit and grace is over, it lasers anyone whose position changed since the previous tick, then
 * records new positions. A countdown flips the face between dark and lit with random phase
 * lengths. A win opens the door, kills the rest inside and removes the entity.
 */
package dev.piotr.thewatcher;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;

/**
 * The Watcher pulls every player in the arena into a game of "don't move".
 * While the face is lit it fires a laser at anyone who moved, and kills the
 * offender. The first player to reach the door under the face wins; the door
 * then opens and everyone else still inside is killed.
 */
public class WatcherEntity extends Entity {
	private static final int GRACE_TICKS = 8;
	/**
	 * Compared with squared distance per tick, so the threshold is about 0.035 blocks moved
	 * between two consecutive ticks.
	 */
	private static final double MOVE_EPSILON_SQ = 0.0012;

	private Direction forward = Direction.NORTH;
	private boolean watching;
	private int phaseTicksLeft = 60;
	private int graceLeft;
	private boolean gameWon;
	/**
	 * Each player's position from the previous tick, by UUID; a player with no entry is not
	 * checked on that tick.
	 */
	private final Map<UUID, Vec3> lastPositions = new HashMap<>();

	public WatcherEntity(EntityType<? extends WatcherEntity> type, Level level) {
		super(type, level);
		this.setNoGravity(true);
		this.noPhysics = true;
	}

	public void setForward(Direction forward) {
		this.forward = forward;
	}

	/**
	 * The arena is recomputed from the entity's current block position, which is why gravity and
	 * physics are turned off in the constructor.
	 */
	private BlockPos anchor() {
		return this.blockPosition();
	}

	@Override
	public void tick() {
		super.tick();
		if (!(this.level() instanceof ServerLevel level) || this.gameWon) {
			return;
		}

		List<ServerPlayer> players = level.players().stream()
			.filter(p -> p.gameMode() != GameType.SPECTATOR && p.isAlive())
			.filter(p -> Arena.bounds(this.anchor(), this.forward).contains(p.position()))
			.toList();

		// With nobody inside, the round resets: the face goes dark, positions are forgotten and
		// the dark countdown returns to 60.
		if (players.isEmpty()) {
			if (this.watching) {
				this.watching = false;
				Arena.setFace(level, this.anchor(), this.forward, false);
			}
			this.lastPositions.clear();
			this.phaseTicksLeft = 60;
			return;
		}

		// win condition: reach the zone in front of the door
		for (ServerPlayer player : players) {
			// Checked before movement, so reaching the door during a lit phase wins instead of
			// triggering a laser; with several players in the zone, the first in the list wins.
			if (Arena.doorZone(this.anchor(), this.forward).contains(player.position())) {
				this.win(level, player);
				return;
			}
		}

		if (this.watching) {
			// The first eight lit ticks skip checks, but positions are still recorded below, so
			// checking resumes against the previous tick's position.
			if (this.graceLeft > 0) {
				this.graceLeft--;
			} else {
				for (ServerPlayer player : players) {
					Vec3 last = this.lastPositions.get(player.getUUID());
					if (last != null && player.position().distanceToSqr(last) > MOVE_EPSILON_SQ) {
						this.laser(level, player);
					}
				}
			}
		}

		for (ServerPlayer player : players) {
			this.lastPositions.put(player.getUUID(), player.position());
		}

		// Lit phases last 40 to 99 ticks and dark ones 60 to 139, because nextInt excludes its
		// bound.
		if (--this.phaseTicksLeft <= 0) {
			this.watching = !this.watching;
			Arena.setFace(level, this.anchor(), this.forward, this.watching);
			if (this.watching) {
				this.graceLeft = GRACE_TICKS;
				this.phaseTicksLeft = 40 + this.random.nextInt(60);
				level.playSound(null, this.getX(), this.getY(), this.getZ(), SoundEvents.BEACON_ACTIVATE, SoundSource.HOSTILE, 3.0F, 1.4F);
				announce(players, "§c§lIT IS WATCHING");
			} else {
				this.phaseTicksLeft = 60 + this.random.nextInt(80);
				level.playSound(null, this.getX(), this.getY(), this.getZ(), SoundEvents.BEACON_DEACTIVATE, SoundSource.HOSTILE, 3.0F, 0.8F);
				announce(players, "§a§lRUN");
			}
		}
	}

	private void laser(ServerLevel level, ServerPlayer player) {
		Vec3 from = Arena.eyeCenter(this.anchor(), this.forward);
		Vec3 to = player.position().add(0.0, player.getBbHeight() * 0.5, 0.0);
		Vec3 step = to.subtract(from).normalize().scale(0.5);
		Vec3 cursor = from;
		// A particle pair every half block from the eye center toward the target's mid-height; at
		// a distance of 10.3, steps = 20 and the last pair sits 9.5 blocks out.
		for (int i = 0, steps = (int) (to.subtract(from).length() / 0.5); i < steps; i++) {
			level.sendParticles(ParticleTypes.END_ROD, cursor.x, cursor.y, cursor.z, 1, 0, 0, 0, 0);
			level.sendParticles(ParticleTypes.FLAME, cursor.x, cursor.y, cursor.z, 1, 0, 0, 0, 0);
			cursor = cursor.add(step);
		}
		level.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.WARDEN_SONIC_BOOM, SoundSource.HOSTILE, 2.0F, 1.5F);
		player.hurtServer(level, this.damageSources().sonicBoom(this), 1000.0F);
		this.lastPositions.remove(player.getUUID());
	}

	private void win(ServerLevel level, ServerPlayer winner) {
		this.gameWon = true;
		Arena.setDoor(level, this.anchor(), this.forward, true);
		Arena.setFace(level, this.anchor(), this.forward, false);
		level.playSound(null, this.getX(), this.getY(), this.getZ(), SoundEvents.PLAYER_LEVELUP, SoundSource.PLAYERS, 3.0F, 1.0F);

		// anyone else still inside pays for it
		for (ServerPlayer player : level.players()) {
			if (player != winner && player.gameMode() != GameType.SPECTATOR && player.isAlive()
				&& Arena.bounds(this.anchor(), this.forward).contains(player.position())) {
				this.laser(level, player);
			}
		}
		for (ServerPlayer player : level.players()) {
			// Reaches anyone within 16 blocks of the arena box, including those outside it.
			if (Arena.bounds(this.anchor(), this.forward).inflate(16.0).contains(player.position())) {
				player.sendOverlayMessage(Component.literal("§6§l" + winner.getName().getString() + " escaped The Watcher§7 — no one else did"));
			}
		}
		this.discard();
	}

	private void announce(List<ServerPlayer> players, String message) {
		for (ServerPlayer player : players) {
			player.sendOverlayMessage(Component.literal(message));
		}
	}

	@Override
	public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
		return false;
	}

	@Override
	public boolean isPickable() {
		return false;
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
	}

	@Override
	protected void addAdditionalSaveData(ValueOutput output) {
		// Grace, win state and positions are not saved, so after loading the first tick only sets
		// baselines.
		output.putString("Forward", this.forward.getName());
		output.putBoolean("Watching", this.watching);
		output.putInt("PhaseTicksLeft", this.phaseTicksLeft);
	}

	@Override
	protected void readAdditionalSaveData(ValueInput input) {
		// Direction.byName returns null for an unknown name, hence the fallback to north.
		Direction parsed = Direction.byName(input.getStringOr("Forward", "north"));
		this.forward = parsed != null ? parsed : Direction.NORTH;
		this.watching = input.getBooleanOr("Watching", false);
		this.phaseTicksLeft = input.getIntOr("PhaseTicksLeft", 60);
	}
}
