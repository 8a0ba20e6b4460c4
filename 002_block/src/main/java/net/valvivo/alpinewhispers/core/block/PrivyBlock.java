package net.valvivo.alpinewhispers.core.block;

import com.mojang.serialization.MapCodec;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1542;
import net.minecraft.class_156;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2390;
import net.minecraft.class_2415;
import net.minecraft.class_2464;
import net.minecraft.class_247;
import net.minecraft.class_2470;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_2586;
import net.minecraft.class_259;
import net.minecraft.class_2591;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_2753;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_437;
import net.minecraft.class_4970;
import net.minecraft.class_5251;
import net.minecraft.class_5558;
import net.minecraft.class_5819;
import net.minecraft.class_9062;
import net.minecraft.class_9334;
import net.valvivo.alpinewhispers.core.block.entity.PrivyBlockEntity;
import net.valvivo.alpinewhispers.core.registry.EntityTypeRegistry;
import net.valvivo.alpinewhispers.core.util.GeneralUtil;

import org.jetbrains.annotations.NotNull;
import org.joml.Vector3f;

public class PrivyBlock extends class_2237 {
    public static final MapCodec<PrivyBlock> CODEC = PrivyBlock.method_54094(PrivyBlock::new);

    public static final class_2753 FACING = class_2753.method_11844("facing", class_2350.class_2353.field_11062);
    public static final class_2746 SMELLY = class_2746.method_11825("smelly");

    /**
     * The supplier builds a fresh union on each call, so every rotation in SHAPE starts from its
     * own copy.
     */
    private static final Supplier<class_265> voxelShapeSupplier = () -> {
        class_265 s = class_259.method_1073();
        s = class_259.method_1072(s, class_259.method_1081(0.1875, 0.0, 0.125, 0.8125, 0.4375, 0.75), class_247.field_1366);
        s = class_259.method_1072(s, class_259.method_1081(0.625, 0.375, 0.0625, 0.875, 0.5, 0.5625), class_247.field_1366);
        s = class_259.method_1072(s, class_259.method_1081(0.125, 0.375, 0.5625, 0.875, 0.5, 0.75), class_247.field_1366);
        s = class_259.method_1072(s, class_259.method_1081(0.125, 0.375, 0.0625, 0.375, 0.5, 0.5625), class_247.field_1366);
        s = class_259.method_1072(s, class_259.method_1081(0.125, 0.0, 0.75, 0.875, 0.375, 1.0), class_247.field_1366);
        s = class_259.method_1072(s, class_259.method_1081(0.0625, 0.375, 0.75, 0.9375, 1.0, 1.0), class_247.field_1366);
        return s;
    };
    /**
     * Built for every direction in the same set FACING allows, so the lookup in method_9530 finds
     * an entry for any valid state. Each entry rotates the shape from class_2350.field_11043, so
     * voxelShapeSupplier must describe the block as it faces field_11043.
     */
    public static final Map<class_2350, class_265> SHAPE = class_156.method_654(new HashMap<>(), map -> {
        class_2350.class_2353.field_11062.method_29716().toList().forEach(direction ->
                map.put(direction, GeneralUtil.rotateShape(class_2350.field_11043, direction, voxelShapeSupplier.get())));
    });

    public PrivyBlock(class_4970.class_2251 settings) {
        super(settings);
        method_9590(field_10647.method_11664().method_11657(FACING, class_2350.field_11043).method_11657(SMELLY, false));
    }

    @Override
    public @NotNull MapCodec<PrivyBlock> method_53969() {
        return CODEC;
    }

    @Override
    public @NotNull class_2680 method_9605(@NotNull class_1750 ctx) {
        // FACING is the method_10153 of the placement direction, not the direction itself.
        return method_9564().method_11657(FACING, ctx.method_8042().method_10153());
    }

    @Override
    public @NotNull class_2464 method_9604(@NotNull class_2680 state) {
        return class_2464.field_11458;
    }

    @Override
    public @NotNull class_265 method_9530(@NotNull class_2680 state, @NotNull class_1922 world, @NotNull class_2338 pos, @NotNull class_3726 context) {
        return SHAPE.get(state.method_11654(FACING));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING, SMELLY);
    }

    @Override
    public @NotNull class_2680 method_9598(class_2680 blockState, class_2470 rotation) {
        return blockState.method_11657(FACING, rotation.method_10503(blockState.method_11654(FACING)));
    }

    @Override
    public @NotNull class_2680 method_9569(class_2680 blockState, class_2415 mirror) {
        return blockState.method_26186(mirror.method_10345(blockState.method_11654(FACING)));
    }

    @Override
    public void method_9548(class_2680 state, class_1937 level, class_2338 pos, class_1297 entity) {
        if (level.field_9236) return;
        if (entity instanceof class_1542 item) {
            class_2586 be = level.method_8321(pos);
            if (be instanceof PrivyBlockEntity privy) {
                // The whole entity stack goes to absorb at once, and the entity is removed only
                // when absorb returns true. On refusal it stays in the world untouched.
                if (privy.absorb(item.method_6983())) {
                    item.method_31472();
                }
            }
        }
    }

    @Override
    public @NotNull class_1269 method_55766(@NotNull class_2680 state, class_1937 level, @NotNull class_2338 pos, @NotNull class_1657 player, class_3965 hit) {
        if (player.method_21823()) {
            if (!level.field_9236) {
                class_2586 be = level.method_8321(pos);
                if (be instanceof PrivyBlockEntity privy) {
                    privy.releaseAll((class_3218) level, pos);
                }
            }
            // Both sides return the same kind of result, while only the field_9236 == false side
            // empties the block entity.
            return class_1269.method_29236(level.field_9236);
        }
        // The -0.3 offset is passed to GeneralUtil.onUse; when that call reports no success,
        // field_5811 lets other handling proceed.
        var res = GeneralUtil.onUse(level, player, class_1268.field_5808, hit, -0.3);
        return res.method_55643() ? class_1269.method_29236(level.field_9236) : class_1269.field_5811;
    }

    @Override
    public @NotNull class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // Returns before the block entity is read, so the insertion loop below runs only where
        // field_9236 is false.
        if (level.field_9236) return class_9062.field_47728;

        class_2586 be = level.method_8321(pos);
        if (!(be instanceof PrivyBlockEntity privy)) return class_9062.field_47731;

        if (stack.method_7960()) {
            return class_9062.field_47731;
        }

        // Only stacks carrying the field_50075 component are accepted, and the two items checked
        // next are turned away even if they carry it.
        if (!stack.method_57826(class_9334.field_50075)) {
            return class_9062.field_47731;
        }

        if (stack.method_31574(class_1802.field_8511) || stack.method_31574(class_1802.field_8324)) {
            return class_9062.field_47731;
        }

        boolean changed = false;
        // The count is read once because the stack shrinks inside the loop. With 5 items and
        // absorb refusing the third, two are taken and three stay in the hand.
        int count = stack.method_7947();

        for (int i = 0; i < count; i++) {
            // A one-item copy is offered, so absorb never sees more than one unit per call.
            class_1799 one = stack.method_46651(1);
            if (privy.absorb(one)) {
                changed = true;
                // When method_7337 is true, the loop stops after the first accepted unit and never
                // shrinks the stack.
                if (player.method_7337()) break;
                stack.method_7934(1);
            } else {
                break;
            }
        }

        // The sound plays only when at least one unit was taken. A first refusal falls through to
        // field_47731.
        if (changed) {
            level.method_8396(null, pos, class_3417.field_15197, class_3419.field_15245, 0.5f, 1.0f);
            return class_9062.field_47729;
        }

        return class_9062.field_47731;
    }


    @Override
    public void method_9536(@NotNull class_2680 state, class_1937 level, @NotNull class_2338 pos, @NotNull class_2680 newState, boolean moved) {
        // Contents drop only when the block changes to a different block. A state change within
        // this block, such as SMELLY toggling, keeps them.
        if (!state.method_27852(newState.method_26204())) {
            if (!level.field_9236) {
                class_2586 be = level.method_8321(pos);
                if (be instanceof PrivyBlockEntity privy) {
                    privy.dropAll((class_3218) level, pos);
                }
            }
            super.method_9536(state, level, pos, newState, moved);
        }
    }

    @Override
    public void method_9496(class_2680 state, class_1937 level, class_2338 pos, class_5819 random) {
        // The effects run only where field_9236 is true, and only while SMELLY is set.
        if (!level.field_9236) return;
        if (!state.method_11654(SMELLY)) return;
        class_2350 facing = state.method_11654(FACING);
        double ox = pos.method_10263() + 0.5;
        double oz = pos.method_10260() + 0.5;
        double oy = pos.method_10264() + 1.02D;

        // The origin moves 0.12 from the center along FACING's axis. Facing field_11043 puts it at
        // z + 0.62. Other directions keep the center.
        switch (facing) {
            case field_11043 -> oz = pos.method_10260() + 0.62D;
            case field_11035 -> oz = pos.method_10260() + 0.38D;
            case field_11039 -> ox = pos.method_10263() + 0.62D;
            case field_11034 -> ox = pos.method_10263() + 0.38D;
            default -> {
            }
        }

        class_2390 fly = new class_2390(new Vector3f(0.05f, 0.06f, 0.05f), 0.075f);
        long t = level.method_8510();
        // The rings turn 0.07 radians per game tick. Each ring holds 6 particles spaced 2π/6
        // apart, so the three rings give 18 per call.
        double spin = t * 0.07;
        double[] rings = new double[]{0.14, 0.22, 0.30};
        for (double r : rings) {
            int n = 6;
            for (int i = 0; i < n; i++) {
                double a = spin + i * (Math.PI * 2 / n);
                double x = ox + Math.cos(a) * r + (random.method_43058() - 0.5) * 0.02D;
                double z = oz + Math.sin(a) * r + (random.method_43058() - 0.5) * 0.02D;
                double y = oy + Math.sin((a + r) * 3) * 0.06D + (random.method_43058() - 0.5) * 0.02D;
                double vx = -Math.sin(a) * 0.012D + (random.method_43058() - 0.5) * 0.002D;
                double vz = Math.cos(a) * 0.012D + (random.method_43058() - 0.5) * 0.002D;
                double vy = 0.010D + random.method_43058() * 0.010D;
                level.method_8406(fly, x, y, z, vx, vy, vz);
            }
        }

        // This adds 10 to 15 free particles on top of the rings.
        int wander = 10 + random.method_43048(6);
        for (int i = 0; i < wander; i++) {
            // The square root spreads points evenly over the disc of radius 0.34 instead of
            // bunching them at its center.
            double rr = 0.34D * Math.sqrt(random.method_43058());
            double aa = random.method_43058() * Math.PI * 2 + spin * 0.5;
            double x = ox + Math.cos(aa) * rr + (random.method_43058() - 0.5) * 0.02D;
            double z = oz + Math.sin(aa) * rr + (random.method_43058() - 0.5) * 0.02D;
            double y = pos.method_10264() + 0.72D + random.method_43058() * 0.44D;
            double vx = (random.method_43058() - 0.5) * 0.012D;
            double vz = (random.method_43058() - 0.5) * 0.012D;
            double vy = 0.008D + random.method_43058() * 0.012D;
            level.method_8406(fly, x, y, z, vx, vy, vz);
        }

        int modulo = 6;
        // The block position is added so neighbouring privies hit the every-sixth-tick slot on
        // different ticks. A negative sum still gives 0 exactly when it is divisible by 6.
        if (((t + pos.method_10063()) % modulo) == 0) {
            class_3414[] well = new class_3414[]{
                    class_3417.field_20605,
                    class_3417.field_20604,
                    class_3417.field_20607
            };
            // This plays 2 or 3 layers. Shifting the start by t % 3 varies the first sound, and
            // with at most 3 layers none repeats within one call.
            int layers = 2 + random.method_43048(2);
            for (int i = 0; i < layers; i++) {
                class_3414 se = well[(i + (int) (t % well.length)) % well.length];
                // Volume falls in 0.05 to 0.10 and pitch in 1.8 to 2.4.
                float v = 0.05f + random.method_43057() * 0.05f;
                float p = 1.8f + random.method_43057() * 0.6f;
                double rx = (random.method_43058() - 0.5) * 0.20D;
                double rz = (random.method_43058() - 0.5) * 0.20D;
                level.method_8486(ox + rx, oy, oz + rz, se, class_3419.field_15256, v, p, false);
            }
        }
    }


    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new PrivyBlockEntity(pos, state);
    }

    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 level, class_2680 state, class_2591<T> type) {
        // No ticker is returned where field_9236 is true. method_31618 yields one only when type
        // matches PRIVY_BLOCK_ENTITY.
        return level.field_9236 ? null : method_31618(type, EntityTypeRegistry.PRIVY_BLOCK_ENTITY.get(), (w, p, s, be) -> PrivyBlockEntity.serverTick(w, p, (PrivyBlockEntity) be));
    }

    public boolean method_9498(class_2680 state) {
        return true;
    }

    /**
     * The output comes from the block entity's redstoneLevel, and is 0 when no PrivyBlockEntity is
     * at pos.
     */
    public int method_9572(class_2680 state, class_1937 level, class_2338 pos) {
        class_2586 be = level.method_8321(pos);
        if (be instanceof PrivyBlockEntity privy) {
            return privy.redstoneLevel();
        }
        return 0;
    }

    @Override
    public @NotNull class_2680 method_9576(class_1937 level, class_2338 pos, @NotNull class_2680 state, class_1657 player) {
        // Contents are dropped here as well as in method_9536, before super runs.
        if (!level.field_9236) {
            class_2586 be = level.method_8321(pos);
            if (be instanceof PrivyBlockEntity privy) {
                privy.dropAll((class_3218) level, pos);
            }
        }
        super.method_9576(level, pos, state, player);
        return state;
    }

    public void method_9568(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        final int red = 0xF5DEB3;
        final int blyat = 0xFFD700;
        // Without method_25442 only the hint line is shown. The two info lines and the blank line
        // between them need it.
        if (!class_437.method_25442()) {
            class_2561 shift = class_2561.method_43470("[SHIFT]").method_27696(class_2583.field_24360.method_27703(class_5251.method_27717(blyat)));
            tooltip.add(class_2561.method_43469("tooltip.alpinewhispers.tooltip_information.hold", shift)
                    .method_27696(class_2583.field_24360.method_27703(class_5251.method_27717(red))));
            return;
        }
        tooltip.add(class_2561.method_43471("tooltip.alpinewhispers.privy.info_0").method_27696(class_2583.field_24360.method_27703(class_5251.method_27717(red))));
        tooltip.add(class_2561.method_43473());
        tooltip.add(class_2561.method_43471("tooltip.alpinewhispers.privy.info_1").method_27696(class_2583.field_24360.method_27703(class_5251.method_27717(red))));
    }
}
