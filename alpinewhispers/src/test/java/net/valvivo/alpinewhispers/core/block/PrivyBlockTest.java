/*
 * Places a privy at the origin, feeds it through clicks and loose bread, ticks the level, then
 * empties and breaks it, appending a snapshot from seen() after each stage to one log. The final
 * state is then copied into a client level, smelly and not, to collect particle counts.
 */
package net.valvivo.alpinewhispers.core.block;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayerGameMode;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.BlockHitResult;
import net.valvivo.alpinewhispers.TestHost;
import net.valvivo.alpinewhispers.core.config.AlpineWhispersConfig;
import net.valvivo.alpinewhispers.core.registry.ObjectRegistry;
import net.valvivo.foundation.overlay.BlockInfoProviders;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PrivyBlockTest {
    final BlockPos pos = BlockPos.ZERO;
    final ServerLevel level = new ServerLevel();

    @BeforeAll
    static void boot() {
        TestHost.boot();
    }

    /**
     * Comparator signal, entity count (the player included) and how many lines the block-info
     * overlay gives for the spot.
     */
    String seen() {
        return level.getBlockState(pos).getAnalogOutputSignal(level, pos) + " " + level.getEntities().size() + " "
                + BlockInfoProviders.describe(level, new BlockHitResult(pos.getCenter(), Direction.UP, pos, false)).size() + ", ";
    }

    @Test
    void takesGrindsAndGivesBackFood() {
        var player = TestHost.player(level, pos.south(), Direction.NORTH);
        TestHost.use(player, new ItemStack(ObjectRegistry.PRIVY.get()), pos, Direction.UP);
        String log = level.getBlockState(pos).getValue(PrivyBlock.FACING) + " " + seen();
        for (int n : new int[]{10, 9}) level.addFreshEntity(new ItemEntity(level, 0, 0, 0, new ItemStack(Items.BREAD, n)));
        for (var s : new ItemStack[]{new ItemStack(Items.ROTTEN_FLESH), new ItemStack(Items.STICK), ItemStack.EMPTY,
                new ItemStack(Items.BREAD, 6), new ItemStack(Items.BREAD)}) {
            level.tick();
            TestHost.use(player, s, pos, Direction.UP);
            // Logs the count left and, when seated, the seat's y. Flesh, stick and an empty hand
            // seat the player at 0.2, six bread go in whole with no seat, and one more bread is
            // kept and seats the player.
            log += s.getCount() + (player.isPassenger() ? "@" + player.getVehicle().getY() + " " : " ");
            player.stopRiding();
        }
        // After 76 more ticks the block is smelly, one sound has played and the signal is 15.
        TestHost.tick(level, 76);
        log += level.getBlockState(pos).getValue(PrivyBlock.SMELLY) + " " + level.sounds.size() + " " + seen();
        player.setShiftKeyDown(true);
        // A sneaking empty-hand click lowers the signal to 13 and adds one entity.
        TestHost.use(player, ItemStack.EMPTY, pos, Direction.UP);
        log += seen();
        new ServerPlayerGameMode(player).destroyBlock(pos);
        log += seen();
        player.setShiftKeyDown(false);
        player.setCreative(true);
        level.setBlock(pos, ObjectRegistry.PRIVY.get().defaultBlockState(), 3);
        var s = new ItemStack(Items.BREAD, 5);
        TestHost.use(player, s, pos, Direction.UP);
        log += s.getCount() + " " + seen();
        AlpineWhispersConfig.showPrivyInfo = false;
        // With the flag off the overlay gives no lines, and finally restores the flag for other
        // tests.
        try { log += seen(); } finally { AlpineWhispersConfig.showPrivyInfo = true; }
        var c = new net.minecraft.client.multiplayer.ClientLevel();
        var n = new java.util.BitSet();
        for (int i = 0; i < 80; i++, c.particles.clear()) {
            c.setBlock(pos, level.getBlockState(pos).setValue(PrivyBlock.SMELLY, i > 39), 3);
            c.animateTick(pos); n.set(c.particles.size());
        }
        // Across the 80 frames, the last 40 of them smelly, only 0 and 28 to 33 particles occur.
        assertEquals("SOUTH 0 1 1, 1@0.2 1@0.2 0@0.2 0 1@0.2 true 1 15 2 4, 13 3 2, 0 11 0, 5 1 11 2, 1 11 0, {0, 28, 29, 30, 31, 32, 33}", log + n);
    }
}
