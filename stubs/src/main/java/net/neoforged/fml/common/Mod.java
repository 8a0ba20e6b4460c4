// Stand-in for FML's Mod annotation: marks a mod's entry class and the sides it loads on.
package net.neoforged.fml.common;

import java.lang.annotation.*;

import net.neoforged.api.distmarker.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Mod {
    String value();

    Dist[] dist() default {Dist.CLIENT, Dist.DEDICATED_SERVER};
}
