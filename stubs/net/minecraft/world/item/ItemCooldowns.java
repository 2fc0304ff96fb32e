// Stand-in for Minecraft's ItemCooldowns: the ticks left before a player may use each item again.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class ItemCooldowns {
	private final Map<Item, Integer> ticksLeft = new HashMap<>();

	public void addCooldown(ItemStack stack, int ticks) {
		this.ticksLeft.put(stack.getItem(), ticks);
	}

	public boolean isOnCooldown(ItemStack stack) {
		return this.ticksLeft.containsKey(stack.getItem());
	}

	public void tick() {
		this.ticksLeft.replaceAll((item, left) -> left - 1);
		this.ticksLeft.values().removeIf(left -> left <= 0);
	}
}
