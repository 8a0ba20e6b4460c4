package net.valvivo.alpinewhispers.core.util;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.valvivo.alpinewhispers.core.entity.SeatEntity;
import net.valvivo.alpinewhispers.core.registry.EntityTypeRegistry;

public class GeneralUtil {

    /**
     * Which sides of a block in a line have a connected neighbour.
     */
    public enum LineConnectingType implements StringRepresentable {
        NONE, LEFT, RIGHT, MIDDLE;

        @Override
        public String getSerializedName() {
            return name().toLowerCase();
        }
    }

    public static final EnumProperty<LineConnectingType> LINE_CONNECTING_TYPE = EnumProperty.create("type", LineConnectingType.class);

    /**
     * Turns the shape about the block's vertical centre line, a quarter turn clockwise for each step
     * from one horizontal direction to the other.
     */
    public static VoxelShape rotateShape(Direction from, Direction to, VoxelShape shape) {
        VoxelShape[] buffer = {shape, Shapes.empty()};
        int times = Math.floorMod(to.get2DDataValue() - from.get2DDataValue(), 4);
        for (int i = 0; i < times; i++) {
            buffer[0].forAllBoxes((minX, minY, minZ, maxX, maxY, maxZ) ->
                    buffer[1] = Shapes.or(buffer[1], Shapes.box(1 - maxZ, minY, minX, 1 - minZ, maxY, maxX)));
            buffer[0] = buffer[1];
            buffer[1] = Shapes.empty();
        }
        return buffer[0];
    }

    /**
     * Seats the player on the clicked block. The seat sits at the block centre, raised by yOffset,
     * and is only spawned on the server. A taken seat or a player who already rides passes.
     */
    public static ItemInteractionResult onUse(Level level, Player player, InteractionHand hand, BlockHitResult hit, double yOffset) {
        BlockPos pos = hit.getBlockPos();
        if (player.isPassenger() || !level.getEntitiesOfClass(SeatEntity.class, new AABB(pos)).isEmpty()) {
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        }
        if (!level.isClientSide) {
            SeatEntity seat = new SeatEntity(EntityTypeRegistry.SEAT_ENTITY.get(), level);
            seat.setPos(pos.getX() + 0.5, pos.getY() + 0.5 + yOffset, pos.getZ() + 0.5);
            level.addFreshEntity(seat);
            player.startRiding(seat);
        }
        return ItemInteractionResult.sidedSuccess(level.isClientSide);
    }
}
