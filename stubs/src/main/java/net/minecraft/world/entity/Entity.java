// Stand-in for Minecraft's Entity: position, rotation, riding and removal.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.network.syncher.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import org.jetbrains.annotations.*;

public abstract class Entity {
    private final EntityType<?> type;
    private Level level;
    private double x, y, z;
    private float yRot, xRot;
    private Vec3 deltaMovement = Vec3.ZERO;
    private boolean removed;
    private boolean shiftKeyDown;
    @Nullable
    private Entity vehicle;
    private final List<Entity> passengers = new ArrayList<>();

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public Level level() { return level; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    /**
     * Eye height is 0.85 of the height for every type here, while Minecraft gives some types their
     * own, such as 1.62 for a standing player.
     */
    public double getEyeY() { return y + type.getHeight() * 0.85; }
    public float getYRot() { return yRot; }
    public float getXRot() { return xRot; }
    public void setYRot(float yRot) { this.yRot = yRot; }
    public BlockPos blockPosition() { return BlockPos.containing(x, y, z); }
    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(Vec3 motion) { deltaMovement = motion; }
    public boolean isShiftKeyDown() { return shiftKeyDown; }
    public void setShiftKeyDown(boolean down) { shiftKeyDown = down; }
    public boolean isAlive() { return !removed; }
    public boolean isRemoved() { return removed; }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void moveTo(double x, double y, double z, float yRot, float xRot) {
        setPos(x, y, z);
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public Direction getDirection() { return Direction.fromYRot(yRot); }

    public Vec3 getLookAngle() {
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public AABB getBoundingBox() {
        double w = type.getWidth() / 2.0;
        return new AABB(x - w, y, z - w, x + w, y + type.getHeight(), z + w);
    }

    public double distanceToSqr(double px, double py, double pz) {
        double dx = x - px, dy = y - py, dz = z - pz;
        return dx * dx + dy * dy + dz * dz;
    }

    protected abstract void defineSynchedData(SynchedEntityData.Builder builder);

    protected abstract void readAdditionalSaveData(CompoundTag tag);

    protected abstract void addAdditionalSaveData(CompoundTag tag);

    /**
     * Empty here, while Minecraft's Entity.tick runs baseTick.
     */
    public void tick() {
    }

    public void discard() {
        ejectPassengers();
        stopRiding();
        removed = true;
    }

    public boolean startRiding(Entity vehicle) {
        // Returns false when already riding, where Minecraft first dismounts the rider from its
        // current vehicle and then mounts it.
        if (vehicle == this || this.vehicle != null) return false;
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        setPos(vehicle.x, vehicle.y, vehicle.z);
        return true;
    }

    public void stopRiding() {
        if (vehicle != null) {
            vehicle.passengers.remove(this);
            vehicle = null;
        }
    }

    public void ejectPassengers() { List.copyOf(passengers).forEach(Entity::stopRiding); }

    @Nullable
    public Entity getVehicle() { return vehicle; }
    public boolean isPassenger() { return vehicle != null; }
    public List<Entity> getPassengers() { return passengers; }
}
