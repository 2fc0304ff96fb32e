// Stand-in for Minecraft's BlockPos: a block position in the world.
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {
	public static BlockPos containing(double x, double y, double z) {
		return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	public int getX() {
		return this.x;
	}

	public int getY() {
		return this.y;
	}

	public int getZ() {
		return this.z;
	}

	/**
	 * The y coordinate never moves here, unlike Minecraft, where UP and DOWN shift it.
	 */
	public BlockPos relative(Direction direction, int distance) {
		return new BlockPos(this.x + direction.stepX * distance, this.y, this.z + direction.stepZ * distance);
	}

	public BlockPos above(int distance) {
		return new BlockPos(this.x, this.y + distance, this.z);
	}
}
