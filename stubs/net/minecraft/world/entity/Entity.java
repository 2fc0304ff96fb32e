// Stand-in for Minecraft's Entity: a thing of some type at a position in a level.
package net.minecraft.world.entity;

import java.util.Random;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
	protected final Random random = new Random();
	public boolean noPhysics;
	private final EntityType<?> type;
	private final Level level;
	private final UUID uuid = UUID.randomUUID();
	private Vec3 position = new Vec3(0, 0, 0);
	private float yRot;

	public Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
	}

	protected void defineSynchedData(SynchedEntityData.Builder builder) {
	}

	protected void addAdditionalSaveData(ValueOutput output) {
	}

	protected void readAdditionalSaveData(ValueInput input) {
	}

	public void tick() {
	}

	public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
		return false;
	}

	public boolean isPickable() {
		return false;
	}

	public EntityType<?> getType() {
		return this.type;
	}

	public Level level() {
		return this.level;
	}

	public UUID getUUID() {
		return this.uuid;
	}

	public DamageSources damageSources() {
		return new DamageSources();
	}

	/** The stand-in has no physics, so there is no gravity to turn off. */
	public void setNoGravity(boolean noGravity) {
	}

	public void setPos(double x, double y, double z) {
		this.position = new Vec3(x, y, z);
	}

	public Vec3 position() {
		return this.position;
	}

	public double getX() {
		return this.position.x;
	}

	public double getY() {
		return this.position.y;
	}

	public double getZ() {
		return this.position.z;
	}

	public BlockPos blockPosition() {
		return BlockPos.containing(this.getX(), this.getY(), this.getZ());
	}

	public float getYRot() {
		return this.yRot;
	}

	public void setYRot(float yRot) {
		this.yRot = yRot;
	}

	public void discard() {
		((ServerLevel) this.level).removeEntity(this);
	}

	/**
	 * Only X, Y and Z are stored, unlike Minecraft, which also saves UUID and rotation, so an
	 * entity loaded here gets a new UUID and yaw 0.
	 */
	public void save(ValueOutput output) {
		output.putDouble("X", this.getX());
		output.putDouble("Y", this.getY());
		output.putDouble("Z", this.getZ());
		this.addAdditionalSaveData(output);
	}

	public void load(ValueInput input) {
		this.setPos(input.getDoubleOr("X", 0), input.getDoubleOr("Y", 0), input.getDoubleOr("Z", 0));
		this.readAdditionalSaveData(input);
	}
}
