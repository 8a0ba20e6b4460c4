/*
 * Declares all of the mod's blocks, a block item for each, and one food item, queued in two
 * deferred registers under the mod's namespace. Every block goes through registerWithItem, which
 * queues the block and then an item of the same name that looks the block up only when the item is
 * built. The order of the fields fixes the order of entries in ITEMS, and TabRegistry walks ITEMS
 * to fill the creative tab. init() submits the block queue before the item queue.
 */
package net.valvivo.alpinewhispers.core.registry;

import java.util.function.Supplier;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.valvivo.alpinewhispers.core.block.BathtubBlock;
import net.valvivo.alpinewhispers.core.block.ChairBlock;
import net.valvivo.alpinewhispers.core.block.ConnectibleCabinetBlock;
import net.valvivo.alpinewhispers.core.block.FairyLightsBlock;
import net.valvivo.alpinewhispers.core.block.FireplaceCorniceBlock;
import net.valvivo.alpinewhispers.core.block.FrostyStairBlock;
import net.valvivo.alpinewhispers.core.block.GarlandBlock;
import net.valvivo.alpinewhispers.core.block.PrivyBlock;
import net.valvivo.alpinewhispers.core.block.SinkBlock;
import net.valvivo.alpinewhispers.core.block.SnowGlobeBlock;
import net.valvivo.alpinewhispers.core.block.StarTopperBlock;
import net.valvivo.alpinewhispers.core.block.TreeBaublesBlock;
import net.valvivo.alpinewhispers.core.config.AlpineWhispersConfig;

public class ObjectRegistry {

    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create("alpinewhispers", Registries.BLOCK);
    /**
     * Entries land here in field order, each block item right after its block's field, so the dish
     * comes last and TabRegistry lists everything in this order.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create("alpinewhispers", Registries.ITEM);

    /**
     * The four log and wood blocks copy every property of the spruce log. As RotatedPillarBlocks
     * they also take an axis from the face they are placed against. FlammableBlockRegistry gives
     * these five blocks their fire odds.
     */
    public static final RegistrySupplier<Block> AROLLA_PINE_LOG = registerWithItem("arolla_pine_log", () -> new RotatedPillarBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.SPRUCE_LOG)));
    public static final RegistrySupplier<Block> STRIPPED_AROLLA_PINE_LOG = registerWithItem("stripped_arolla_pine_log", () -> new RotatedPillarBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.SPRUCE_LOG)));
    public static final RegistrySupplier<Block> AROLLA_PINE_WOOD = registerWithItem("arolla_pine_wood", () -> new RotatedPillarBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.SPRUCE_LOG)));
    public static final RegistrySupplier<Block> STRIPPED_AROLLA_PINE_WOOD = registerWithItem("stripped_arolla_pine_wood", () -> new RotatedPillarBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.SPRUCE_LOG)));
    public static final RegistrySupplier<Block> AROLLA_PINE_LEAVES = registerWithItem("arolla_pine_leaves", () -> new LeavesBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.SPRUCE_LEAVES)));

    /**
     * noCollission lets entities pass through these plants. The two grasses are also replaceable,
     * so placing a block in their cell replaces them.
     */
    public static final RegistrySupplier<Block> SNOW_GENTIAN = registerWithItem("snow_gentian", () -> new Block(BlockBehaviour.Properties.of().noCollission()));
    public static final RegistrySupplier<Block> CHRISTMAS_ROSE = registerWithItem("christmas_rose", () -> new Block(BlockBehaviour.Properties.of().noCollission()));
    public static final RegistrySupplier<Block> HOARFROST_GRASS = registerWithItem("hoarfrost_grass", () -> new Block(BlockBehaviour.Properties.of().noCollission().replaceable()));
    public static final RegistrySupplier<Block> TALL_HOARFROST_GRASS = registerWithItem("tall_hoarfrost_grass", () -> new Block(BlockBehaviour.Properties.of().noCollission().replaceable()));
    /**
     * The light lambda ignores the state, so every state of the wreath gives light 10. Fairy
     * lights give 8 and the star topper 12.
     */
    public static final RegistrySupplier<Block> CANDLE_WREATH = registerWithItem("candle_wreath", () -> new Block(BlockBehaviour.Properties.of().noOcclusion().lightLevel(state -> 10)));
    public static final RegistrySupplier<Block> WALL_WREATH = registerWithItem("wall_wreath", () -> new Block(BlockBehaviour.Properties.of().noOcclusion().noCollission()));
    public static final RegistrySupplier<Block> GARLAND = registerWithItem("garland", () -> new GarlandBlock(BlockBehaviour.Properties.of().noOcclusion().noCollission()));
    public static final RegistrySupplier<Block> FAIRY_LIGHTS = registerWithItem("fairy_lights", () -> new FairyLightsBlock(BlockBehaviour.Properties.of().noOcclusion().noCollission().lightLevel(state -> 8)));
    public static final RegistrySupplier<Block> TREE_BAUBLES = registerWithItem("tree_baubles", () -> new TreeBaublesBlock(BlockBehaviour.Properties.of().noOcclusion().noCollission()));
    public static final RegistrySupplier<Block> STAR_TOPPER = registerWithItem("star_topper", () -> new StarTopperBlock(BlockBehaviour.Properties.of().noOcclusion().lightLevel(state -> 12)));
    /**
     * strength(0.5f) sets both hardness and blast resistance to 0.5. The furniture below uses 2.0,
     * and the cabinet uses 2.5.
     */
    public static final RegistrySupplier<Block> SNOW_GLOBE = registerWithItem("snow_globe", () -> new SnowGlobeBlock(BlockBehaviour.Properties.of().noOcclusion().strength(0.5f)));

    public static final RegistrySupplier<Block> BATHTUB = registerWithItem("bathtub", () -> new BathtubBlock(BlockBehaviour.Properties.of().noOcclusion().strength(2.0f)));
    public static final RegistrySupplier<Block> AROLLA_PINE_SINK = registerWithItem("arolla_pine_sink", () -> new SinkBlock(BlockBehaviour.Properties.of().noOcclusion().strength(2.0f)));
    public static final RegistrySupplier<Block> AROLLA_PINE_CHAIR = registerWithItem("arolla_pine_chair", () -> new ChairBlock(BlockBehaviour.Properties.of().noOcclusion().strength(2.0f)));
    /**
     * Unlike the other furniture, the cabinet keeps occlusion. It is given suppliers for the
     * barrel opening and closing sounds, plus a boolean supplier that always yields false.
     */
    public static final RegistrySupplier<Block> AROLLA_PINE_CABINET = registerWithItem("arolla_pine_cabinet", () -> new ConnectibleCabinetBlock(BlockBehaviour.Properties.of().strength(2.5f),
            () -> SoundEvents.BARREL_OPEN, () -> SoundEvents.BARREL_CLOSE, () -> false));
    public static final RegistrySupplier<Block> FIREPLACE_CORNICE = registerWithItem("fireplace_cornice", () -> new FireplaceCorniceBlock(BlockBehaviour.Properties.of().noOcclusion().strength(2.0f)));
    /**
     * The stairs take the spruce planks' default state as their base state and copy all of the
     * planks' properties.
     */
    public static final RegistrySupplier<Block> FROSTY_SPRUCE_STAIRS = registerWithItem("frosty_spruce_stairs", () -> new FrostyStairBlock(Blocks.SPRUCE_PLANKS.defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(Blocks.SPRUCE_PLANKS)));
    public static final RegistrySupplier<Block> PRIVY = registerWithItem("privy", () -> new PrivyBlock(BlockBehaviour.Properties.of().noOcclusion().strength(2.0f)));

    /**
     * The food values come from the STARTUP config, which must be applied before this item is
     * created.
     */
    public static final RegistrySupplier<Item> COOKED_REINDEER_DISH = ITEMS.register("cooked_reindeer_dish", () -> new Item(new Item.Properties()
            .food(new FoodProperties.Builder()
                    .nutrition(AlpineWhispersConfig.reindeerDishNutrition)
                    .saturationModifier((float) AlpineWhispersConfig.reindeerDishSaturation)
                    .build())));

    /**
     * Returns only the block's supplier, so the item can be reached through ITEMS alone. The item
     * lambda calls registered.get() when the item is built, not when this method runs, so queueing
     * both here in one call works.
     */
    private static RegistrySupplier<Block> registerWithItem(String name, Supplier<Block> block) {
        RegistrySupplier<Block> registered = BLOCKS.register(name, block);
        ITEMS.register(name, () -> new BlockItem(registered.get(), new Item.Properties()));
        return registered;
    }

    /**
     * Calling init() loads the class, so the static fields have queued every entry before either
     * queue is submitted.
     */
    public static void init() {
        // Blocks first, so that the block items find their blocks.
        BLOCKS.register();
        ITEMS.register();
    }
}
