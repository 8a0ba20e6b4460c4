/*
 * A storage block that faces one of four horizontal directions and keeps its contents in a
 * PrivyBlockEntity. On the server, item entities touching it are absorbed, food stacks used on it
 * go in one unit at a time, a sneaking empty-hand use releases everything, and removal drops the
 * contents. On the client, while SMELLY is set, animateTick spawns rotating dust rings and
 * wandering dust, and plays buzzing sounds at intervals. Comparator output comes from the block
 * entity's redstoneLevel, and a server-only ticker forwards to PrivyBlockEntity.serverTick. The
 * collision and outline shape is precomputed per facing from one north-facing template.
 */
package net.valvivo.alpinewhispers.core.block;

import com.mojang.serialization.MapCodec;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.Util;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.network.chat.TextColor;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.util.RandomSource;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.core.component.DataComponents;
import net.valvivo.alpinewhispers.core.block.entity.PrivyBlockEntity;
import net.valvivo.alpinewhispers.core.registry.EntityTypeRegistry;
import net.valvivo.alpinewhispers.core.util.GeneralUtil;

import org.jetbrains.annotations.NotNull;
import org.joml.Vector3f;

public class PrivyBlock extends BaseEntityBlock {
    /**
     * Built through simpleCodec from the Properties constructor and handed out by codec().
     */
    public static final MapCodec<PrivyBlock> CODEC = PrivyBlock.simpleCodec(PrivyBlock::new);

    /**
     * Limited to the four horizontal directions, which are exactly the keys SHAPE holds and the
     * cases animateTick's switch moves.
     */
    public static final DirectionProperty FACING = DirectionProperty.create("facing", Direction.Plane.HORIZONTAL);
    /**
     * In this class it is only read, by animateTick, and it defaults to false in the constructor.
     */
    public static final BooleanProperty SMELLY = BooleanProperty.create("smelly");

    /**
     * Each get() builds a fresh union of six boxes in block fractions (0 to 1), so each rotation
     * in SHAPE starts from its own copy of the template.
     */
    private static final Supplier<VoxelShape> voxelShapeSupplier = () -> {
        VoxelShape s = Shapes.empty();
        s = Shapes.join(s, Shapes.box(0.1875, 0.0, 0.125, 0.8125, 0.4375, 0.75), BooleanOp.OR);
        s = Shapes.join(s, Shapes.box(0.625, 0.375, 0.0625, 0.875, 0.5, 0.5625), BooleanOp.OR);
        s = Shapes.join(s, Shapes.box(0.125, 0.375, 0.5625, 0.875, 0.5, 0.75), BooleanOp.OR);
        s = Shapes.join(s, Shapes.box(0.125, 0.375, 0.0625, 0.375, 0.5, 0.5625), BooleanOp.OR);
        s = Shapes.join(s, Shapes.box(0.125, 0.0, 0.75, 0.875, 0.375, 1.0), BooleanOp.OR);
        s = Shapes.join(s, Shapes.box(0.0625, 0.375, 0.75, 0.9375, 1.0, 1.0), BooleanOp.OR);
        return s;
    };
    /**
     * Built for every direction in the same set FACING allows, so the lookup in getShape finds
     * an entry for any valid state. Each entry rotates the shape from Direction.NORTH, so
     * voxelShapeSupplier must describe the block as it faces NORTH.
     */
    public static final Map<Direction, VoxelShape> SHAPE = Util.make(new HashMap<>(), map -> {
        // The horizontal plane yields four directions, so the map ends up with four entries.
        Direction.Plane.HORIZONTAL.stream().toList().forEach(direction ->
                map.put(direction, GeneralUtil.rotateShape(Direction.NORTH, direction, voxelShapeSupplier.get())));
    });

    public PrivyBlock(BlockBehaviour.Properties settings) {
        super(settings);
        // Both registered properties get explicit defaults: NORTH and not smelly.
        registerDefaultState(stateDefinition.any().setValue(FACING, Direction.NORTH).setValue(SMELLY, false));
    }

    @Override
    public @NotNull MapCodec<PrivyBlock> codec() {
        return CODEC;
    }

    @Override
    public @NotNull BlockState getStateForPlacement(@NotNull BlockPlaceContext ctx) {
        // FACING is the getOpposite of the placement direction, not the direction itself.
        return defaultBlockState().setValue(FACING, ctx.getHorizontalDirection().getOpposite());
    }

    @Override
    public @NotNull RenderShape getRenderShape(@NotNull BlockState state) {
        return RenderShape.MODEL;
    }

    @Override
    public @NotNull VoxelShape getShape(@NotNull BlockState state, @NotNull BlockGetter world, @NotNull BlockPos pos, @NotNull CollisionContext context) {
        // A plain map lookup by FACING; the shapes are never rebuilt per call.
        return SHAPE.get(state.getValue(FACING));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // Both properties must be added here, or the setValue calls in the constructor would throw
        // for an unknown property.
        builder.add(FACING, SMELLY);
    }

    @Override
    public @NotNull BlockState rotate(BlockState blockState, Rotation rotation) {
        // Only FACING turns, for example NORTH with CLOCKWISE_90 becomes EAST; SMELLY is kept.
        return blockState.setValue(FACING, rotation.rotate(blockState.getValue(FACING)));
    }

    @Override
    public @NotNull BlockState mirror(BlockState blockState, Mirror mirror) {
        // The mirror becomes a rotation for the current facing, so FRONT_BACK turns an EAST-facing
        // block to WEST through CLOCKWISE_180 and leaves a NORTH-facing one as it is.
        return blockState.rotate(mirror.getRotation(blockState.getValue(FACING)));
    }

    @Override
    public void entityInside(BlockState state, Level level, BlockPos pos, Entity entity) {
        // Absorption and removal happen only on the server.
        if (level.isClientSide) return;
        if (entity instanceof ItemEntity item) {
            BlockEntity be = level.getBlockEntity(pos);
            if (be instanceof PrivyBlockEntity privy) {
                // The whole stack of the entity is offered at once. Only a true result removes the
                // entity, otherwise it stays in the world and is offered again on later contacts.
                if (privy.absorb(item.getItem())) {
                    item.discard();
                }
            }
        }
    }

    @Override
    public @NotNull InteractionResult useWithoutItem(@NotNull BlockState state, Level level, @NotNull BlockPos pos, @NotNull Player player, BlockHitResult hit) {
        // A sneaking player empties the block instead of taking the GeneralUtil.onUse path.
        if (player.isSecondaryUseActive()) {
            if (!level.isClientSide) {
                BlockEntity be = level.getBlockEntity(pos);
                if (be instanceof PrivyBlockEntity privy) {
                    // The cast holds because this branch runs only when isClientSide is false.
                    privy.releaseAll((ServerLevel) level, pos);
                }
            }
            // Both sides return the same kind of result, while only the isClientSide == false side
            // empties the block entity.
            return InteractionResult.sidedSuccess(level.isClientSide);
        }
        // The -0.3 offset is passed to GeneralUtil.onUse; when that call reports no success,
        // PASS lets other handling proceed.
        var res = GeneralUtil.onUse(level, player, InteractionHand.MAIN_HAND, hit, -0.3);
        return res.consumesAction() ? InteractionResult.sidedSuccess(level.isClientSide) : InteractionResult.PASS;
    }

    @Override
    public @NotNull ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Without the expected block entity, nothing here handles the use.
        BlockEntity be = level.getBlockEntity(pos);
        if (!(be instanceof PrivyBlockEntity privy)) return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;

        // An empty hand passes on, so the default interaction reaches useWithoutItem.
        if (stack.isEmpty()) {
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        }

        // Only stacks carrying the FOOD component are accepted, and the two items checked
        // next are turned away even if they carry it.
        if (!stack.has(DataComponents.FOOD)) {
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        }

        if (stack.is(Items.ROTTEN_FLESH) || stack.is(Items.BONE_MEAL)) {
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        }

        // Returns before the insertion loop below, so it runs only where isClientSide is false.
        if (level.isClientSide) return ItemInteractionResult.SUCCESS;

        // Records whether at least one unit was accepted, which decides the sound and the result.
        boolean changed = false;
        // The count is read once before any shrinking, so the loop bound stays fixed. For example,
        // with 5 items and absorb accepting 3 and then refusing, the stack shrinks to 2 and the
        // loop breaks on the fourth try.
        int count = stack.getCount();

        for (int i = 0; i < count; i++) {
            // Each attempt offers a separate one-item copy rather than the held stack itself.
            ItemStack one = stack.copyWithCount(1);
            if (privy.absorb(one)) {
                changed = true;
                // When isCreative is true, the loop stops after the first accepted unit and never
                // shrinks the stack.
                if (player.isCreative()) break;
                stack.shrink(1);
            } else {
                break;
            }
        }

        // The sound plays only when at least one unit was taken. A first refusal falls through to
        // PASS_TO_DEFAULT_BLOCK_INTERACTION.
        if (changed) {
            // A null player makes the pickup sound audible to every nearby player, including the
            // one who used the block.
            level.playSound(null, pos, SoundEvents.ITEM_PICKUP, SoundSource.BLOCKS, 0.5f, 1.0f);
            return ItemInteractionResult.CONSUME;
        }

        return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
    }


    @Override
    public void onRemove(@NotNull BlockState state, Level level, @NotNull BlockPos pos, @NotNull BlockState newState, boolean moved) {
        // Only a change to a different block drops contents. State changes such as SMELLY or
        // FACING keep the block entity and what it holds.
        if (!state.is(newState.getBlock())) {
            if (!level.isClientSide) {
                BlockEntity be = level.getBlockEntity(pos);
                if (be instanceof PrivyBlockEntity privy) {
                    // dropAll is also reached from playerWillDestroy, so a player breaking the
                    // block passes through both calls.
                    privy.dropAll((ServerLevel) level, pos);
                }
            }
            // super runs only inside the block-change branch, matching the condition above.
            super.onRemove(state, level, pos, newState, moved);
        }
    }

    @Override
    public void animateTick(BlockState state, Level level, BlockPos pos, RandomSource random) {
        // The effects run only where isClientSide is true, and only while SMELLY is set.
        if (!level.isClientSide) return;
        if (!state.getValue(SMELLY)) return;
        Direction facing = state.getValue(FACING);
        // The origin starts at the horizontal center, just above the top face at y + 1.02.
        double ox = pos.getX() + 0.5;
        double oz = pos.getZ() + 0.5;
        double oy = pos.getY() + 1.02D;

        // The origin moves 0.12 from the center along FACING's axis. Facing NORTH puts it at
        // z + 0.62. Other directions keep the center.
        switch (facing) {
            case NORTH -> oz = pos.getZ() + 0.62D;
            case SOUTH -> oz = pos.getZ() + 0.38D;
            case WEST -> ox = pos.getX() + 0.62D;
            case EAST -> ox = pos.getX() + 0.38D;
            default -> {
            }
        }

        // Dark dust particles at a scale of 0.075 shared by every particle below.
        DustParticleOptions fly = new DustParticleOptions(new Vector3f(0.05f, 0.06f, 0.05f), 0.075f);
        long t = level.getGameTime();
        // Spin grows 0.07 radians per game tick, so the rings complete a turn in about 90 ticks
        // (2π / 0.07 ≈ 89.8).
        double spin = t * 0.07;
        double[] rings = new double[]{0.14, 0.22, 0.30};
        // Three rings of six points give 18 ring particles per call.
        for (double r : rings) {
            int n = 6;
            for (int i = 0; i < n; i++) {
                // Points sit 60° apart (2π / 6), all shifted by the shared spin.
                double a = spin + i * (Math.PI * 2 / n);
                double x = ox + Math.cos(a) * r + (random.nextDouble() - 0.5) * 0.02D;
                double z = oz + Math.sin(a) * r + (random.nextDouble() - 0.5) * 0.02D;
                // Height follows a wave of ±0.06 keyed to the angle and the radius, so the rings
                // sit out of phase with each other.
                double y = oy + Math.sin((a + r) * 3) * 0.06D + (random.nextDouble() - 0.5) * 0.02D;
                // The velocity (-sin a, cos a) is tangent to the circle, so particles drift along
                // their ring in the direction of increasing angle.
                double vx = -Math.sin(a) * 0.012D + (random.nextDouble() - 0.5) * 0.002D;
                double vz = Math.cos(a) * 0.012D + (random.nextDouble() - 0.5) * 0.002D;
                double vy = 0.010D + random.nextDouble() * 0.010D;
                level.addParticle(fly, x, y, z, vx, vy, vz);
            }
        }

        // Adds 10 to 15 wandering particles per call.
        int wander = 10 + random.nextInt(6);
        for (int i = 0; i < wander; i++) {
            // The square root spreads points evenly over the area of a disc of radius 0.34 instead
            // of bunching them at the center.
            double rr = 0.34D * Math.sqrt(random.nextDouble());
            double aa = random.nextDouble() * Math.PI * 2 + spin * 0.5;
            double x = ox + Math.cos(aa) * rr + (random.nextDouble() - 0.5) * 0.02D;
            double z = oz + Math.sin(aa) * rr + (random.nextDouble() - 0.5) * 0.02D;
            // Heights fall between y + 0.72 and y + 1.16.
            double y = pos.getY() + 0.72D + random.nextDouble() * 0.44D;
            double vx = (random.nextDouble() - 0.5) * 0.012D;
            double vz = (random.nextDouble() - 0.5) * 0.012D;
            double vy = 0.008D + random.nextDouble() * 0.012D;
            level.addParticle(fly, x, y, z, vx, vy, vz);
        }

        int modulo = 6;
        // Adding the packed position shifts the phase for each block, so neighbours do not buzz in
        // step. Sound plays only on calls where the sum is a multiple of 6.
        if (((t + pos.asLong()) % modulo) == 0) {
            SoundEvent[] buzzes = new SoundEvent[]{
                    SoundEvents.BEE_LOOP,
                    SoundEvents.BEE_LOOP_AGGRESSIVE,
                    SoundEvents.BEE_POLLINATE
            };
            // Two or three layered sounds per buzz.
            int layers = 2 + random.nextInt(2);
            for (int i = 0; i < layers; i++) {
                // The starting index follows game time. For example, with t % 3 == 2 and three
                // layers, the picks are indices 2, 0 and 1.
                SoundEvent se = buzzes[(i + (int) (t % buzzes.length)) % buzzes.length];
                // Volume ranges from 0.05 to 0.10 and pitch from 1.8 to 2.4.
                float v = 0.05f + random.nextFloat() * 0.05f;
                float p = 1.8f + random.nextFloat() * 0.6f;
                double rx = (random.nextDouble() - 0.5) * 0.20D;
                double rz = (random.nextDouble() - 0.5) * 0.20D;
                // A client-local sound with no distance delay, placed within ±0.1 of the origin.
                level.playLocalSound(ox + rx, oy, oz + rz, se, SoundSource.AMBIENT, v, p, false);
            }
        }
    }


    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // Each placed block gets its own entity, which holds the stored items.
        return new PrivyBlockEntity(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // No ticker is returned where isClientSide is true. createTickerHelper yields one only when type
        // matches PRIVY_BLOCK_ENTITY.
        return level.isClientSide ? null : createTickerHelper(type, EntityTypeRegistry.PRIVY_BLOCK_ENTITY.get(), (w, p, s, be) -> PrivyBlockEntity.serverTick(w, p, be));
    }

    /**
     * Lets comparators read this block through getAnalogOutputSignal.
     */
    public boolean hasAnalogOutputSignal(BlockState state) {
        return true;
    }

    public int getAnalogOutputSignal(BlockState state, Level level, BlockPos pos) {
        BlockEntity be = level.getBlockEntity(pos);
        if (be instanceof PrivyBlockEntity privy) {
            // The level comes from the block entity. Without one, the output is 0.
            return privy.redstoneLevel();
        }
        return 0;
    }

    @Override
    public @NotNull BlockState playerWillDestroy(Level level, BlockPos pos, @NotNull BlockState state, Player player) {
        // Contents are dropped here as well as in onRemove, before super runs.
        if (!level.isClientSide) {
            BlockEntity be = level.getBlockEntity(pos);
            if (be instanceof PrivyBlockEntity privy) {
                privy.dropAll((ServerLevel) level, pos);
            }
        }
        super.playerWillDestroy(level, pos, state, player);
        // Returns the state that was passed in; the return value of super is not used.
        return state;
    }

    public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> tooltip, TooltipFlag type) {
        // Beige colours the text lines and gold colours the [SHIFT] label.
        final int beige = 0xF5DEB3;
        final int gold = 0xFFD700;
        // Without hasShiftDown only the hint line is shown. The two info lines and the blank line
        // between them need it.
        if (!Screen.hasShiftDown()) {
            Component shift = Component.literal("[SHIFT]").withStyle(Style.EMPTY.withColor(TextColor.fromRgb(gold)));
            // The gold [SHIFT] component is passed as the translation argument, so it appears
            // inside the beige hint text.
            tooltip.add(Component.translatable("tooltip.alpinewhispers.tooltip_information.hold", shift)
                    .withStyle(Style.EMPTY.withColor(TextColor.fromRgb(beige))));
            return;
        }
        tooltip.add(Component.translatable("tooltip.alpinewhispers.privy.info_0").withStyle(Style.EMPTY.withColor(TextColor.fromRgb(beige))));
        // An empty component renders as a blank line between the two info lines.
        tooltip.add(Component.empty());
        tooltip.add(Component.translatable("tooltip.alpinewhispers.privy.info_1").withStyle(Style.EMPTY.withColor(TextColor.fromRgb(beige))));
    }
}
