/*
 * Models a snow globe block whose POWER, from 0 to 15, rises by 5 on each right-click and then
 * drains one step per scheduled tick, so it acts as a redstone source that fades over time. The
 * server-side click handler and tick method share this state through the block state and the
 * scheduled-tick queue, and each step queues the next until power reaches zero. On the client,
 * animateTick reads the same POWER to choose how many snowflake particles to spawn and whether
 * they swirl as a blizzard.
 */
package net.valvivo.alpinewhispers.core.block;

import com.mojang.serialization.MapCodec;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.valvivo.alpinewhispers.core.registry.ParticleTypeRegistry;

import org.jetbrains.annotations.NotNull;

public class SnowGlobeBlock extends HorizontalDirectionalBlock {

    public static final DirectionProperty FACING = HorizontalDirectionalBlock.FACING;
    public static final IntegerProperty POWER = BlockStateProperties.POWER;

    public static final MapCodec<SnowGlobeBlock> CODEC = simpleCodec(SnowGlobeBlock::new);

    /**
     * A centred base 14 pixels square and 2 tall, plus a 12-pixel cube from 2 to 14 pixels above
     * it; the shape is symmetric, so it is used for every FACING.
     */
    private static final VoxelShape SHAPE = Shapes.or(
            Shapes.box(0.0625, 0.0, 0.0625, 0.9375, 0.125, 0.9375),
            Shapes.box(0.125, 0.125, 0.125, 0.875, 0.875, 0.875)
    );

    public SnowGlobeBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.registerDefaultState(this.stateDefinition.any()
                .setValue(FACING, Direction.NORTH)
                .setValue(POWER, 0));
    }

    @Override
    public @NotNull MapCodec<SnowGlobeBlock> codec() {
        return CODEC;
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // Faces the block toward the placing player, and POWER starts at 0 with no tick queued.
        return this.defaultBlockState()
                .setValue(FACING, context.getHorizontalDirection().getOpposite())
                .setValue(POWER, 0);
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING, POWER);
    }

    @Override
    public @NotNull VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    protected @NotNull InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        // The client reports SUCCESS without changing state; power changes happen on the server
        // and reach clients through the block update.
        if (level.isClientSide) return InteractionResult.SUCCESS;
        int current = state.getValue(POWER);
        // Clicks step power 0, 5, 10, 15; at 15 a click changes nothing and queues no tick.
        int next = Math.min(15, current + 5);
        if (next != current) {
            // Flag 3 notifies neighbours and sends the change to clients, so redstone reacts at
            // once.
            level.setBlock(pos, state.setValue(POWER, next), 3);
            level.scheduleTick(pos, this, decayDelay(next));
        }
        return InteractionResult.CONSUME;
    }

    @Override
    public void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        int current = state.getValue(POWER);
        // A tick that arrives at zero power does nothing and queues nothing.
        if (current <= 0) return;
        int next = current - 1;
        level.setBlock(pos, state.setValue(POWER, next), 3);
        if (next > 0) {
            level.scheduleTick(pos, this, decayDelay(next));
        }
    }

    // Power above 10 decays slowly, lower power decays faster
    private static int decayDelay(int power) {
        // Traced from 15: the steps from 15 down to 10 each wait 10 ticks and the steps from 10
        // down to 0 each wait 4, so a full charge lasts 50 + 40 = 90 game ticks.
        return power > 10 ? 10 : 4;
    }

    @Override
    public boolean isSignalSource(BlockState state) {
        // Only a powered globe is a signal source, and getSignal gives the full POWER on every
        // side because it ignores direction.
        return state.getValue(POWER) > 0;
    }

    @Override
    public int getSignal(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        return state.getValue(POWER);
    }

    @Override
    public void animateTick(BlockState state, Level level, BlockPos pos, RandomSource random) {
        if (!level.isClientSide) return;
        int power = state.getValue(POWER);
        if (power <= 0) return;

        double t = power / 15.0;
        boolean blizzard = power >= 12;
        // Power 12 or more spawns 6 to 9 flakes per call, 8 to 11 spawns 2, and below 8 one flake
        // appears with chance 0.4 + t, for example 0.4 + 0.2 = 0.6 at power 3.
        int spawn = blizzard ? 6 + random.nextInt(4) : power >= 8 ? 2 : (random.nextFloat() < 0.4f + t * 1.0f ? 1 : 0);

        double cx = pos.getX() + 0.5;
        double cz = pos.getZ() + 0.5;

        for (int i = 0; i < spawn; i++) {
            double angle = random.nextDouble() * Math.PI * 2.0;
            double maxRadius = blizzard ? 4.5 : 4.0;
            // The square root of a uniform value spreads flakes evenly over the disc's area
            // instead of bunching them at the centre; radii are in pixels divided by 16.
            double r = Math.sqrt(random.nextDouble()) * (maxRadius / 16.0);

            double x = cx + Math.cos(angle) * r;
            double z = cz + Math.sin(angle) * r;

            double yMin = blizzard ? (3.5 / 16.0) : (8.0 / 16.0);
            double yMax = blizzard ? (12.5 / 16.0) : (12.0 / 16.0);
            double y = pos.getY() + yMin + random.nextDouble() * (yMax - yMin);

            double upVel = blizzard ? (0.01 + random.nextDouble() * 0.03) : 0.0;
            double swirl = blizzard ? (0.03 * t) : 0.0;

            // The (-sin, cos) direction is perpendicular to the radius, so swirl carries blizzard
            // flakes around the centre, while the random term adds jitter of up to 0.01 times t.
            double vx = (-Math.sin(angle) * swirl) + (random.nextDouble() - 0.5) * 0.02 * t;
            double vz = (Math.cos(angle) * swirl) + (random.nextDouble() - 0.5) * 0.02 * t;

            level.addParticle(ParticleTypeRegistry.SNOW_GLOBE_FLAKE.get(), x, y, z, vx, upVel, vz);
        }
    }

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        // The tooltip line is always added, in a fixed RGB colour.
        int beige = 0xF5DEB3;
        tooltip.add(Component.translatable("tooltip.alpinewhispers.canbeplaced")
                .withStyle(Style.EMPTY.withColor(TextColor.fromRgb(beige))));
    }
}
