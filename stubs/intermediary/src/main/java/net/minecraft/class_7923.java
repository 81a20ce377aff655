// Stand-in for Minecraft's built-in registries (class_7923): just the item registry this mod reads, so it can run without the game.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.loader.StandInHost;

public class class_7923 {
    /** The item registry, holding the vanilla items that the mod's recipes name. */
    public static final class_7923 field_41178 = new class_7923();

    private final Map<class_2960, class_1792> items = new HashMap<>();

    /**
     * This holds only the listed items; the game registers every item.
     */
    private class_7923() {
        StandInHost.VANILLA_STACK_SIZES.forEach((name, size) -> items.put(new class_2960("minecraft", name), new class_1792(size)));
    }

    /** The item under this id, or null. */
    public class_1792 method_63535(class_2960 id) {
        return items.get(id);
    }
}
