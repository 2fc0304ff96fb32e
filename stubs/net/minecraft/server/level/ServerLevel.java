// Stand-in for Minecraft's ServerLevel: keeps blocks, players and entities, and ticks them.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class ServerLevel extends Level {
	private final Map<BlockPos, Block> blocks = new HashMap<>();
	private final List<ServerPlayer> players = new ArrayList<>();
	private final List<Entity> entities = new ArrayList<>();

	public void setBlockAndUpdate(BlockPos pos, Block state) {
		this.blocks.put(pos, state);
	}

	public Block getBlockState(BlockPos pos) {
		return this.blocks.getOrDefault(pos, Blocks.AIR);
	}

	public List<ServerPlayer> players() {
		return this.players;
	}

	public void addNewPlayer(ServerPlayer player) {
		this.players.add(player);
	}

	public boolean addFreshEntity(Entity entity) {
		return this.entities.add(entity);
	}

	public void removeEntity(Entity entity) {
		this.entities.remove(entity);
	}

	public List<Entity> getAllEntities() {
		return List.copyOf(this.entities);
	}

	public void tick() {
		for (Entity entity : this.getAllEntities()) {
			entity.tick();
		}
		for (ServerPlayer player : this.players) {
			player.getCooldowns().tick();
		}
	}

	@Override
	public void playSound(Player except, double x, double y, double z, Identifier sound, SoundSource source, float volume, float pitch) {
		System.out.println("sound " + sound + " at " + x + " " + y + " " + z);
	}

	/**
	 * Returns the requested count, whereas Minecraft returns how many players were sent the
	 * particles.
	 */
	public int sendParticles(Identifier particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		System.out.println("particle " + particle + " at " + x + " " + y + " " + z);
		return count;
	}
}
