/*
 * Builds the block-info overlay for a privy from its block entity: a grinding status with the
 * remaining item count, an icon section of the stored stacks, and one or two grey hint lines.
 * Nothing is shown unless the config flag is on and the position holds a privy block entity.
 */
package net.valvivo.alpinewhispers.client.overlay;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.valvivo.alpinewhispers.core.block.entity.PrivyBlockEntity;
import net.valvivo.alpinewhispers.core.config.AlpineWhispersConfig;
import net.valvivo.foundation.overlay.BlockInfoProvider;
import net.valvivo.foundation.overlay.InfoSection;

import org.jetbrains.annotations.Nullable;

public class PrivyInfoProvider implements BlockInfoProvider {
    @Override
    public List<InfoSection> describe(Level level, BlockPos pos, BlockState state, @Nullable BlockHitResult hit) {
        // The empty list means no sections at all, for both a disabled config flag and any block
        // whose entity is not a privy.
        if (!AlpineWhispersConfig.showPrivyInfo || !(level.getBlockEntity(pos) instanceof PrivyBlockEntity privy)) return List.of();

        List<InfoSection> sections = new ArrayList<>();
        int processing = privy.getProcessingCount();
        if (processing > 0) {
            sections.add(InfoSection.lines(
                    Component.translatable("hud.alpinewhispers.privy.grinding").withStyle(ChatFormatting.YELLOW),
                    List.of(Component.translatable("hud.alpinewhispers.privy.items_left", processing)
                            .withStyle(ChatFormatting.GRAY))));
        }
        List<ItemStack> contents = privy.getContents();
        // Contents are fetched once and reused, so the icon section and the take hint below appear
        // together or not at all.
        if (!contents.isEmpty()) {
            sections.add(InfoSection.icons(Component.translatable("hud.alpinewhispers.privy.in_privy"), contents, 6).withDecorations());
        }
        // This hint is added unconditionally, so an idle, empty privy still yields one section.
        sections.add(InfoSection.title(Component.translatable("hud.alpinewhispers.privy.hint").withStyle(ChatFormatting.GRAY)));
        if (!contents.isEmpty()) {
            sections.add(InfoSection.title(Component.translatable("hud.alpinewhispers.privy.hint_take").withStyle(ChatFormatting.GRAY)));
        }
        return sections;
    }
}
