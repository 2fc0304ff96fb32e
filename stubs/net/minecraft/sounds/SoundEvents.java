// Stand-in for Minecraft's SoundEvents: each sound is known here by its id alone.
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

public final class SoundEvents {
	public static final Identifier BEACON_ACTIVATE = Identifier.withDefaultNamespace("block.beacon.activate");
	public static final Identifier BEACON_DEACTIVATE = Identifier.withDefaultNamespace("block.beacon.deactivate");
	public static final Identifier WARDEN_SONIC_BOOM = Identifier.withDefaultNamespace("entity.warden.sonic_boom");
	public static final Identifier PLAYER_LEVELUP = Identifier.withDefaultNamespace("entity.player.levelup");

	private SoundEvents() {
	}
}
