package net.valvivo.alpinewhispers.core.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_10;
import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_156;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_247;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2753;
import net.minecraft.class_2754;
import net.minecraft.class_2756;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_9062;
import net.valvivo.alpinewhispers.core.util.GeneralUtil;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Two-block-tall chair. HALF marks the seat block (lower) and the top of the backrest (upper), and
 * both halves share one FACING.
 */
public class ChairBlock extends class_2248 {
    public static final class_2754<class_2756> HALF = class_2741.field_12533;
    public static final class_2753 FACING = class_2741.field_12481;
    private static final class_265 SHAPE_LOWER = makeLowerShape();
    private static final class_265 SHAPE_UPPER = makeUpperShape();
    /**
     * Shapes are modelled facing north and rotated once per horizontal direction when the class
     * loads, so method_9530 only looks them up.
     */
    public static final Map<class_2350, class_265> SHAPE_LOWER_MAP = class_156.method_654(new HashMap<>(), map -> {
        for (class_2350 direction : class_2350.class_2353.field_11062.method_29716().toList()) {
            map.put(direction, GeneralUtil.rotateShape(class_2350.field_11043, direction, SHAPE_LOWER));
        }
    });
    public static final Map<class_2350, class_265> SHAPE_UPPER_MAP = class_156.method_654(new HashMap<>(), map -> {
        for (class_2350 direction : class_2350.class_2353.field_11062.method_29716().toList()) {
            map.put(direction, GeneralUtil.rotateShape(class_2350.field_11043, direction, SHAPE_UPPER));
        }
    });

    /**
     * Lower block, facing north: a top rail at z 11–13 reaching the full block height, back posts
     * from y 0 to 15/16, a full seat at y 8–10, a crossbar at y 4–6 and two front legs up to y 8.
     */
    private static class_265 makeLowerShape() {
        class_265 shape = class_259.method_1073();
        shape = class_259.method_1072(shape,class_259.method_1081(3/16f, 15/16f, 11/16f, 13/16f, 1, 13/16f), class_247.field_1366);
        shape = class_259.method_1072(shape,class_259.method_1081(3/16f, 8/16f, 3/16f, 13/16f, 10/16f, 13/16f), class_247.field_1366);
        shape = class_259.method_1072(shape,class_259.method_1081(3/16f, 0/16f, 11/16f, 5/16f, 15/16f, 13/16f), class_247.field_1366);
        shape = class_259.method_1072(shape,class_259.method_1081(11/16f, 0/16f, 11/16f, 13/16f, 15/16f, 13/16f), class_247.field_1366);
        shape = class_259.method_1072(shape,class_259.method_1081(4/16f, 4/16f, 4/16f, 12/16f, 6/16f, 12/16f), class_247.field_1366);
        shape = class_259.method_1072(shape,class_259.method_1081(3/16f, 0/16f, 3/16f, 5/16f, 8/16f, 5/16f), class_247.field_1366);
        shape = class_259.method_1072(shape,class_259.method_1081(11/16f, 0/16f, 3/16f, 13/16f, 8/16f, 5/16f), class_247.field_1366);
        return shape;
    }

    /**
     * Upper block holds only the 5/16 of backrest above the lower block, so the chair is 1 5/16
     * blocks tall overall.
     */
    private static class_265 makeUpperShape() {
        class_265 shape = class_259.method_1073();
        shape = class_259.method_1072(shape,class_259.method_1081(3/16f, 0/16f, 11/16f, 13/16f, 5/16f, 13/16f), class_247.field_1366);
        return shape;
    }

    // Places the upper half of the chair above the placed lower half.
    public void method_9567(class_1937 level, class_2338 blockPos, class_2680 blockState, @Nullable class_1309 livingEntity, class_1799 itemStack) {
        class_2338 blockPos2 = blockPos.method_10084();
        // FACING is copied from the placed state so both halves match. Flag 3 notifies neighbours
        // and clients.
        level.method_8652(blockPos2, this.method_9564().method_11657(HALF, class_2756.field_12609).method_11657(FACING, blockState.method_11654(FACING)), 3);
        super.method_9567(level, blockPos, blockState, livingEntity, itemStack);
    }

    public boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        // An upper half survives only directly above a lower half of this same block. A lower half
        // uses the default rule.
        if (state.method_11654(HALF) != class_2756.field_12609) return super.method_9558(state, world, pos);
        class_2680 blockState = world.method_8320(pos.method_10074());
        return blockState.method_27852(this) && blockState.method_11654(HALF) == class_2756.field_12607;
    }

    @Nullable
    public class_2680 method_9605(class_1750 ctx) {
        class_2338 pos = ctx.method_8037();
        class_1937 level = ctx.method_8045();

        // Placement is refused with null unless the upper half fits under the build limit and the
        // block above is replaceable. FACING is the opposite of the player's facing, so the seat
        // turns toward the player.
        return pos.method_10264() < level.method_31600() - 1 && level.method_8320(pos.method_10084()).method_26166(ctx) ? this.method_9564().method_11657(FACING, ctx.method_8042().method_10153()).method_11657(HALF, class_2756.field_12607) : null;
    }

    public ChairBlock(class_4970.class_2251 settings) {
        super(settings);
        method_9590(field_10647.method_11664().method_11657(FACING, class_2350.field_11043).method_11657(HALF, class_2756.field_12607));
    }

    @Override
    protected @NotNull class_9062 method_55765(class_1799 itemStack, class_2680 blockState, class_1937 level, class_2338 blockPos, class_1657 player, class_1268 interactionHand, class_3965 blockHitResult) {
        // Only the seat half handles the interaction. Clicks on the upper half return field_47731.
        if (blockState.method_11654(HALF) == class_2756.field_12607) {
            return GeneralUtil.onUse(level, player, interactionHand, blockHitResult, -0.2);
        }
        return class_9062.field_47731;
    }

    @Override
    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        // Runs only when the block itself changes, not when the same block just changes state. It
        // then clears the paired half so no lone half is left behind.
        if (!state.method_27852(newState.method_26204())) {
            if (state.method_11654(HALF) == class_2756.field_12607) {
                class_2338 blockPos = pos.method_10084();
                class_2680 blockState = world.method_8320(blockPos);
                if (blockState.method_26204() == this && blockState.method_11654(HALF) == class_2756.field_12609) {
                    // 35 is the notify flags 3 plus 32, which keeps the paired half from dropping
                    // a second item.
                    world.method_8652(blockPos, class_2246.field_10124.method_9564(), 35);
                }
            } else {
                class_2338 blockPos = pos.method_10074();
                class_2680 blockState = world.method_8320(blockPos);
                if (blockState.method_26204() == this && blockState.method_11654(HALF) == class_2756.field_12607) {
                    world.method_8652(blockPos, class_2246.field_10124.method_9564(), 35);
                }
            }
            super.method_9536(state, world, pos, newState, moved);
        }
    }

    /**
     * Mobs never path through the chair.
     */
    protected boolean method_9516(class_2680 blockState, class_10 pathComputationType) {
        return false;
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING, HALF);
    }


    @Override
    public @NotNull class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return state.method_11654(HALF) == class_2756.field_12609 ? SHAPE_UPPER_MAP.get(state.method_11654(FACING)) : SHAPE_LOWER_MAP.get(state.method_11654(FACING));
    }
}
