// Stand-in for Minecraft's ServerPlayer: a named player with a game mode and health.
package net.minecraft.server.level;

import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends Player {
	private final String name;
	private final GameType gameMode;
	private float health = 20.0F;
	private Component lastMessage;

	public ServerPlayer(ServerLevel level, String name, GameType gameMode) {
		super(level);
		this.name = name;
		this.gameMode = gameMode;
	}

	public Component getName() {
		return Component.literal(this.name);
	}

	public GameType gameMode() {
		return this.gameMode;
	}

	public boolean isAlive() {
		return this.health > 0;
	}

	/**
	 * Any game mode takes damage here, unlike Minecraft, where spectator and creative players are
	 * invulnerable to most damage.
	 */
	@Override
	public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
		this.health = Math.max(0.0F, this.health - amount);
		return true;
	}

	public void teleportTo(double x, double y, double z) {
		this.setPos(x, y, z);
	}

	public void sendOverlayMessage(Component message) {
		this.lastMessage = message;
		System.out.println("[" + this.name + "] " + message.getString());
	}

	public Component getLastMessage() {
		return this.lastMessage;
	}
}
