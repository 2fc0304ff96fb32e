// Stand-in for Minecraft's Blocks: the blocks the mod places.
package net.minecraft.world.level.block;

/**
 * Unlike Minecraft's, these blocks hold only an id, with no properties.
 */
public final class Blocks {
	public static final Block AIR = new Block("air");
	public static final Block SMOOTH_STONE = new Block("smooth_stone");
	public static final Block POLISHED_DEEPSLATE = new Block("polished_deepslate");
	public static final Block SEA_LANTERN = new Block("sea_lantern");
	public static final Block WHITE_CONCRETE = new Block("white_concrete");
	public static final Block BLACK_CONCRETE = new Block("black_concrete");
	public static final Block GLOWSTONE = new Block("glowstone");
	public static final Block IRON_BLOCK = new Block("iron_block");

	private Blocks() {
	}
}
