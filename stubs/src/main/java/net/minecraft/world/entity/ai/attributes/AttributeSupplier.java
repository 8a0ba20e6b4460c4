// Stand-in for Minecraft's AttributeSupplier: the attributes a living entity is made with; none are read here.
package net.minecraft.world.entity.ai.attributes;

public class AttributeSupplier {
    public static class Builder {
        public AttributeSupplier build() { return new AttributeSupplier(); }
    }
}
