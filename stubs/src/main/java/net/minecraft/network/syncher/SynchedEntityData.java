// Stand-in for Minecraft's SynchedEntityData: the data an entity keeps in step with the client; nothing is synced here.
package net.minecraft.network.syncher;

public class SynchedEntityData {
    public static class Builder {
    }
}
