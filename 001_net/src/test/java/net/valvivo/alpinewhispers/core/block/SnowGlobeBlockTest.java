package net.valvivo.alpinewhispers.core.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.valvivo.alpinewhispers.TestHost;
import net.valvivo.alpinewhispers.core.registry.ObjectRegistry;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SnowGlobeBlockTest {
    @BeforeAll
    static void boot() {
        TestHost.boot();
    }

    @Test
    void clicksChargeTheGlobeAndScheduledTicksDrainIt() {
        ServerLevel level = new ServerLevel();
        BlockPos floor = new BlockPos(0, 64, 0);
        level.setBlock(floor, Blocks.STONE.defaultBlockState(), 3);
        Player player = TestHost.player(level, new BlockPos(0, 65, 3), Direction.NORTH);

        TestHost.use(player, new ItemStack(ObjectRegistry.SNOW_GLOBE.get()), floor, Direction.UP);
        BlockPos globe = floor.above();
        assertEquals(Direction.SOUTH, level.getBlockState(globe).getValue(SnowGlobeBlock.FACING));

        int[] powers = new int[5];
        for (int i = 0; i < 5; i++) {
            assertEquals(InteractionResult.CONSUME, TestHost.use(player, ItemStack.EMPTY, globe, Direction.UP));
            powers[i] = level.getBlockState(globe).getValue(SnowGlobeBlock.POWER);
        }
        assertEquals("[5, 10, 15, 15, 15]", java.util.Arrays.toString(powers));
        assertTrue(level.getBlockState(globe).isSignalSource());

        // The first click's tick is already waiting, so the later clicks schedule none: 4 ticks to
        // 14, then 10 apart down to 10 and 4 apart down to 0.
        TestHost.tick(level, 4);
        assertEquals(14, level.getBlockState(globe).getValue(SnowGlobeBlock.POWER));
        TestHost.tick(level, 79);
        assertEquals(1, level.getBlockState(globe).getValue(SnowGlobeBlock.POWER));
        TestHost.tick(level, 1);
        assertEquals(0, level.getBlockState(globe).getValue(SnowGlobeBlock.POWER));
        assertTrue(level.getBlockTicks().isEmpty());
    }
}
