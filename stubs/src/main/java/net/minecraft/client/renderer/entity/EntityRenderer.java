// Stand-in for Minecraft's EntityRenderer: what draws an entity; nothing is drawn here.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.*;

public abstract class EntityRenderer<T extends Entity> {
    protected EntityRenderer(EntityRendererProvider.Context context) { }
}
