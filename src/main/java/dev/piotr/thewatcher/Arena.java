package dev.piotr.thewatcher;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Builds and manipulates The Watcher arena: a long room that ends in a face wall
 * with a door beneath the face.
 *
 * Coordinates are relative to the anchor, the floor block just in front of the face wall:
 *   depth d  in [-41, 1]  (1 = face wall, -41 = back wall)
 *   width w  in [-9, 9]
 *   height 0 = floor
 */
public final class Arena {
	public static final int LENGTH = 40;
	public static final int HALF_WIDTH = 8;
	public static final int HEIGHT = 10;

	private Arena() {
	}

	/** Players inside this box are considered "in the arena" (the lethal zone). */
	public static AABB bounds(BlockPos anchor, Direction forward) {
		// Interior spans d -40..0, w -8..8, h 0..10. The 0.5 inflate on x and z reaches half a
		// block into the walls on both horizontal axes, so a player pressed against a wall still
		// counts as inside.
		BlockPos farLow = anchor.relative(forward.getOpposite(), LENGTH).relative(forward.getCounterClockWise(), HALF_WIDTH);
		BlockPos nearHigh = anchor.relative(forward.getClockWise(), HALF_WIDTH).above(HEIGHT);
		return AABB.encapsulatingFullBlocks(farLow, nearHigh).inflate(0.5, 0, 0.5);
	}

	/** The zone in front of the door: standing here wins. */
	public static AABB doorZone(BlockPos anchor, Direction forward) {
		// One block deep (d = 0), three wide (w -1..1) and three tall, widened by half a block
		// horizontally, so touching the door from the front row counts.
		return AABB.encapsulatingFullBlocks(
			anchor.relative(forward.getCounterClockWise(), 1),
			anchor.relative(forward.getClockWise(), 1).above(2)
		).inflate(0.5, 0, 0.5);
	}

	/**
	 * The laser origin is the block centre at h = 6, the middle eye row, one block in front of the
	 * face wall rather than in it.
	 */
	public static Vec3 eyeCenter(BlockPos anchor, Direction forward) {
		BlockPos p = anchor.above(6);
		return new Vec3(p.getX() + 0.5, p.getY() + 0.5, p.getZ() + 0.5);
	}

	/** The blocks that form the two eyes on the face wall. */
	public static List<BlockPos> eyeBlocks(BlockPos anchor, Direction forward) {
		// These positions lie at d = 0, one block in front of the wall; setFace shifts them one
		// step along forward. Two 3x3 eyes at w ±2..4, h 5..7, 18 blocks in all.
		List<BlockPos> eyes = new ArrayList<>();
		Direction right = forward.getClockWise();
		for (int side : new int[]{-1, 1}) {
			for (int w = 2; w <= 4; w++) {
				for (int h = 5; h <= 7; h++) {
					eyes.add(anchor.relative(right, side * w).above(h));
				}
			}
		}
		return eyes;
	}

	/** The row that forms the mouth on the face wall (lit while watching). */
	public static List<BlockPos> mouthBlocks(BlockPos anchor, Direction forward) {
		// Nine blocks, w -4..4 at h = 3, also at d = 0, so setFace shifts them onto the wall.
		List<BlockPos> mouth = new ArrayList<>();
		Direction right = forward.getClockWise();
		for (int w = -4; w <= 4; w++) {
			mouth.add(anchor.relative(right, w).above(3));
		}
		return mouth;
	}

	/** The 3-wide, 2-tall door in the face wall, beneath the face. */
	public static List<BlockPos> doorBlocks(BlockPos anchor, Direction forward) {
		// Unlike the eyes and mouth, these already sit in the wall (d = 1), so setDoor uses them
		// unshifted. Six blocks: w -1..1, h 0..1.
		List<BlockPos> door = new ArrayList<>();
		Direction right = forward.getClockWise();
		for (int w = -1; w <= 1; w++) {
			for (int h = 0; h < 2; h++) {
				door.add(anchor.relative(forward, 1).relative(right, w).above(h));
			}
		}
		return door;
	}

	/** Light or darken the eyes and mouth in the face wall. */
	public static void setFace(ServerLevel level, BlockPos anchor, Direction forward, boolean watching) {
		Block block = watching ? Blocks.GLOWSTONE : Blocks.BLACK_CONCRETE;
		for (BlockPos pos : eyeBlocks(anchor, forward)) {
			level.setBlockAndUpdate(pos.relative(forward, 1), block.defaultBlockState());
		}
		for (BlockPos pos : mouthBlocks(anchor, forward)) {
			level.setBlockAndUpdate(pos.relative(forward, 1), block.defaultBlockState());
		}
	}

	public static void setDoor(ServerLevel level, BlockPos anchor, Direction forward, boolean open) {
		Block block = open ? Blocks.AIR : Blocks.IRON_BLOCK;
		for (BlockPos pos : doorBlocks(anchor, forward)) {
			level.setBlockAndUpdate(pos, block.defaultBlockState());
		}
	}

	/**
	 * Build (or rebuild) the arena shell starting at the entrance.
	 *
	 * @param entranceFloor the floor position at the entrance
	 * @return the anchor in front of the face wall
	 */
	public static BlockPos build(ServerLevel level, BlockPos entranceFloor, Direction forward) {
		// The entrance ends up at d = -40, so the back wall is one block behind it.
		BlockPos anchor = entranceFloor.relative(forward, LENGTH);
		Direction right = forward.getClockWise();

		// Every position of the 43 x 19 x 13 box (10,621 blocks) is overwritten. Shell positions
		// become walls, floor and ceiling, and everything inside becomes air, so a rebuild wipes
		// whatever was there.
		for (int d = -(LENGTH + 1); d <= 1; d++) {
			for (int w = -(HALF_WIDTH + 1); w <= HALF_WIDTH + 1; w++) {
				for (int h = -1; h <= HEIGHT + 1; h++) {
					// Moving -d along the opposite direction is the same as moving d along
					// forward.
					BlockPos pos = anchor.relative(forward.getOpposite(), -d).relative(right, w).above(h);
					boolean boundary = d == -(LENGTH + 1) || d == 1
						|| w == -(HALF_WIDTH + 1) || w == HALF_WIDTH + 1
						|| h == -1 || h == HEIGHT + 1;
					if (boundary) {
						// sea lanterns spaced along the ceiling
						boolean ceilingLight = h == HEIGHT + 1 && d % 8 == 0 && w % 4 == 0;
						// h = -1 is the smooth stone floor, so players stand at h = 0, the
						// anchor's own level.
						Block block = ceilingLight ? Blocks.SEA_LANTERN
							: h == -1 ? Blocks.SMOOTH_STONE
							: Blocks.POLISHED_DEEPSLATE;
						level.setBlockAndUpdate(pos, block.defaultBlockState());
					} else {
						level.setBlockAndUpdate(pos, Blocks.AIR.defaultBlockState());
					}
				}
			}
		}

		// the face wall: a blank block area where eyes and mouth will appear
		for (int w = -(HALF_WIDTH - 1); w <= HALF_WIDTH - 1; w++) {
			// This fill runs before setFace and setDoor so the eyes and mouth are painted over the
			// white. h 2..9 leaves door rows 0..1 as wall until setDoor fills them.
			for (int h = 2; h <= 9; h++) {
				level.setBlockAndUpdate(anchor.relative(forward, 1).relative(right, w).above(h), Blocks.WHITE_CONCRETE.defaultBlockState());
			}
		}

		// A fresh arena always starts dark with the door shut.
		setFace(level, anchor, forward, false);
		setDoor(level, anchor, forward, false);
		return anchor;
	}
}
