// Stand-in for Minecraft's ParticleTypes: each particle is known here by its id alone.
package net.minecraft.core.particles;

import net.minecraft.resources.Identifier;

public final class ParticleTypes {
	public static final Identifier END_ROD = Identifier.withDefaultNamespace("end_rod");
	public static final Identifier FLAME = Identifier.withDefaultNamespace("flame");

	private ParticleTypes() {
	}
}
