/*
 * Starts a round when the item is used: the server builds the arena three blocks ahead of the
 * player and places the watcher at the returned anchor with the player's facing. It then lines up
 * every living non-spectator in that level at the entrance. The cooldown and success result apply
 * on both sides.
 */
package dev.piotr.thewatcher;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;

public class ArenaTotemItem extends Item {
	public ArenaTotemItem(Properties properties) {
		super(properties);
	}

	@Override
	public InteractionResult use(Level level, Player player, InteractionHand hand) {
		if (level instanceof ServerLevel serverLevel) {
			Direction forward = Direction.fromYRot(player.getYRot());
			BlockPos entrance = player.blockPosition().relative(forward, 3);
			BlockPos anchor = Arena.build(serverLevel, entrance, forward);

			WatcherEntity watcher = TheWatcher.WATCHER.create(serverLevel, EntitySpawnReason.TRIGGERED);
			if (watcher != null) {
				// Set before the entity joins the level, since each of its ticks derives the arena
				// from this facing and its own block position.
				watcher.setForward(forward);
				watcher.setPos(anchor.getX() + 0.5, anchor.getY(), anchor.getZ() + 0.5);
				serverLevel.addFreshEntity(watcher);
			}

			// line everyone up near the entrance, spread sideways
			BlockPos start = entrance.relative(forward, 2);
			List<ServerPlayer> contestants = serverLevel.players().stream()
				.filter(p -> p.gameMode() != GameType.SPECTATOR && p.isAlive())
				.toList();
			Direction right = forward.getClockWise();
			for (int i = 0; i < contestants.size(); i++) {
				// Alternates sides two blocks apart: i = 0, 1, 2, 3 gives offsets 0, -2, 2, -4.
				// The clamp keeps the eighth and later players inside the 8-block half-width,
				// stacked on the edge spots.
				int slot = (i % 2 == 0 ? 1 : -1) * ((i + 1) / 2) * 2;
				BlockPos spot = start.relative(right, Math.clamp(slot, -7, 7));
				contestants.get(i).teleportTo(spot.getX() + 0.5, spot.getY(), spot.getZ() + 0.5);
				contestants.get(i).sendOverlayMessage(
					Component.literal("§7Reach the door below the face. Move only when the face is dark. §c§lOnly the first survives.")
				);
			}

			level.playSound(null, anchor.getX(), anchor.getY(), anchor.getZ(), SoundEvents.BEACON_ACTIVATE, SoundSource.HOSTILE, 3.0F, 0.6F);
		}

		ItemStack stack = player.getItemInHand(hand);
		player.getCooldowns().addCooldown(stack, 100);
		return InteractionResult.SUCCESS;
	}
}
