// Stand-in for Minecraft's Level: a world the entities live in.
package net.minecraft.world.level;

import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;

public abstract class Level {
	public abstract void playSound(Player except, double x, double y, double z, Identifier sound, SoundSource source, float volume, float pitch);
}
