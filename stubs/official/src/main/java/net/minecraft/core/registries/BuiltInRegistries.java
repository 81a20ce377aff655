// Stand-in for Minecraft's BuiltInRegistries: just the item registry this mod reads, so it can run without the game.
package net.minecraft.core.registries;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.fabricmc.loader.StandInHost;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

public class BuiltInRegistries {
    /** The item registry, holding the vanilla items that the mod's recipes name. */
    public static final BuiltInRegistries ITEM = new BuiltInRegistries();

    private final Map<Identifier, Item> items = new HashMap<>();

    /**
     * This holds only the listed items; the game registers every item.
     */
    private BuiltInRegistries() {
        StandInHost.VANILLA_STACK_SIZES.forEach((name, size) -> items.put(new Identifier("minecraft", name), new Item(size)));
    }

    /** The item under this id, if there is one. */
    public Optional<Item> getOptional(Identifier id) {
        return Optional.ofNullable(items.get(id));
    }
}
