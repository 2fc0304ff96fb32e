// Stand-in for Minecraft's DamageSources: makes the damage sources an entity deals.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSources {
	public DamageSource sonicBoom(Entity attacker) {
		return new DamageSource("sonic_boom", attacker);
	}
}
