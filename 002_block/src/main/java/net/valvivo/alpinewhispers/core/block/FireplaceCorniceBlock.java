package net.valvivo.alpinewhispers.core.block;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1750;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1810;
import net.minecraft.class_1836;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2350;
import net.minecraft.class_2464;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_2586;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2682;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2753;
import net.minecraft.class_3218;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3726;
import net.minecraft.class_3737;
import net.minecraft.class_3965;
import net.minecraft.class_437;
import net.minecraft.class_4970;
import net.minecraft.class_5251;
import net.minecraft.class_9062;
import net.valvivo.alpinewhispers.core.block.entity.FireplaceCorniceBlockEntity;

import org.jetbrains.annotations.NotNull;

/**
 * Cornice that can hold one mimic block state in its FireplaceCorniceBlockEntity. APPLIED records
 * whether one is stored. TOP, BOTTOM, LEFT and RIGHT are true when that edge has no matching
 * cornice beside it.
 */
public class FireplaceCorniceBlock extends class_2248 implements class_2343, class_3737 {
    public static final class_2753 FACING = class_2741.field_12481;
    public static final class_2746 WATERLOGGED = class_2741.field_12508;
    public static final class_2746 TOP = class_2746.method_11825("top");
    public static final class_2746 BOTTOM = class_2746.method_11825("bottom");
    public static final class_2746 LEFT = class_2746.method_11825("left");
    public static final class_2746 RIGHT = class_2746.method_11825("right");
    public static final class_2746 APPLIED = class_2746.method_11825("applied");

    public FireplaceCorniceBlock(class_4970.class_2251 properties) {
        super(properties);
        method_9590(field_10647.method_11664()
                .method_11657(FACING, class_2350.field_11043)
                .method_11657(WATERLOGGED, false)
                .method_11657(TOP, true)
                .method_11657(BOTTOM, true)
                .method_11657(LEFT, true)
                .method_11657(RIGHT, true)
                .method_11657(APPLIED, false)
        );
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING, WATERLOGGED, TOP, BOTTOM, LEFT, RIGHT, APPLIED);
    }

    @Override
    public class_2680 method_9605(class_1750 context) {
        class_2338 pos = context.method_8037();
        boolean waterlogged = context.method_8045().method_8316(pos).method_15772() == class_3612.field_15910;
        // Edge flags start true and are then worked out from the neighbours. A new cornice is
        // never APPLIED, since no mimic is stored yet.
        class_2680 state = method_9564()
                .method_11657(FACING, context.method_8042().method_10153())
                .method_11657(WATERLOGGED, waterlogged)
                .method_11657(TOP, true)
                .method_11657(BOTTOM, true)
                .method_11657(LEFT, true)
                .method_11657(RIGHT, true)
                .method_11657(APPLIED, false);
        return updateConnections(state, context.method_8045(), pos);
    }

    @Override
    public @NotNull class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 level, class_2338 pos, class_2338 neighborPos) {
        // A waterlogged cornice schedules its fluid again on every neighbour change, then
        // recomputes its connections.
        if (state.method_11654(WATERLOGGED)) {
            level.method_39281(pos, class_3612.field_15910, class_3612.field_15910.method_15789(level));
        }
        // All four edges are recomputed whatever direction changed, because one call updates every
        // flag at once.
        return updateConnections(state, level, pos);
    }

    @Override
    public @NotNull class_3610 method_9545(class_2680 state) {
        return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    @Override
    public @NotNull class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new FireplaceCorniceBlockEntity(pos, state);
    }

    /**
     * Decides which block states may be applied: no null or empty state, and nothing implementing
     * class_2343 as this block does, which rules out another cornice.
     */
    private static boolean canAccept(class_2680 state) {
        if (state == null || state.method_26215()) return false;
        if (state.method_26204() instanceof class_2343) return false;
        // The mimic must use the same render value this block returns from method_9604.
        if (state.method_26217() != class_2464.field_11458) return false;
        // The method is static and takes no level, so this tests the mimic's shape on its own, not
        // at the cornice's position.
        return class_2248.method_9614(state.method_26218(class_2682.field_12294, class_2338.field_10980));
    }

    /**
     * Only a cornice with the same FACING counts as joined. A cornice turned another way leaves
     * the shared edge exposed.
     */
    private static boolean isConnected(class_2350 facing, class_2680 neighbor) {
        if (!(neighbor.method_26204() instanceof FireplaceCorniceBlock)) {
            return false;
        }
        return neighbor.method_11654(FACING) == facing;
    }

    /**
     * Rebuilds all four edge flags from scratch on every call, so removing a neighbour turns its
     * flag back to true. Only the edge flags change here; FACING, WATERLOGGED and APPLIED pass
     * through untouched.
     */
    private static class_2680 updateConnections(class_2680 state, class_1922 level, class_2338 pos) {
        class_2350 facing = state.method_11654(FACING);
        boolean top = true;
        boolean bottom = true;
        boolean left = true;
        boolean right = true;
        class_2680 upState = level.method_8320(pos.method_10084());
        class_2680 downState = level.method_8320(pos.method_10074());
        if (isConnected(facing, upState)) {
            top = false;
        }
        if (isConnected(facing, downState)) {
            bottom = false;
        }
        // The neighbour read as "left" depends on FACING, so LEFT and RIGHT stay relative to the
        // front. Facing field_11043, the east neighbour clears LEFT; facing field_11035, the west
        // one does. Any other FACING value leaves LEFT and RIGHT true.
        if (facing == class_2350.field_11035) {
            class_2680 westState = level.method_8320(pos.method_10067());
            class_2680 eastState = level.method_8320(pos.method_10078());
            if (isConnected(facing, westState)) {
                left = false;
            }
            if (isConnected(facing, eastState)) {
                right = false;
            }
        } else if (facing == class_2350.field_11043) {
            class_2680 eastState = level.method_8320(pos.method_10078());
            class_2680 westState = level.method_8320(pos.method_10067());
            if (isConnected(facing, eastState)) {
                left = false;
            }
            if (isConnected(facing, westState)) {
                right = false;
            }
        } else if (facing == class_2350.field_11034) {
            class_2680 southState = level.method_8320(pos.method_10072());
            class_2680 northState = level.method_8320(pos.method_10095());
            if (isConnected(facing, southState)) {
                left = false;
            }
            if (isConnected(facing, northState)) {
                right = false;
            }
        } else if (facing == class_2350.field_11039) {
            class_2680 northState = level.method_8320(pos.method_10095());
            class_2680 southState = level.method_8320(pos.method_10072());
            if (isConnected(facing, northState)) {
                left = false;
            }
            if (isConnected(facing, southState)) {
                right = false;
            }
        }
        return state.method_11657(TOP, top)
                .method_11657(BOTTOM, bottom)
                .method_11657(LEFT, left)
                .method_11657(RIGHT, right);
    }

    @Override
    public @NotNull class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        class_1792 item = stack.method_7909();
        if (item instanceof class_1810) {
            // With nothing applied, this branch refuses before touching the level or the block
            // entity.
            if (!state.method_11654(APPLIED)) {
                return class_9062.field_47731;
            }
            if (level.field_9236) {
                return class_9062.field_47728;
            }
            class_2586 blockEntity = level.method_8321(pos);
            if (blockEntity instanceof FireplaceCorniceBlockEntity fireplaceEntity) {
                class_2680 mimic = fireplaceEntity.getMimicState();
                if (mimic != null && !mimic.method_26215()) {
                    // The stored mimic is dropped before it is cleared. Clearing first would lose
                    // it.
                    method_9577(level, pos, new class_1799(mimic.method_26204()));
                }
                // APPLIED and the stored mimic always change together, so the flag keeps matching
                // the block entity.
                class_2680 newState = state.method_11657(APPLIED, false);
                level.method_8652(pos, newState, 3);
                fireplaceEntity.setMimicState(null);
                if (level instanceof class_3218 serverLevel) {
                    serverLevel.method_8413(pos, state, newState, 3);
                    serverLevel.method_20290(2001, pos, class_2248.method_9507(mimic == null ? class_2246.field_10124.method_9564() : mimic));
                }
            }
            return class_9062.field_47729;
        }
        // An applied cornice refuses every other item. A second mimic would replace the stored one
        // without dropping it.
        if (state.method_11654(APPLIED)) {
            return class_9062.field_47731;
        }
        if (item instanceof class_1747 blockItem) {
            class_2680 mimic = blockItem.method_7711().method_9564();
            if (!canAccept(mimic)) {
                return class_9062.field_47731;
            }
            if (level.field_9236) {
                return class_9062.field_47728;
            }
            class_2586 blockEntity = level.method_8321(pos);
            if (blockEntity instanceof FireplaceCorniceBlockEntity fireplaceEntity) {
                // Marks the state APPLIED in the same step that stores the mimic, keeping the two
                // in step.
                class_2680 newState = state.method_11657(APPLIED, true);
                fireplaceEntity.setMimicState(mimic);
                level.method_8652(pos, newState, 3);
                // The applied block is dropped again on removal, so it is used up here
                if (!player.method_7337()) {
                    stack.method_7934(1);
                }
                if (level instanceof class_3218 serverLevel) {
                    serverLevel.method_8413(pos, state, newState, 3);
                    serverLevel.method_20290(2001, pos, class_2248.method_9507(mimic));
                }
            }
            return class_9062.field_47729;
        }
        return class_9062.field_47731;
    }

    @Override
    public void method_9568(class_1799 stack, class_1792.class_9635 context, List<class_2561> list, class_1836 flag) {
        final int beige = 0xf5deb3;
        final int gold = 0xffd700;

        // Until method_25442 returns true, only the hint line is shown and the two info lines are
        // skipped.
        if (!class_437.method_25442()) {
            class_2561 key = class_2561.method_43470("[SHIFT]")
                    .method_27696(class_2583.field_24360.method_27703(class_5251.method_27717(gold)));
            list.add(class_2561.method_43469("tooltip.alpinewhispers.tooltip_information.hold", key)
                    .method_27696(class_2583.field_24360.method_27703(class_5251.method_27717(beige))));
            return;
        }

        list.add(class_2561.method_43471("tooltip.alpinewhispers.fireplace_cornice.info_0")
                .method_27696(class_2583.field_24360.method_27703(class_5251.method_27717(beige))));

        list.add(class_2561.method_43473());

        list.add(class_2561.method_43471("tooltip.alpinewhispers.fireplace_cornice.info_1")
                .method_27696(class_2583.field_24360.method_27703(class_5251.method_27717(beige))));
    }

    @Override
    public @NotNull class_2680 method_9576(class_1937 level, class_2338 pos, class_2680 state, class_1657 player) {
        class_2586 blockEntity = level.method_8321(pos);
        if (blockEntity instanceof FireplaceCorniceBlockEntity fireplaceEntity) {
            class_2680 mimic = fireplaceEntity.getMimicState();
            // Drops the mimic only when the player fails the same method_7337 check that decides
            // whether the item was used up when applied. Either the item was consumed and comes
            // back here, or it was never taken.
            if (mimic != null && !mimic.method_26215() && !player.method_7337()) {
                method_9577(level, pos, new class_1799(mimic.method_26204()));
            }
        }
        super.method_9576(level, pos, state, player);
        return state;
    }

    @Override
    public @NotNull class_1269 method_55766(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_3965 hit) {
        // Using the block without an item always gives this one fixed result. All interaction goes
        // through the item-based method above.
        return class_1269.field_5811;
    }

    /**
     * Each true edge flag adds one box, and the boxes are mirrored for each facing. For example,
     * the top box spans z 0 to 5 when facing field_11035 and z 11 to 16 when facing field_11043,
     * which is 16 minus 5. A joined edge adds nothing, so cornices in a row show no inner boxes.
     */
    @Override
    public @NotNull class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos, class_3726 context) {
        class_2350 facing = state.method_11654(FACING);
        boolean top = state.method_11654(TOP);
        boolean bottom = state.method_11654(BOTTOM);
        boolean left = state.method_11654(LEFT);
        boolean right = state.method_11654(RIGHT);

        class_265 shape = class_259.method_1073();
        if (facing == class_2350.field_11035) {
            if (left) shape = class_259.method_1084(shape, method_9541(0.0, 0.0, 0.0, 4.0, 16.0, 4.0));
            if (right) shape = class_259.method_1084(shape, method_9541(12.0, 0.0, 0.0, 16.0, 16.0, 4.0));
            if (top) shape = class_259.method_1084(shape, method_9541(0.0, 11.0, 0.0, 16.0, 16.0, 5.0));
            if (bottom) shape = class_259.method_1084(shape, method_9541(0.0, 0.0, 1.0, 16.0, 10.0, 2.0));
        } else if (facing == class_2350.field_11043) {
            if (left) shape = class_259.method_1084(shape, method_9541(12.0, 0.0, 12.0, 16.0, 16.0, 16.0));
            if (right) shape = class_259.method_1084(shape, method_9541(0.0, 0.0, 12.0, 4.0, 16.0, 16.0));
            if (top) shape = class_259.method_1084(shape, method_9541(0.0, 11.0, 11.0, 16.0, 16.0, 16.0));
            if (bottom) shape = class_259.method_1084(shape, method_9541(0.0, 0.0, 14.0, 16.0, 10.0, 15.0));
        } else if (facing == class_2350.field_11034) {
            if (left) shape = class_259.method_1084(shape, method_9541(0.0, 0.0, 12.0, 4.0, 16.0, 16.0));
            if (right) shape = class_259.method_1084(shape, method_9541(0.0, 0.0, 0.0, 4.0, 16.0, 4.0));
            if (top) shape = class_259.method_1084(shape, method_9541(0.0, 11.0, 0.0, 5.0, 16.0, 16.0));
            if (bottom) shape = class_259.method_1084(shape, method_9541(1.0, 0.0, 0.0, 2.0, 10.0, 16.0));
        } else if (facing == class_2350.field_11039) {
            if (left) shape = class_259.method_1084(shape, method_9541(12.0, 0.0, 0.0, 16.0, 16.0, 4.0));
            if (right) shape = class_259.method_1084(shape, method_9541(12.0, 0.0, 12.0, 16.0, 16.0, 16.0));
            if (top) shape = class_259.method_1084(shape, method_9541(11.0, 11.0, 0.0, 16.0, 16.0, 16.0));
            if (bottom) shape = class_259.method_1084(shape, method_9541(14.0, 0.0, 0.0, 15.0, 10.0, 16.0));
        }
        return shape;
    }

    @Override
    public @NotNull class_265 method_9549(class_2680 state, class_1922 level, class_2338 pos, class_3726 context) {
        // Reuses the boxes above, so both shapes always match the current edge flags.
        return method_9530(state, level, pos, context);
    }
}
