/*
 * Declares the mod's entity types and block entity types as deferred entries and hands them to the
 * game registries when init() runs. Calling init() loads the class first, so every static field
 * below has already queued its entry when register() submits each queue. Each builder lambda runs
 * later, when its registry is filled. The block entity lambdas look up their blocks through
 * ObjectRegistry, so those blocks must be registered by the time the lambdas run.
 */
package net.valvivo.alpinewhispers.core.registry;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.valvivo.alpinewhispers.core.block.entity.BathtubBlockEntity;
import net.valvivo.alpinewhispers.core.block.entity.CabinetBlockEntity;
import net.valvivo.alpinewhispers.core.block.entity.FireplaceCorniceBlockEntity;
import net.valvivo.alpinewhispers.core.block.entity.PrivyBlockEntity;
import net.valvivo.alpinewhispers.core.block.entity.SinkBlockEntity;
import net.valvivo.alpinewhispers.core.block.entity.StarTopperBlockEntity;
import net.valvivo.alpinewhispers.core.entity.AlpineSheepEntity;
import net.valvivo.alpinewhispers.core.entity.ReindeerEntity;
import net.valvivo.alpinewhispers.core.entity.SeatEntity;

public class EntityTypeRegistry {

    /**
     * Both queues use the mod's namespace, so the entry named "seat" gets the id
     * alpinewhispers:seat.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create("alpinewhispers", Registries.ENTITY_TYPE);
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES = DeferredRegister.create("alpinewhispers", Registries.BLOCK_ENTITY_TYPE);

    /**
     * Reindeer and alpine sheep use the CREATURE category, the one whose spawn lists the biome
     * test reads. The two numbers passed to sized are width and height in blocks.
     */
    public static final RegistrySupplier<EntityType<ReindeerEntity>> REINDEER_ENTITY = ENTITY_TYPES.register("reindeer",
            () -> EntityType.Builder.of(ReindeerEntity::new, MobCategory.CREATURE).sized(0.9f, 1.6f).build("reindeer"));
    public static final RegistrySupplier<EntityType<AlpineSheepEntity>> ALPINE_SHEEP_ENTITY = ENTITY_TYPES.register("alpine_sheep",
            () -> EntityType.Builder.of(AlpineSheepEntity::new, MobCategory.CREATURE).sized(0.9f, 1.3f).build("alpine_sheep"));
    /**
     * The near-zero box keeps a seat inside the one-block box that GeneralUtil.onUse searches when
     * it checks whether a block is already taken, as long as the yOffset leaves the seat within
     * that block.
     */
    public static final RegistrySupplier<EntityType<SeatEntity>> SEAT_ENTITY = ENTITY_TYPES.register("seat",
            () -> EntityType.Builder.of(SeatEntity::new, MobCategory.MISC).sized(0.001f, 0.001f).build("seat"));

    /**
     * Each block entity type is valid only for the one block passed to its builder, and the .get()
     * call needs that block to exist when the lambda runs.
     */
    public static final RegistrySupplier<BlockEntityType<StarTopperBlockEntity>> STAR_TOPPER_BLOCK_ENTITY = BLOCK_ENTITY_TYPES.register("star_topper",
            () -> BlockEntityType.Builder.of(StarTopperBlockEntity::new, ObjectRegistry.STAR_TOPPER.get()).build(null));
    public static final RegistrySupplier<BlockEntityType<BathtubBlockEntity>> BATHTUB_BLOCK_ENTITY = BLOCK_ENTITY_TYPES.register("bathtub",
            () -> BlockEntityType.Builder.of(BathtubBlockEntity::new, ObjectRegistry.BATHTUB.get()).build(null));
    public static final RegistrySupplier<BlockEntityType<SinkBlockEntity>> SINK_BLOCK_ENTITY = BLOCK_ENTITY_TYPES.register("sink",
            () -> BlockEntityType.Builder.of(SinkBlockEntity::new, ObjectRegistry.AROLLA_PINE_SINK.get()).build(null));
    public static final RegistrySupplier<BlockEntityType<CabinetBlockEntity>> CABINET_BLOCK_ENTITY = BLOCK_ENTITY_TYPES.register("cabinet",
            () -> BlockEntityType.Builder.of(CabinetBlockEntity::new, ObjectRegistry.AROLLA_PINE_CABINET.get()).build(null));
    public static final RegistrySupplier<BlockEntityType<FireplaceCorniceBlockEntity>> FIREPLACE_CORNICE_BLOCK_ENTITY = BLOCK_ENTITY_TYPES.register("fireplace_cornice",
            () -> BlockEntityType.Builder.of(FireplaceCorniceBlockEntity::new, ObjectRegistry.FIREPLACE_CORNICE.get()).build(null));
    public static final RegistrySupplier<BlockEntityType<PrivyBlockEntity>> PRIVY_BLOCK_ENTITY = BLOCK_ENTITY_TYPES.register("privy",
            () -> BlockEntityType.Builder.of(PrivyBlockEntity::new, ObjectRegistry.PRIVY.get()).build(null));

    public static void init() {
        ENTITY_TYPES.register();
        BLOCK_ENTITY_TYPES.register();
    }
}
