package net.valvivo.alpinewhispers;

import java.nio.file.Path;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayerGameMode;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModLoader;
import net.valvivo.alpinewhispers.neoforge.AlpineWhispersNeoForge;
import net.valvivo.alpinewhispers.neoforge.client.AlpineWhispersNeoForgeClientMod;

/**
 * Boots the mod through the host's loader, as the example does, and acts as a player would.
 */
public final class TestHost {
    public static final Path CONFIG_DIR = Path.of("target", "test-classes", "config");

    private TestHost() {
    }

    public static ModContainer boot() {
        try {
            return ModLoader.load("alpinewhispers", CONFIG_DIR, AlpineWhispersNeoForge.class, AlpineWhispersNeoForgeClientMod.class);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A player standing in the level, looking the given way. */
    public static Player player(Level level, BlockPos at, Direction facing) {
        Player player = new Player(level);
        player.moveTo(at.getX() + 0.5, at.getY(), at.getZ() + 0.5, facing.toYRot(), 0.0F);
        level.addFreshEntity(player);
        return player;
    }

    /** Uses the stack in the main hand on a face of the block, as a right click does. */
    public static InteractionResult use(Player player, ItemStack stack, BlockPos pos, Direction face) {
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        Vec3 hit = pos.getCenter().add(face.getStepX() * 0.5, face.getStepY() * 0.5, face.getStepZ() * 0.5);
        return new ServerPlayerGameMode(player).useItemOn(player, player.level(), stack, InteractionHand.MAIN_HAND,
                new BlockHitResult(hit, face, pos, false));
    }

    public static void tick(Level level, int ticks) {
        for (int i = 0; i < ticks; i++) level.tick();
    }
}
