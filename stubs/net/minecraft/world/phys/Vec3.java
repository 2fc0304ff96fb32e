// Stand-in for Minecraft's Vec3: a point or vector in the world.
package net.minecraft.world.phys;

public class Vec3 {
	public final double x;
	public final double y;
	public final double z;

	public Vec3(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Vec3 add(double x, double y, double z) {
		return new Vec3(this.x + x, this.y + y, this.z + z);
	}

	public Vec3 add(Vec3 other) {
		return this.add(other.x, other.y, other.z);
	}

	public Vec3 subtract(Vec3 other) {
		return this.add(-other.x, -other.y, -other.z);
	}

	public Vec3 scale(double factor) {
		return new Vec3(this.x * factor, this.y * factor, this.z * factor);
	}

	public double length() {
		return Math.sqrt(this.x * this.x + this.y * this.y + this.z * this.z);
	}

	/**
	 * A zero-length vector gives NaN components here, where Minecraft returns the zero vector for
	 * very short ones.
	 */
	public Vec3 normalize() {
		return this.scale(1.0 / this.length());
	}

	public double distanceToSqr(Vec3 other) {
		Vec3 d = this.subtract(other);
		return d.x * d.x + d.y * d.y + d.z * d.z;
	}
}
