// Stand-in for Minecraft's Item: something a player can hold and use.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Item {
	public Item(Properties properties) {
	}

	public InteractionResult use(Level level, Player player, InteractionHand hand) {
		return InteractionResult.PASS;
	}

	/** The id is kept by the registry and stacks are not modelled, so the stand-in keeps no settings. */
	public static class Properties {
		public Properties setId(ResourceKey<Item> id) {
			return this;
		}

		public Properties stacksTo(int maxStackSize) {
			return this;
		}
	}
}
