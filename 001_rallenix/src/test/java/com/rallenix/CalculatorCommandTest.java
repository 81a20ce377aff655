/*
 * Starts the game once through StandInHost.start with StandInServer::registerCommands, catching
 * what is written to standard error meanwhile. The tests then drive every /calculator form through
 * the shared dispatcher and check the lines sent back. Each run builds a new player at 800 70
 * -160, or none for the console, plus a class_2168 that appends each message to a list. Most
 * checks go through assertShows, which only asks that the expected lines appear somewhere in that
 * list. Every test relies on startGame having filled the static dispatcher first.
 */
package com.rallenix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.StandInHost;
import net.minecraft.class_2168;
import net.minecraft.class_2338;
import net.minecraft.class_3222;
import net.minecraft.server.StandInServer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Runs each form of /calculator as the stand-in host does: mod loaded from fabric.mod.json, command registered through the event. */
class CalculatorCommandTest {
    /**
     * The only line a console source may receive; the console test compares the whole output to a
     * list holding just this line.
     */
    private static final String REFUSAL = "[error] This command can only be used by players in-game!";

    /**
     * Everything written to System.err while the game started; read only by the entrypoint test.
     */
    private static String startLog;
    /**
     * Filled once in startGame and shared by every test, so the command is registered a single
     * time.
     */
    private static CommandDispatcher<class_2168> dispatcher;

    @BeforeAll
    static void startGame() {
        // Kept so the finally block can put it back; without that, all later error output would
        // land in the buffer.
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true, StandardCharsets.UTF_8));
        try {
            // Whatever the start prints on System.err ends up in startLog; the entrypoint test
            // expects both initialisation lines among it.
            dispatcher = StandInHost.start(StandInServer::registerCommands);
        } finally {
            System.setErr(err);
        }
        // Read after the real stream is restored, so the buffer no longer grows.
        startLog = log.toString(StandardCharsets.UTF_8);
    }

    /** Runs a command as a player standing at 800 70 -160, or at the console, and returns what it was told. */
    private static List<String> run(String command, boolean asPlayer) throws CommandSyntaxException {
        List<String> messages = new ArrayList<>();
        // A null player is the console case; a player is built afresh for each call.
        class_3222 player = asPlayer ? new class_3222(new class_2338(800, 70, -160)) : null;
        // Lines arrive in the order the command sends them, which lets other tests index into the
        // list; a parse failure throws out of execute before any line is sent.
        dispatcher.execute(command, new class_2168(player, messages::add));
        return messages;
    }

    private static void assertShows(String command, String... lines) throws CommandSyntaxException {
        List<String> messages = run(command, true);
        // containsAll ignores order and extra lines; the supplier builds the failure text, with
        // the full output, only if the check fails.
        assertTrue(messages.containsAll(List.of(lines)), () -> command + " gave " + messages);
    }

    @Test
    void loadRunsBothEntrypointsAndRegistersTheCommand() throws CommandSyntaxException {
        assertTrue(startLog.contains("IG Calculator mod initialized!"), startLog);
        assertTrue(startLog.contains("IG Calculator client initialized!"), startLog);
        // The command body's return value comes back through execute; a sink that drops every line
        // is enough here.
        assertEquals(1, dispatcher.execute("calculator", new class_2168(new class_3222(new class_2338(0, 64, 0)), line -> { })));
    }

    @Test
    void helpPageWithAndWithoutTheWord() throws CommandSyntaxException {
        List<String> help = run("calculator help", true);
        // Bare /calculator must give the very same lines, in the same order, as /calculator help.
        assertEquals(help, run("calculator", true));
        assertEquals("=== IG Calculator Help ===", help.get(0));
        assertTrue(help.contains("  /calculator craft <item> <quantity> - Crafting calculator"), help::toString);
    }

    @Test
    void expressionAndItsErrors() throws CommandSyntaxException {
        assertShows("calculator (2+3) * 4", "Calculator Result: (2+3) * 4 = 20");
        assertShows("calculator 1 / 0", "[error] Invalid expression! Division by zero");
        assertShows("calculator (2+3", "[error] Invalid expression! Mismatched parentheses");
        // Three terms joined by two operators without parentheses is expected to be refused, with
        // a pointer to help as a further line.
        assertShows("calculator 1 + 2 + 3", "[error] Invalid expression! Invalid format", "Use /calculator help for detailed help.");
    }

    @Test
    void squareCubePowerAndRoot() throws CommandSyntaxException {
        assertShows("calculator sq 5", "Square Calculation:", "5² = 25");
        // 1.5 × 1.5 × 1.5 = 3.375; whole results such as 25 and 1024 are expected with no trailing
        // .0.
        assertShows("calculator cube 1.5", "1.5³ = 3.375");
        assertShows("calculator power 2 10", "2^10 = 1024");
        assertShows("calculator sqrt 16", "√16 = 4");
        assertShows("calculator sqrt -4", "[error] Cannot calculate square root of negative number!");
    }

    @Test
    void randomStaysInItsRangeAndRefusesAMaxBelowOne() throws CommandSyntaxException {
        List<String> byDefault = run("calculator random", true);
        assertEquals("Range: 0 to 1000 (default)", byDefault.get(1));
        // The third line is "Result: n"; n must parse as an int within 0..1000 inclusive.
        int result = Integer.parseInt(byDefault.get(2).substring("Result: ".length()));
        assertTrue(result >= 0 && result <= 1000, byDefault::toString);
        List<String> upToOne = run("calculator random 1", true);
        // With a max of 1 both ends are possible, so either value passes.
        assertTrue(upToOne.get(2).equals("Result: 0") || upToOne.get(2).equals("Result: 1"), upToOne::toString);
        // Zero fails the argument's minimum of 1 during parsing, so execute throws before the
        // command body runs.
        CommandSyntaxException zero = assertThrows(CommandSyntaxException.class, () -> run("calculator random 0", true));
        assertEquals("Integer must not be less than 1, found 0", zero.getMessage());
    }

    @Test
    void stacksAndShulkerBoxes() throws CommandSyntaxException {
        // 150 = 2 × 64 + 22.
        assertShows("calculator stack 150", "Result: 2 stacks and 22 items");
        // 1800 = 28 × 64 + 8; the sb form adds a shulker line beside the plain stack count.
        assertShows("calculator stack 1800 sb", "Result: 28 stacks and 8 items", "Shulker storage: 1 shulker box and 1 stack");
    }

    @Test
    void craftHelpListsTheRecipes() throws CommandSyntaxException {
        assertShows("calculator craft help", "=== Crafting Recipes List ===",
                "Use /calculator craft <item> <quantity> to calculate materials needed", "  bread, cake, cookie, golden_apple");
    }

    @Test
    void craftUsesEachIngredientsStackSize() throws CommandSyntaxException {
        // Each ingredient is split by its own stack size: 60 milk buckets give 60 stacks, so one
        // per stack; 20 eggs give 16 + 4; 60 wheat stays under 64 as loose items. The total 180 is
        // split by 64: 2 × 64 + 52.
        assertShows("calculator craft cake 20", "Item: cake x20",
                "milk_bucket: 3 x 20 = 60 → 60 stacks and 0 items",
                "egg: 1 x 20 = 20 → 1 stacks and 4 items",
                "wheat: 3 x 20 = 60 → 0 stacks and 60 items",
                "Total items needed: 180 → 2 stacks and 52 items");
        // "planks" is no item id, so it falls back to stacks of 64.
        assertShows("calculator craft wooden_pickaxe 30", "planks: 3 x 30 = 90 → 1 stacks and 26 items");
        // An unknown item gives the error first and the recipe list second.
        List<String> unknown = run("calculator craft dirt 1", true);
        assertEquals("[error] No crafting recipe found for: dirt", unknown.get(0));
        assertTrue(unknown.get(1).startsWith("Available recipes: ") && unknown.get(1).contains("cake"), unknown::toString);
    }

    @Test
    void netherFromNumbersTildesOrThePlayer() throws CommandSyntaxException {
        // X and Z are divided by 8 and Y kept: 800 / 8 = 100, -160 / 8 = -20.
        assertShows("calculator nether 800 64 -160", "X: 100.0, Y: 64.0, Z: -20.0");
        // Each ~ takes the player's coordinate, 800 70 -160, so X and Z match the line above but Y
        // is 70.
        assertShows("calculator nether ~ ~ ~", "X: 100.0, Y: 70.0, Z: -20.0");
        // With no coordinates the player's position is used, and it is shown as whole numbers.
        assertShows("calculator nether", "Current Overworld: 800, 70, -160", "Nether: 100.0, 70, -20.0");
        assertShows("calculator nether a b c", "[error] Invalid coordinates! Use numbers or ~ for current position.");
        // Two coordinates are refused with the same text as non-numbers.
        assertShows("calculator nether 1 2", "[error] Invalid coordinates! Use numbers or ~ for current position.");
    }

    @Test
    void overworldFromNumbersTildesOrThePlayer() throws CommandSyntaxException {
        // X and Z are multiplied by 8: 100 × 8 = 800, -20 × 8 = -160.
        assertShows("calculator overworld 100 64 -20", "Nether: 100.0, 64.0, -20.0", "Overworld: 800.0, 64.0, -160.0");
        // Tildes and numbers mix: X and Z come from the player, 800 × 8 = 6400 and -160 × 8 =
        // -1280, while Y is the given 5.
        assertShows("calculator overworld ~ 5 ~", "Overworld: 6400.0, 5.0, -1280.0");
        // Without arguments the player's position is read as a nether position.
        assertShows("calculator overworld", "Current Nether: 800, 70, -160", "Overworld: 6400.0, 70, -1280.0");
        assertShows("calculator overworld 1 x 1", "[error] Invalid coordinates! Use numbers or ~ for current position.");
    }

    @Test
    void hopperTimers() throws CommandSyntaxException {
        // 10 s × 20 = 200 ticks, and 200 / 8 = 25 items.
        assertShows("calculator hoppertimer 10", "Time: 10 seconds (200 ticks)", "Items needed in hopper: 25");
        // 20 ticks is 1 s; 20 / 8 = 2.5 is expected to show as 3 items.
        assertShows("calculator hoppertimerticks 20", "Time: 20 ticks (1 seconds)", "Items needed in hopper: 3");
    }

    @Test
    void secondsAndTicks() throws CommandSyntaxException {
        // 2.5 × 20 = 50 ticks; 30 / 20 = 1.5 seconds.
        assertShows("calculator secToTicks 2.5", "2.5 seconds = 50 ticks");
        assertShows("calculator tickToSec 30", "30 ticks = 1.5 seconds");
    }

    @Test
    void areaVolumeAndDistance() throws CommandSyntaxException {
        assertShows("calculator area 3 4.5", "Area: 13.5 blocks²");
        assertShows("calculator volume 2 3 4", "Volume: 24 blocks³");
        // √(3² + 4² + 12²) = √169 = 13.
        assertShows("calculator distance 0 0 0 3 4 12", "From: (0.0, 0.0, 0.0)", "To: (3.0, 4.0, 12.0)", "Distance: 13 blocks");
        assertShows("calculator distance", "[error] Please specify target coordinates: /calculator distance <x1> <y1> <z1> <x2> <y2> <z2>");
    }

    @Test
    void beaconsForOneOrAnArea() throws CommandSyntaxException {
        // 164 matches layers of 9², 7², 5² and 3² (81 + 49 + 25 + 9), with one beacon block on
        // top.
        assertShows("calculator beacon small", "Beacon Type: Small (9x9 base)", "Beacon blocks needed: 1", "Total blocks for pyramid: 164");
        // 244 matches layers of 10×11, 8×9, 6×7 and 4×5 (110 + 72 + 42 + 20), and 6 beacon blocks
        // fill the 2×3 top.
        assertShows("calculator beacon 10x11", "Beacon blocks needed: 6", "  - 244 Iron/Gold/Diamond/Emerald/Netherite blocks");
        String invalidType = "[error] Invalid beacon type! Use '1' or 'small' for 9x9, '2' or 'large' for 10x11";
        assertShows("calculator beacon 3", invalidType);
        // Corners are inclusive, so 0..299 is 300 wide. 300 / 100 by 200 / 100 gives a 3 × 2 grid,
        // centred at X 50, 150, 250 and Z 50, 150, at the top Y of 10. 6 beacons × 6 = 36 blocks
        // and 6 × 244 = 1464; stars, glass and obsidian are 1, 5 and 3 per beacon block.
        assertShows("calculator beacon_area 0 0 0 299 10 199 large", "Area: 300x11x200 blocks",
                "Beacons needed: 6 (3x2 grid)", "Total beacon blocks: 36", "Total pyramid blocks: 1464",
                "  Beacon 1: 50, 10, 50", "  Beacon 6: 250, 10, 150",
                "  - 36 Nether Stars", "  - 180 Glass blocks", "  - 108 Obsidian blocks");
        // An unknown type gives the same text as beacon 3.
        assertShows("calculator beacon_area 0 0 0 9 9 9 medium", invalidType);
    }

    @Test
    void consoleIsRefusedEveryForm() throws CommandSyntaxException {
        // Each form's arguments parse, so execute does not throw and the command body itself must
        // answer the console.
        for (String form : List.of("", " help", " (2+3) * 4", " sq 5", " cube 2", " power 2 3", " sqrt 4", " random",
                " random 5", " stack 5", " stack 5 sb", " craft help", " craft cake 1", " nether 8 8 8", " nether",
                " overworld 1 1 1", " overworld", " hoppertimer 1", " hoppertimerticks 1", " secToTicks 1",
                " tickToSec 1", " area 1 1", " volume 1 1 1", " distance 0 0 0 1 1 1", " distance", " beacon 1",
                " beacon_area 0 0 0 1 1 1 1")) {
            // List equality checks that the refusal is sent once and nothing else is; the form
            // labels a failure.
            assertEquals(List.of(REFUSAL), run("calculator" + form, false), form);
        }
    }
}
