// Stand-in for Minecraft's Player: an entity with an item in hand and item cooldowns.
package net.minecraft.world.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends Entity {
	private final ItemCooldowns cooldowns = new ItemCooldowns();
	private ItemStack mainHand;

	/** Players are not made from an entity type here. */
	protected Player(Level level) {
		super(null, level);
	}

	public ItemStack getItemInHand(InteractionHand hand) {
		return this.mainHand;
	}

	public void setItemInHand(InteractionHand hand, ItemStack stack) {
		this.mainHand = stack;
	}

	public ItemCooldowns getCooldowns() {
		return this.cooldowns;
	}

	/** A standing player's height. */
	public float getBbHeight() {
		return 1.8F;
	}
}
