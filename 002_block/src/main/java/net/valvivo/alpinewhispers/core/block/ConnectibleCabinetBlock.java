package net.valvivo.alpinewhispers.core.block;

import com.mojang.serialization.MapCodec;

import java.util.function.Supplier;

import net.minecraft.class_1263;
import net.minecraft.class_1264;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1703;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2415;
import net.minecraft.class_2464;
import net.minecraft.class_2470;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2753;
import net.minecraft.class_2754;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_9323;
import net.minecraft.class_9334;
import net.valvivo.alpinewhispers.core.block.entity.CabinetBlockEntity;
import net.valvivo.alpinewhispers.core.util.GeneralUtil;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Cabinet with a block entity inventory. It joins neighbours of the same block and FACING in a
 * line, and TYPE records which sides have such a neighbour.
 */
public class ConnectibleCabinetBlock extends class_2237 {

    public static final class_2753 FACING = class_2741.field_12481;
    public static final class_2746 OPEN = class_2741.field_12537;
    public static final class_2754<GeneralUtil.LineConnectingType> TYPE = GeneralUtil.LINE_CONNECTING_TYPE;

    private final Supplier<class_3414> openSound;
    private final Supplier<class_3414> closeSound;

    public ConnectibleCabinetBlock(class_4970.class_2251 properties, Supplier<class_3414> openSound, Supplier<class_3414> closeSound, Supplier<Boolean> thin) {
        super(properties);
        this.openSound = openSound;
        this.closeSound = closeSound;
        method_9590(field_10647.method_11664().method_11657(FACING, class_2350.field_11043).method_11657(OPEN, false).method_11657(TYPE, GeneralUtil.LineConnectingType.NONE));
    }

    @Override
    protected @NotNull class_1269 method_55766(class_2680 blockState, class_1937 level, class_2338 blockPos, class_1657 player, class_3965 blockHitResult) {
        // The client only reports success. The server opens the cabinet's screen.
        if (level.field_9236)
            return class_1269.field_5812;

        class_2586 blockEntity = level.method_8321(blockPos);
        if (blockEntity instanceof CabinetBlockEntity cabinet)
            player.method_17355(cabinet);
        return class_1269.field_21466;
    }

    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        // Only when the block is replaced by a different block. Toggling OPEN or TYPE therefore
        // keeps the inventory. On removal the contents are dropped and comparators refreshed.
        if (!state.method_27852(newState.method_26204())) {
            class_2586 blockEntity = world.method_8321(pos);
            if (blockEntity instanceof class_1263) {
                class_1264.method_5451(world, pos, (class_1263) blockEntity);
                world.method_8455(pos, this);
            }
            super.method_9536(state, world, pos, newState, moved);
        }
    }

    @Override
    public @Nullable class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new CabinetBlockEntity(pos, state);
    }

    @Override
    protected MapCodec<? extends class_2237> method_53969() {
        return null;
    }

    @Override
    public @NotNull class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Override
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, @Nullable class_1309 placer, class_1799 itemStack) {
        // A custom item name is copied onto the block entity, so a renamed cabinet keeps its name
        // once placed.
        if (itemStack.method_57826(class_9334.field_49631)) {
            class_2586 blockEntity = world.method_8321(pos);
            if (blockEntity instanceof CabinetBlockEntity cabinet)
                cabinet.method_58684(class_9323.method_57827()
                        .method_57840(class_9334.field_49631, itemStack.method_7964()).method_57838()
                );
        }
    }

    @Override
    public boolean method_9498(class_2680 state) {
        return true;
    }

    /**
     * Comparator strength follows how full the block entity's inventory is.
     */
    public int method_9572(class_2680 state, class_1937 world, class_2338 pos) {
        return class_1703.method_7608(world.method_8321(pos));
    }

    @Override
    public @NotNull class_2680 method_9598(class_2680 state, class_2470 rotation) {
        return state.method_11657(FACING, rotation.method_10503(state.method_11654(FACING)));
    }

    public @NotNull class_2680 method_9569(class_2680 state, class_2415 mirror) {
        return state.method_26186(mirror.method_10345(state.method_11654(FACING)));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING);
        builder.method_11667(OPEN);
        builder.method_11667(TYPE);
    }

    @Nullable
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        class_2350 facing = ctx.method_8042().method_10153();
        class_2680 state = method_9564().method_11657(FACING, facing).method_11657(OPEN, false);

        class_1937 level = ctx.method_8045();
        class_2338 pos = ctx.method_8037();

        // Left and right neighbours as seen from the front of the cabinet
        GeneralUtil.LineConnectingType type = switch (facing) {
            // For example, a cabinet facing east takes its south neighbour as left and its north
            // neighbour as right.
            case field_11034 -> getType(state, level.method_8320(pos.method_10072()), level.method_8320(pos.method_10095()));
            case field_11035 -> getType(state, level.method_8320(pos.method_10067()), level.method_8320(pos.method_10078()));
            case field_11039 -> getType(state, level.method_8320(pos.method_10095()), level.method_8320(pos.method_10072()));
            default -> getType(state, level.method_8320(pos.method_10078()), level.method_8320(pos.method_10067()));
        };

        return state.method_11657(TYPE, type);
    }

    public void method_9612(class_2680 state, class_1937 level, class_2338 pos, class_2248 block, class_2338 fromPos, boolean isMoving) {
        // TYPE is recomputed only on the server, and the setBlock below syncs it to clients.
        if (level.field_9236)
            return;

        class_2350 facing = state.method_11654(FACING);

        // Same neighbour mapping as method_9605, so placement and later updates agree on left and
        // right.
        GeneralUtil.LineConnectingType type = switch (facing) {
            case field_11034 -> getType(state, level.method_8320(pos.method_10072()), level.method_8320(pos.method_10095()));
            case field_11035 -> getType(state, level.method_8320(pos.method_10067()), level.method_8320(pos.method_10078()));
            case field_11039 -> getType(state, level.method_8320(pos.method_10095()), level.method_8320(pos.method_10072()));
            default -> getType(state, level.method_8320(pos.method_10078()), level.method_8320(pos.method_10067()));
        };

        // Writes only when TYPE actually changes, so the setBlock's own neighbour updates cannot
        // loop.
        if (state.method_11654(TYPE) != type)
            level.method_8652(pos, state.method_11657(TYPE, type), 3);
    }

    /**
     * state1 is the left neighbour and state2 the right. Both connected gives MIDDLE, only left
     * gives LEFT, only right gives RIGHT, and neither gives NONE.
     */
    private GeneralUtil.LineConnectingType getType(class_2680 state0, class_2680 state1, class_2680 state2) {
        boolean nextCheck0 = isConnectable(state1, state0);
        boolean nextCheck1 = isConnectable(state2, state0);

        if (nextCheck0 && nextCheck1)
            return GeneralUtil.LineConnectingType.MIDDLE;
        if (nextCheck0)
            return GeneralUtil.LineConnectingType.LEFT;
        if (nextCheck1)
            return GeneralUtil.LineConnectingType.RIGHT;
        return GeneralUtil.LineConnectingType.NONE;
    }

    /**
     * Needs the same block and the same FACING, so cabinets turned another way or of a different
     * cabinet block stay separate.
     */
    private boolean isConnectable(class_2680 state, class_2680 self) {
        return state.method_26204() == self.method_26204() && state.method_11654(FACING) == self.method_11654(FACING);
    }

    public void playSound(class_1937 world, class_2338 pos, boolean isOpen) {
        // A null player sends the sound to all nearby players, including the one who triggered it.
        // Volume 1 and pitch 1.1 are fixed.
        world.method_8396(null, pos, isOpen ? this.openSound.get() : this.closeSound.get(), class_3419.field_15245, 1.0F, 1.1F);
    }
}
