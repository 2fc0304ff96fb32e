// Stand-in for Minecraft's Direction: only the four horizontal directions, clockwise from north.
package net.minecraft.core;

import java.util.Locale;

public enum Direction {
	NORTH(0, -1), EAST(1, 0), SOUTH(0, 1), WEST(-1, 0);

	final int stepX;
	final int stepZ;

	Direction(int stepX, int stepZ) {
		this.stepX = stepX;
		this.stepZ = stepZ;
	}

	/** Yaw 0 faces south, 90 west, 180 north and 270 east. */
	public static Direction fromYRot(double yRot) {
		return values()[Math.floorMod((int) Math.floor(yRot / 90.0 + 0.5) + 2, 4)];
	}

	/**
	 * Unlike Minecraft, up and down give null here, since only horizontal directions exist.
	 */
	public static Direction byName(String name) {
		for (Direction direction : values()) {
			if (direction.getName().equals(name)) {
				return direction;
			}
		}
		return null;
	}

	public String getName() {
		return this.name().toLowerCase(Locale.ROOT);
	}

	public Direction getClockWise() {
		return values()[(this.ordinal() + 1) % 4];
	}

	public Direction getOpposite() {
		return values()[(this.ordinal() + 2) % 4];
	}

	public Direction getCounterClockWise() {
		return values()[(this.ordinal() + 3) % 4];
	}
}
