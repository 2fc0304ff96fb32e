// Stand-in for Minecraft's Block; a block is its own block state here.
package net.minecraft.world.level.block;

import net.minecraft.resources.Identifier;

public class Block {
	private final Identifier id;

	public Block(String path) {
		this.id = Identifier.withDefaultNamespace(path);
	}

	public Block defaultBlockState() {
		return this;
	}

	@Override
	public String toString() {
		return this.id.toString();
	}
}
