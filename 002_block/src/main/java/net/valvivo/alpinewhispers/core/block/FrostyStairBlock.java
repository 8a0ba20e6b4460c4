package net.valvivo.alpinewhispers.core.block;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1676;
import net.minecraft.class_1750;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2510;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2769;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3965;
import net.minecraft.class_437;
import net.minecraft.class_4970;
import net.minecraft.class_5251;
import net.minecraft.class_9062;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FrostyStairBlock extends class_2510 implements FrostyBlockInterface {
    public FrostyStairBlock(class_2680 baseBlockState, class_4970.class_2251 properties) {
        super(baseBlockState, properties);}

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> pBuilder) {
        // The parent's registration is not called, so every class_2510 property used below must be
        // listed here along with FROSTY, or reading and setting it fails.
        pBuilder.method_11667(new class_2769[]{class_2510.field_11571, class_2510.field_11572, class_2510.field_11565, class_2510.field_11573, FROSTY});
    }

    @Nullable
    @Override
    public class_2680 method_9605(class_1750 blockPlaceContext) {
        class_2680 stateForPlacement = super.method_9605(blockPlaceContext);
        // A null from super means placement was refused; pass it through instead of calling
        // method_11657 on null.
        if (stateForPlacement == null) {
            return null;
        }
        // Newly placed stairs always start with FROSTY false.
        return stateForPlacement.method_11657(FROSTY, false);
    }

    @Override
    @NotNull
    protected class_2680 method_9559(class_2680 blockState, class_2350 direction, class_2680 neighborState, class_1936 levelAccessor, class_2338 blockPos, class_2338 neighborPos) {

        if (blockState.method_11654(class_2510.field_11573)) {
            // Let the contained water keep flowing
            levelAccessor.method_39281(blockPos, class_3612.field_15910, class_3612.field_15910.method_15789(levelAccessor));
        }

        return super.method_9559(blockState, direction, neighborState, levelAccessor, blockPos, neighborPos);
    }

    @Override
    @NotNull
    protected class_3610 method_9545(class_2680 state) {
        // While field_11573 is set, the block reports class_3612.field_15910's method_15729(false)
        // state as its fluid; otherwise the parent decides.
        return state.method_11654(class_2510.field_11573) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    @Override
    @NotNull
    public class_9062 method_55765(class_1799 itemStack, class_2680 blockState, class_1937 level, class_2338 blockPos, class_1657 player, class_1268 interactionHand, class_3965 blockHitResult) {
        // Use handling goes entirely to handleFrostyUse; the parent's use logic is not called.
        return FrostyBlockInterface.super.handleFrostyUse(itemStack, blockState, level, blockPos, player, interactionHand, blockHitResult);
    }

    @Override
    public void method_19286(class_1937 level, class_2680 blockState, class_3965 blockHitResult, class_1676 projectile) {
        // The frosty handling runs first, then the parent's projectile logic; both always run.
        FrostyBlockInterface.super.handleFrostyProjectileHit(level, blockState, blockHitResult, projectile);
        super.method_19286(level, blockState, blockHitResult, projectile);
    }

    @Override
    public void method_9568(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 flag) {

        // Colours are 24-bit RGB values for class_5251.method_27717.
        int creamWhite = 0xF5DEB3;
        int golden = 0xFFD700;

        // Without the key held only the hint line is added, and the early return skips the detail
        // lines.
        if (!class_437.method_25442()) {
            class_2561 pressShift = class_2561.method_43470("[SHIFT]").method_27696(class_2583.field_24360.method_27703(class_5251.method_27717(golden)));
            tooltip.add(class_2561.method_43469("tooltip.alpinewhispers.tooltip_information.hold", new Object[]{pressShift})
                    .method_27696(class_2583.field_24360.method_27703(class_5251.method_27717(creamWhite))));
            return;
        }

        tooltip.add(class_2561.method_43471("tooltip.alpinewhispers.frosty_block.info_0")
                .method_27696(class_2583.field_24360.method_27703(class_5251.method_27717(creamWhite))));

        // This entry separates the two info lines.
        tooltip.add(class_2561.method_43473());

        tooltip.add(class_2561.method_43471("tooltip.alpinewhispers.frosty_block.info_1")
                .method_27696(class_2583.field_24360.method_27703(class_5251.method_27717(creamWhite))));
    }
}
