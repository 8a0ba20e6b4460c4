package net.valvivo.alpinewhispers.core.registry;

public class PlacerTypeRegistry {

    /**
     * The mod registers no placer types of its own yet; kept so init() calls it like its siblings.
     */
    public static void init() {
    }
}
