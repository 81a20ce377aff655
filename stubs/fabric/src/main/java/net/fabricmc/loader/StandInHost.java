// Stand-in for the Fabric loader and for the game's start-up: the part of the stand-in host that
// names no Minecraft class, shared by the start classes under stubs/intermediary and stubs/official.
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.regex.Pattern;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

public final class StandInHost {
    /** Marks a failure message, and a command the dispatcher refused, in the host's output. */
    public static final String FAILURE_MARK = "[error] ";

    /** An item id, "namespace:path" or a bare path, of the characters the game allows. */
    public static final Pattern IDENTIFIER = Pattern.compile("(?:([a-z0-9_.-]+):)?([a-z0-9_./-]+)");

    /** Vanilla maximum stack sizes of the items that the mod's recipes name as ingredients. */
    public static final Map<String, Integer> VANILLA_STACK_SIZES = vanillaStackSizes();

    private static final double[] DEFAULT_POSITION = {0, 64, 0};

    private StandInHost() {
    }

    /**
     * Starts the game as Fabric does: the "main" entrypoints of every fabric.mod.json on the class
     * path, then their "client" entrypoints. Then creates a dispatcher and hands it to
     * {@code registration}, which fires the command registration event with it.
     */
    public static <S> CommandDispatcher<S> start(Consumer<CommandDispatcher<S>> registration) {
        List<JsonObject> mods = readModFiles();
        // Fabric also runs "server" entrypoints on a dedicated server, and never "client" ones
        // there; this host runs "main" and "client" only.
        runEntrypoints(mods, "main", ModInitializer.class, ModInitializer::onInitialize);
        runEntrypoints(mods, "client", ClientModInitializer.class, ClientModInitializer::onInitializeClient);
        CommandDispatcher<S> dispatcher = new CommandDispatcher<>();
        registration.accept(dispatcher);
        return dispatcher;
    }

    /**
     * Starts the game, puts a player at the position given as arguments {@code x y z} and serves
     * standard input: a line starting with "/" is typed by the player, any other by the console.
     * {@code sources} makes the player's source for a block position, or the console's for null,
     * printing each message to the given output.
     */
    public static <S> void run(String[] args, Consumer<CommandDispatcher<S>> registration,
                               BiFunction<int[], Consumer<String>, S> sources) throws IOException {
        CommandDispatcher<S> dispatcher = start(registration);
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);
        int[] block = new int[3];
        for (int i = 0; i < block.length; i++) {
            block[i] = (int) Math.floor(i < args.length ? Double.parseDouble(args[i]) : DEFAULT_POSITION[i]);
        }
        S player = sources.apply(block, out::println);
        S console = sources.apply(null, out::println);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (line.isEmpty()) {
                continue;
            }
            boolean typedByPlayer = line.startsWith("/");
            try {
                dispatcher.execute(typedByPlayer ? line.substring(1) : line, typedByPlayer ? player : console);
            } catch (CommandSyntaxException e) {
                out.println(FAILURE_MARK + e.getMessage());
            }
        }
    }

    private static List<JsonObject> readModFiles() {
        List<JsonObject> mods = new ArrayList<>();
        try {
            for (URL file : Collections.list(StandInHost.class.getClassLoader().getResources("fabric.mod.json"))) {
                try (Reader reader = new InputStreamReader(file.openStream(), StandardCharsets.UTF_8)) {
                    mods.add(JsonParser.parseReader(reader).getAsJsonObject());
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read fabric.mod.json", e);
        }
        return mods;
    }

    private static <T> void runEntrypoints(List<JsonObject> mods, String key, Class<T> type, Consumer<T> call) {
        for (JsonObject mod : mods) {
            JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            if (entrypoints == null || !entrypoints.has(key)) {
                continue;
            }
            for (JsonElement entrypoint : entrypoints.getAsJsonArray(key)) {
                try {
                    // This takes a bare class name only. Fabric also accepts an object with an
                    // adapter and a value, and Class::member references.
                    Class<?> entrypointClass = Class.forName(entrypoint.getAsString());
                    call.accept(type.cast(entrypointClass.getDeclaredConstructor().newInstance()));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot create entrypoint " + entrypoint, e);
                }
            }
        }
    }

    private static Map<String, Integer> vanillaStackSizes() {
        Map<String, Integer> sizes = new HashMap<>();
        for (String name : ("apple book chest coal cobblestone cocoa_beans diamond feather flint furnace glass"
                + " gold_ingot hopper iron_ingot iron_nugget leather nether_star netherite_ingot oak_planks obsidian"
                + " piston quartz redstone redstone_torch sand shulker_shell slime_ball stick stone"
                + " stone_pressure_plate string sugar torch tripwire_hook wheat").split(" ")) {
            sizes.put(name, 64);
        }
        for (String name : ("diamond_axe diamond_boots diamond_chestplate diamond_helmet diamond_hoe"
                + " diamond_leggings diamond_pickaxe diamond_shovel diamond_sword bow minecart milk_bucket").split(" ")) {
            sizes.put(name, 1);
        }
        sizes.put("egg", 16);
        return Map.copyOf(sizes);
    }
}
