/*
 * Drives four of the mod's furniture blocks in one level, with a player three blocks south of A
 * facing north. Each test concatenates what the helpers return, an interaction result and then a
 * compact state code, into one log checked against a single expected string. Every step therefore
 * sees the level that the steps before it left.
 */
package net.valvivo.alpinewhispers.core.block;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayerGameMode;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.phys.BlockHitResult;
import net.valvivo.alpinewhispers.TestHost;
import net.valvivo.alpinewhispers.core.block.entity.CabinetBlockEntity;
import net.valvivo.alpinewhispers.core.registry.ObjectRegistry;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class FurnitureBlocksTest {
    static final BlockPos A = new BlockPos(0, 65, 0), B = A.east(), C = B.east();
    ServerLevel l = new ServerLevel();
    Player p = TestHost.player(l, A.offset(0, 0, 3), Direction.NORTH);

    @BeforeAll
    static void boot() {
        TestHost.boot();
    }

    @Test
    void chair() {
        Block chair = ObjectRegistry.AROLLA_PINE_CHAIR.get();
        set(B.above(), Blocks.STONE);
        // SL and SU are the lower half at A and the upper half above it. The chair at B adds
        // nothing because stone fills B.above(), and the one at y 319 adds nothing either.
        String s = place(chair, A) + v(A.above()) + place(chair, B) + place(chair, A.above(254));
        for (Direction d : Direction.Plane.HORIZONTAL) {
            var b = l.getBlockState(A.above()).setValue(ChairBlock.FACING, d).getShape(l, A).bounds();
            // The two doubles are summed before the string joins them, so each pair is twice the
            // box centre: 1.0,1.5 means x 0.5, z 0.75.
            s += b.minX + b.maxX + "," + (b.minZ + b.maxZ) + ";";
        }
        var u = l.getBlockState(A.above());
        // An empty hand gives CONSUME and seats p, whose vehicle is kept below as seat. The upper
        // half cannot survive at A.above(2) and is not pathfindable.
        s += use(ItemStack.EMPTY, A) + u.canSurvive(l, A.above(2)) + u.isPathfindable(net.minecraft.world.level.pathfinder.PathComputationType.LAND);
        var seat = p.getVehicle();
        var q = TestHost.player(l, C, Direction.NORTH);
        s += TestHost.use(q, ItemStack.EMPTY, A, Direction.UP);
        p.stopRiding();
        TestHost.tick(l, 1);
        p.startRiding(q);
        // The tick after p left removed the seat, so the chair is free, yet p, now riding q, still
        // gets PASS.
        s += use(ItemStack.EMPTY, A);
        // The seat sat at y 65.3, and breaking the upper half drops one chair and clears A too.
        assertEquals("SLSU1.0,1.5;0.5,1.0;1.0,0.5;1.5,1.0;CONSUMESLfalsefalsePASSPASSSL65.3truePASSSU1 arolla_pine_chair,",
                s + seat.getY() + seat.isRemoved() + use(ItemStack.EMPTY, A.above()) + brk(A.above()) + v(A));
    }

    @Test
    void cabinet() {
        Block cabinet = ObjectRegistry.AROLLA_PINE_CABINET.get();
        set(A.west(), Blocks.STONE);
        place(cabinet, A);
        place(cabinet, C);
        var n = new ItemStack(cabinet);
        n.set(DataComponents.CUSTOM_NAME, Component.literal("Oma"));
        TestHost.use(p, n, B, Direction.UP);
        p.setYRot(0);
        var be = (CabinetBlockEntity) l.getBlockEntity(B);
        be.setItem(5, new ItemStack(Items.STONE, 64));
        // A, B and C face south and read R, M and L as one row, while the cabinet east of C faces
        // north and reads N. B's one full stack in 27 slots gives a signal of 1.
        String s = place(cabinet, C.east()) + v(A) + v(B) + v(C) + l.getBlockState(B).getAnalogOutputSignal(l, B) + be.getContainerSize() + use(ItemStack.EMPTY, B);
        p.closeContainer();
        for (int i = 0; i < 27; i++) ((CabinetBlockEntity) l.getBlockEntity(C)).setItem(i, new ItemStack(Items.STONE, 64));
        // South turned clockwise is west, and the front-back mirror makes it east. Empty A gives 0
        // beside full C's 15, so each signal counts only its own slots.
        s += "" + be.getDisplayName() + l.getBlockState(A).rotate(Rotation.CLOCKWISE_90).mirror(Mirror.FRONT_BACK).getValue(ConnectibleCabinetBlock.FACING)
                + l.getBlockState(A).getAnalogOutputSignal(l, A) + l.getBlockState(C).getAnalogOutputSignal(l, C);
        // Breaking B while it is open drops its stack and the cabinet, and A and C then read N.
        s += v(B) + l.sounds.stream().map(e -> e.sound().getLocation().getPath()).toList() + use(ItemStack.EMPTY, B) + brk(B);
        // Closing the menu of a cabinet broken while open leaves it gone, with no sound.
        p.closeContainer();
        assertEquals("NfNSfRSfMSfL127CONSUMEStMOmaEAST015SfM[block.barrel.open, block.barrel.close]CONSUMEStM64 stone,1 arolla_pine_cabinet,SfNSfN3", s + v(A) + v(C) + v(B) + l.sounds.size());
    }

    @Test
    void cornice() {
        set(C, Blocks.WATER);
        for (BlockPos pos : List.of(A, B, C, A.above(), A.above(3))) place(ObjectRegistry.FIREPLACE_CORNICE.get(), pos);
        ItemStack stone = new ItemStack(Items.STONE, 2);
        p.setCreative(true);
        // In creative the stone goes in without leaving the stack, and the break drops nothing.
        String s = use(stone, A.above(3)) + stone.getCount() + brk(A.above(3));
        p.setCreative(false);
        // Snow is refused, one stone fills the cornice at A and a second is refused. The pickaxe
        // takes the stone out, so the final break lists two stones, since brk shows every item
        // entity left in the level.
        s += use(new ItemStack(Items.SNOW), A) + v(C) + l.getBlockState(A).getShape(l, A).toAabbs().size() + use(stone, A) + use(stone, A)
                + stone.getCount() + l.levelEvents.get(0)[0] + use(new ItemStack(Items.WOODEN_PICKAXE), A) + use(stone, A) + brk(A);
        assertEquals("CONSUMESfttttt2FAILSffttffStttftf2CONSUMESffttftFAILSffttft12001CONSUMESffttffCONSUMESffttft1 stone,1 stone,1 fireplace_cornice,Sfttttftruetrue",
                s + v(A.above()) + l.getFluidState(C).isSource() + l.fluidTicks.get(0).pos().equals(C));
        tip(ObjectRegistry.FIREPLACE_CORNICE.get(), "fireplace_cornice");
    }

    @Test
    void frostyStairs() {
        Block stairs = ObjectRegistry.FROSTY_SPRUCE_STAIRS.get();
        set(B, Blocks.WATER);
        ItemStack snowball = new ItemStack(Items.SNOWBALL, 2);
        // A snowball adds snow (last letter t) and is used up, a stick passes and a shovel clears
        // the snow. B stands in water, so its fourth letter is t.
        String s = place(stairs, A) + place(stairs, B) + use(snowball, A) + snowball.getCount() + use(new ItemStack(Items.STICK), A) + use(new ItemStack(Items.WOODEN_SHOVEL), A);
        p.setCreative(true);
        s += use(snowball, B) + snowball.getCount();
        tip(stairs, "frosty_block");
        EntityType.SNOWBALL.create(l).onHitBlock(new BlockHitResult(A.getCenter(), Direction.UP, A, false));
        assertEquals("NBSffNBStfCONSUMENBSft1PASSNBSftCONSUMENBSffCONSUMENBStt1NBSfttruetrue", s + v(A) + l.getFluidState(B).isSource() + l.fluidTicks.get(0).pos().equals(B));
    }

    void set(BlockPos pos, Block b) {
        l.setBlock(pos, b.defaultBlockState(), 3);
    }

    String place(Block b, BlockPos pos) {
        if (l.getBlockState(pos.below()).isAir()) set(pos.below(), Blocks.STONE);
        TestHost.use(p, new ItemStack(b), pos.below(), Direction.UP);
        return v(pos);
    }

    String use(ItemStack stack, BlockPos pos) {
        return TestHost.use(p, stack, pos, Direction.UP) + v(pos);
    }

    String brk(BlockPos pos) {
        new ServerPlayerGameMode(p).destroyBlock(pos);
        return String.join("", l.getEntities().stream().map(e -> e instanceof ItemEntity i ? (i.getItem() + ",").replaceAll("\\w+:", "") : "").toList());
    }

    void tip(Block b, String k) {
        var t = new java.util.ArrayList<Component>();
        for (int i = 0; i < 2; i++) {
            // Shift up adds the hold hint, and shift down adds the two info lines around an empty
            // one. The flag is reset for later tests.
            Screen.shiftDown = i > 0;
            b.asItem().appendHoverText(new ItemStack(b), null, t, null);
        }
        Screen.shiftDown = false;
        assertEquals("[tooltip_information.hold, " + k + ".info_0, , " + k + ".info_1]", t.toString().replace("tooltip.alpinewhispers.", ""));
    }

    // The first letter of each property value.
    String v(BlockPos pos) {
        // Non-word characters and letters inside words are dropped, so [NORTH, true] becomes Nt.
        return l.getBlockState(pos).getValues().values().toString().replaceAll("\\B\\w|\\W", "");
    }
}
