// Stand-in for Minecraft's Level: blocks, block entities and entities in maps; what is shown or played is recorded.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.*;

import net.minecraft.core.*;
import net.minecraft.core.particles.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.sounds.*;
import net.minecraft.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.levelgen.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.*;
import org.jetbrains.annotations.*;

public abstract class Level implements LevelAccessor {
    public final boolean isClientSide;
    /**
     * Seeded with a fixed value, so every run draws the same numbers, while Minecraft seeds a
     * level's random source randomly.
     */
    public final RandomSource random = RandomSource.create(42L);
    protected final Map<BlockPos, BlockState> blocks = new HashMap<>();
    protected final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    protected final List<Entity> entities = new ArrayList<>();
    private final List<ScheduledTick> blockTicks = new ArrayList<>();
    public final List<ScheduledFluidTick> fluidTicks = new ArrayList<>();
    public final List<SpawnedParticle> particles = new ArrayList<>();
    public final List<PlayedSound> sounds = new ArrayList<>();
    public final List<int[]> levelEvents = new ArrayList<>();
    private long gameTime;
    private long dayTime;
    private float rainLevel;
    private float thunderLevel;
    private int skyLight = 15;
    private int updateDepth;
    private Holder<Biome> defaultBiome;

    public record ScheduledTick(BlockPos pos, Block block, long due) {}
    public record ScheduledFluidTick(BlockPos pos) {}
    public record SpawnedParticle(ParticleOptions options, double x, double y, double z, double xd, double yd, double zd) {}
    public record PlayedSound(SoundEvent sound) {}

    protected Level(boolean isClientSide) { this.isClientSide = isClientSide; }

    @Override
    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }

    public boolean removeBlock(BlockPos pos, boolean moved) {
        // Sets default water for any water fluid, or air otherwise, and ignores moved, while
        // Minecraft sets the fluid's own block and passes moved on as a flag.
        return setBlock(pos, getFluidState(pos).getType() == Fluids.WATER ? Blocks.WATER.defaultBlockState() : Blocks.AIR.defaultBlockState(), 3);
    }

    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        pos = pos.immutable();
        BlockState old = getBlockState(pos);
        if (old == state) return false;
        if (state.isAir()) blocks.remove(pos); else blocks.put(pos, state);
        old.onRemove(this, pos, state, false);
        BlockEntity be = blockEntities.get(pos);
        if (state.hasBlockEntity()) {
            if (be == null || !be.getType().isValid(state)) {
                be = ((EntityBlock) state.getBlock()).newBlockEntity(pos, state);
                if (be != null) setBlockEntity(be);
            } else {
                be.setBlockState(state);
            }
        }
        if (!old.is(state.getBlock())) state.onPlace(this, pos, old, false);
        // Updates stop after 64 nested calls here, and flag 2 drives shape updates, while
        // Minecraft uses flag 2 to send to clients, skips shape updates on flag 16 and allows 512
        // levels.
        if (updateDepth++ < 64) {
            if ((flags & 1) != 0) updateNeighborsAt(pos, state.getBlock());
            if ((flags & 2) != 0) {
                for (Direction d : Direction.values()) {
                    BlockPos npos = pos.relative(d);
                    BlockState neighbor = getBlockState(npos);
                    BlockState updated = neighbor.updateShape(d.getOpposite(), state, this, npos, pos);
                    if (updated != neighbor) setBlock(npos, updated, flags & ~32);
                }
            }
        }
        updateDepth--;
        return true;
    }

    public void updateNeighborsAt(BlockPos pos, Block block) {
        for (Direction d : Direction.values()) getBlockState(pos.relative(d)).handleNeighborChanged(this, pos.relative(d), block, pos, false);
    }

    public void updateNeighbourForOutputSignal(BlockPos pos, Block block) { updateNeighborsAt(pos, block); }

    @Nullable
    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }

    public void setBlockEntity(BlockEntity be) {
        be.setLevel(this);
        blockEntities.put(be.getBlockPos(), be);
    }

    public void removeBlockEntity(BlockPos pos) {
        BlockEntity be = blockEntities.remove(pos);
        if (be != null) be.setRemoved();
    }

    public void sendBlockUpdated(BlockPos pos, BlockState old, BlockState state, int flags) {
    }

    public void scheduleTick(BlockPos pos, Block block, int delay) {
        if (blockTicks.stream().anyMatch(t -> t.pos().equals(pos) && t.block() == block)) return;
        blockTicks.add(new ScheduledTick(pos.immutable(), block, gameTime + delay));
    }

    @Override
    public void scheduleTick(BlockPos pos, Fluid fluid, int delay) {
        // Only recorded, with no duplicate check, and these ticks never run in this stub.
        fluidTicks.add(new ScheduledFluidTick(pos.immutable()));
    }

    public List<ScheduledTick> getBlockTicks() { return blockTicks; }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tick() {
        gameTime++;
        dayTime++;
        for (ScheduledTick t : List.copyOf(blockTicks)) {
            if (t.due() > gameTime) continue;
            blockTicks.remove(t);
            BlockState state = getBlockState(t.pos());
            if (this instanceof ServerLevel server && state.is(t.block())) state.tick(server, t.pos(), random);
        }
        for (BlockEntity be : List.copyOf(blockEntities.values())) {
            BlockState state = getBlockState(be.getBlockPos());
            if (be.isRemoved() || !(state.getBlock() instanceof EntityBlock block)) continue;
            BlockEntityTicker ticker = block.getTicker(this, state, be.getType());
            if (ticker != null) ticker.tick(this, be.getBlockPos(), state, be);
        }
        for (Entity e : List.copyOf(entities)) {
            if (e.isRemoved()) continue;
            e.tick();
            if (!e.isRemoved()) getBlockState(e.blockPosition()).entityInside(this, e.blockPosition(), e);
        }
        entities.removeIf(Entity::isRemoved);
    }

    public boolean addFreshEntity(Entity entity) {
        entities.add(entity);
        return true;
    }

    public List<Entity> getEntities() { return entities; }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
        return getEntitiesOfClass(type, box, e -> true);
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
        return entities.stream().filter(e -> !e.isRemoved() && type.isInstance(e) && e.getBoundingBox().intersects(box))
                .map(type::cast).filter(filter).toList();
    }

    /**
     * Here the flag keeps only creative players and spectators are never skipped, while in
     * Minecraft the flag excludes creative and spectator players, and spectators are always
     * excluded.
     */
    @Nullable
    public Player getNearestPlayer(double x, double y, double z, double distance, boolean creativeOnly) {
        Player best = null;
        double bestDist = distance < 0 ? Double.MAX_VALUE : distance * distance;
        for (Entity e : entities) {
            if (!(e instanceof Player p) || e.isRemoved() || (creativeOnly && !p.isCreative())) continue;
            double d = e.distanceToSqr(x, y, z);
            if (d < bestDist) {
                best = p;
                bestDist = d;
            }
        }
        return best;
    }

    public void addParticle(ParticleOptions options, double x, double y, double z, double xd, double yd, double zd) {
    }

    public void addAlwaysVisibleParticle(ParticleOptions options, double x, double y, double z, double xd, double yd, double zd) {
        addParticle(options, x, y, z, xd, yd, zd);
    }

    public void playSound(@Nullable Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(new PlayedSound(sound));
    }

    public void playLocalSound(BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
        playLocalSound(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, sound, source, volume, pitch, distanceDelay);
    }

    public void playLocalSound(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
    }

    public void levelEvent(int type, BlockPos pos, int data) {
        levelEvents.add(new int[]{type, pos.getX(), pos.getY(), pos.getZ(), data});
    }

    /**
     * Checks only each neighbour's own signal, while Minecraft also counts power conducted through
     * a solid neighbouring block.
     */
    public boolean hasNeighborSignal(BlockPos pos) {
        for (Direction d : Direction.values()) {
            BlockPos npos = pos.relative(d);
            if (getBlockState(npos).getSignal(this, npos, d) > 0) return true;
        }
        return false;
    }

    public long getGameTime() { return gameTime; }
    public long getDayTime() { return dayTime; }
    public void setDayTime(long time) { dayTime = time; }
    public float getRainLevel(float partial) { return rainLevel; }
    public float getThunderLevel(float partial) { return thunderLevel * rainLevel; }
    public void setRainLevel(float level) { rainLevel = level; }
    public void setThunderLevel(float level) { thunderLevel = level; }
    public boolean isRaining() { return getRainLevel(1.0F) > 0.2F; }
    public boolean isThundering() { return getThunderLevel(1.0F) > 0.9F; }
    public int getMinBuildHeight() { return -64; }
    public int getMaxBuildHeight() { return 320; }
    public void setSkyLight(int light) { skyLight = light; }

    /**
     * Block light is just the block's own emission and sky light is all or nothing by column
     * height, while Minecraft spreads light through its light engine.
     */
    public int getBrightness(LightLayer layer, BlockPos pos) {
        if (layer == LightLayer.BLOCK) return getBlockState(pos).getLightEmission();
        return getHeight(Heightmap.Types.MOTION_BLOCKING, pos.getX(), pos.getZ()) > pos.getY() ? 0 : skyLight;
    }

    public int getHeight(Heightmap.Types type, int x, int z) {
        int top = getMinBuildHeight();
        for (Map.Entry<BlockPos, BlockState> e : blocks.entrySet()) {
            BlockPos p = e.getKey();
            if (p.getX() == x && p.getZ() == z && p.getY() >= top && type.isOpaque().test(e.getValue())) top = p.getY() + 1;
        }
        return top;
    }

    public BlockPos getHeightmapPos(Heightmap.Types type, BlockPos pos) {
        return new BlockPos(pos.getX(), getHeight(type, pos.getX(), pos.getZ()), pos.getZ());
    }

    public Holder<Biome> getBiome(BlockPos pos) {
        if (defaultBiome == null) defaultBiome = biome(Biomes.PLAINS.location());
        return defaultBiome;
    }

    /**
     * One biome covers the whole level here, and the column is ignored.
     */
    public void setBiome(ResourceLocation id, @Nullable BlockPos column) {
        defaultBiome = biome(id);
    }

    private static Holder<Biome> biome(ResourceLocation id) {
        Biomes.PLAINS.location();
        return BuiltInRegistries.registry(Registries.BIOME).getHolder(id).orElseThrow(() -> new IllegalArgumentException("Unknown biome " + id));
    }
}
