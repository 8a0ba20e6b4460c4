// Stand-in for Minecraft's Util: only the members this mod calls.
package net.minecraft;

import java.util.function.*;

public final class Util {
    public static <T> T make(T object, Consumer<? super T> init) {
        init.accept(object);
        return object;
    }
}
