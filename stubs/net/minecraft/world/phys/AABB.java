// Stand-in for Minecraft's AABB: an axis-aligned box, its low sides inside and its high sides outside.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

public record AABB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
	/** The box covering both corner blocks whole. */
	public static AABB encapsulatingFullBlocks(BlockPos a, BlockPos b) {
		return new AABB(
			Math.min(a.getX(), b.getX()), Math.min(a.getY(), b.getY()), Math.min(a.getZ(), b.getZ()),
			Math.max(a.getX(), b.getX()) + 1, Math.max(a.getY(), b.getY()) + 1, Math.max(a.getZ(), b.getZ()) + 1
		);
	}

	public AABB inflate(double x, double y, double z) {
		return new AABB(this.minX - x, this.minY - y, this.minZ - z, this.maxX + x, this.maxY + y, this.maxZ + z);
	}

	public AABB inflate(double amount) {
		return this.inflate(amount, amount, amount);
	}

	public boolean contains(Vec3 point) {
		return point.x >= this.minX && point.x < this.maxX
			&& point.y >= this.minY && point.y < this.maxY
			&& point.z >= this.minZ && point.z < this.maxZ;
	}
}
