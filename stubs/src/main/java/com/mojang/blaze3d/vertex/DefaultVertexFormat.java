// Stand-in for blaze3d's DefaultVertexFormat: the formats of the render types this mod draws into.
package com.mojang.blaze3d.vertex;

import java.util.*;

public class DefaultVertexFormat {
    public static final VertexFormat BLOCK = new VertexFormat(List.of("Position", "Color", "UV0", "UV2", "Normal"));
    public static final VertexFormat NEW_ENTITY = new VertexFormat(List.of("Position", "Color", "UV0", "UV1", "UV2", "Normal"));
    public static final VertexFormat POSITION_COLOR = new VertexFormat(List.of("Position", "Color"));
}
