// Stand-in for blaze3d's VertexFormat: the names of its elements, and the primitive mode.
package com.mojang.blaze3d.vertex;

import java.util.*;

public class VertexFormat {
    private final List<String> names;

    public VertexFormat(List<String> names) {
        this.names = names;
    }

    public List<String> getElementAttributeNames() {
        return names;
    }

    public enum Mode {
        QUADS
    }
}
