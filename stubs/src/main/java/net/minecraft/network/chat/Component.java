// Stand-in for Minecraft's Component: only the members this mod calls.
package net.minecraft.network.chat;

public interface Component {
    static MutableComponent literal(String text) { return new MutableComponent(text); }

    static MutableComponent translatable(String key, Object... args) { return new MutableComponent(key); }

    static MutableComponent empty() { return literal(""); }
}
