/*
 * Registers a Brigadier command tree rooted at the literal calculator and answers each subcommand
 * by sending formatted text lines back to the invoking source. Every handler checks
 * source.method_43737 and, when it reports false, sends the players-only error and returns 0; a
 * successful run returns 1. Free-form arithmetic flows from execute through calculateExpression,
 * which collapses bracketed groups one at a time, to calculateSimpleExpression and then
 * formatResult. Shared static state is the two regex patterns, one Random, and CRAFTING_RECIPES,
 * which the static initializer fills once and executeCraftRecipe and its not-found reply only
 * read.
 */
package com.rallenix;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_7923;

/**
 * Every member is static and only register is public; the handlers are reached solely through the
 * method references and the lambda that register attaches to the command tree.
 */
public class CalculatorCommand {

    /**
     * Accepts exactly one binary operation between two numbers, anchored at both ends. Each
     * operand may carry a leading minus and a fractional part, but a decimal point needs digits on
     * both sides, so 5. and .5 are rejected. Spaces are allowed only around the operator. Example:
     * 3 * -2 yields groups 3, * and -2, while 3--2 yields 3, - and -2 because the first minus is
     * taken as the operator. Chains such as 1+2+3 do not match.
     */
    private static final Pattern MATH_PATTERN = Pattern.compile(
            "^(-?\\d+(?:\\.\\d+)?)\\s*([+\\-*/])\\s*(-?\\d+(?:\\.\\d+)?)$"
    );

    /**
     * Finds an innermost bracketed group: the content may not contain another bracket, so in
     * ((1+2)*3) the first find is (1+2). The content needs at least one character, so () never
     * matches.
     */
    private static final Pattern PARENTHESES_PATTERN = Pattern.compile("\\(([^()]+)\\)");
    /**
     * One generator serves both random handlers; it is built with the default constructor, so
     * draws differ from run to run.
     */
    private static final Random RANDOM = new Random();

    // Crafting recipes database
    private static final Map<String, Map<String, Integer>> CRAFTING_RECIPES = new HashMap<>();

    static {
        // Runs once at class initialization, before register or any handler can read the map. Each
        // recipe maps an ingredient name to the count needed for one crafted item; since every
        // helper uses put, a name registered by a later helper would replace an earlier entry, so
        // the call order matters only if a key repeats.
        initializeBasicRecipes();
        initializeToolRecipes();
        initializeArmorRecipes();
        initializeRedstoneRecipes();
        initializeTransportationRecipes();
        initializeDecorativeRecipes();
        initializeFoodRecipes();
        initializeMiscRecipes();
    }

    /**
     * Keys are plain strings: executeCraftRecipe prints them and passes them to getItemStackSize,
     * and uses 64 whenever that lookup cannot resolve the name.
     */
    private static void initializeBasicRecipes() {
        Map<String, Integer> chest = new HashMap<>();
        chest.put("oak_planks", 8);
        CRAFTING_RECIPES.put("chest", chest);

        Map<String, Integer> stick = new HashMap<>();
        stick.put("oak_planks", 2);
        CRAFTING_RECIPES.put("stick", stick);

        Map<String, Integer> craftingTable = new HashMap<>();
        craftingTable.put("oak_planks", 4);
        CRAFTING_RECIPES.put("crafting_table", craftingTable);

        Map<String, Integer> furnace = new HashMap<>();
        furnace.put("cobblestone", 8);
        CRAFTING_RECIPES.put("furnace", furnace);
    }

    private static void initializeToolRecipes() {
        // Wooden Tools
        Map<String, Integer> woodenPickaxe = new HashMap<>();
        // Ingredient names such as planks and stick need no recipe of their own;
        // executeCraftRecipe never expands an ingredient further, it only multiplies the listed
        // count by the requested quantity. Example: wooden_pickaxe x4 gives planks 12 and stick 8.
        woodenPickaxe.put("planks", 3);
        woodenPickaxe.put("stick", 2);
        CRAFTING_RECIPES.put("wooden_pickaxe", woodenPickaxe);

        Map<String, Integer> woodenAxe = new HashMap<>();
        woodenAxe.put("planks", 3);
        woodenAxe.put("stick", 2);
        CRAFTING_RECIPES.put("wooden_axe", woodenAxe);

        Map<String, Integer> woodenShovel = new HashMap<>();
        woodenShovel.put("planks", 1);
        woodenShovel.put("stick", 2);
        CRAFTING_RECIPES.put("wooden_shovel", woodenShovel);

        Map<String, Integer> woodenHoe = new HashMap<>();
        woodenHoe.put("planks", 2);
        woodenHoe.put("stick", 2);
        CRAFTING_RECIPES.put("wooden_hoe", woodenHoe);

        Map<String, Integer> woodenSword = new HashMap<>();
        woodenSword.put("planks", 2);
        woodenSword.put("stick", 1);
        CRAFTING_RECIPES.put("wooden_sword", woodenSword);

        // Stone Tools
        Map<String, Integer> stonePickaxe = new HashMap<>();
        stonePickaxe.put("cobblestone", 3);
        stonePickaxe.put("stick", 2);
        CRAFTING_RECIPES.put("stone_pickaxe", stonePickaxe);

        Map<String, Integer> stoneAxe = new HashMap<>();
        stoneAxe.put("cobblestone", 3);
        stoneAxe.put("stick", 2);
        CRAFTING_RECIPES.put("stone_axe", stoneAxe);

        Map<String, Integer> stoneShovel = new HashMap<>();
        stoneShovel.put("cobblestone", 1);
        stoneShovel.put("stick", 2);
        CRAFTING_RECIPES.put("stone_shovel", stoneShovel);

        Map<String, Integer> stoneHoe = new HashMap<>();
        stoneHoe.put("cobblestone", 2);
        stoneHoe.put("stick", 2);
        CRAFTING_RECIPES.put("stone_hoe", stoneHoe);

        Map<String, Integer> stoneSword = new HashMap<>();
        stoneSword.put("cobblestone", 2);
        stoneSword.put("stick", 1);
        CRAFTING_RECIPES.put("stone_sword", stoneSword);

        // Iron Tools
        Map<String, Integer> ironPickaxe = new HashMap<>();
        ironPickaxe.put("iron_ingot", 3);
        ironPickaxe.put("stick", 2);
        CRAFTING_RECIPES.put("iron_pickaxe", ironPickaxe);

        Map<String, Integer> ironAxe = new HashMap<>();
        ironAxe.put("iron_ingot", 3);
        ironAxe.put("stick", 2);
        CRAFTING_RECIPES.put("iron_axe", ironAxe);

        Map<String, Integer> ironShovel = new HashMap<>();
        ironShovel.put("iron_ingot", 1);
        ironShovel.put("stick", 2);
        CRAFTING_RECIPES.put("iron_shovel", ironShovel);

        Map<String, Integer> ironHoe = new HashMap<>();
        ironHoe.put("iron_ingot", 2);
        ironHoe.put("stick", 2);
        CRAFTING_RECIPES.put("iron_hoe", ironHoe);

        Map<String, Integer> ironSword = new HashMap<>();
        ironSword.put("iron_ingot", 2);
        ironSword.put("stick", 1);
        CRAFTING_RECIPES.put("iron_sword", ironSword);

        // Golden Tools
        Map<String, Integer> goldenPickaxe = new HashMap<>();
        goldenPickaxe.put("gold_ingot", 3);
        goldenPickaxe.put("stick", 2);
        CRAFTING_RECIPES.put("golden_pickaxe", goldenPickaxe);

        Map<String, Integer> goldenAxe = new HashMap<>();
        goldenAxe.put("gold_ingot", 3);
        goldenAxe.put("stick", 2);
        CRAFTING_RECIPES.put("golden_axe", goldenAxe);

        Map<String, Integer> goldenShovel = new HashMap<>();
        goldenShovel.put("gold_ingot", 1);
        goldenShovel.put("stick", 2);
        CRAFTING_RECIPES.put("golden_shovel", goldenShovel);

        Map<String, Integer> goldenHoe = new HashMap<>();
        goldenHoe.put("gold_ingot", 2);
        goldenHoe.put("stick", 2);
        CRAFTING_RECIPES.put("golden_hoe", goldenHoe);

        Map<String, Integer> goldenSword = new HashMap<>();
        goldenSword.put("gold_ingot", 2);
        goldenSword.put("stick", 1);
        CRAFTING_RECIPES.put("golden_sword", goldenSword);

        // Diamond Tools
        Map<String, Integer> diamondPickaxe = new HashMap<>();
        diamondPickaxe.put("diamond", 3);
        diamondPickaxe.put("stick", 2);
        CRAFTING_RECIPES.put("diamond_pickaxe", diamondPickaxe);

        Map<String, Integer> diamondAxe = new HashMap<>();
        diamondAxe.put("diamond", 3);
        diamondAxe.put("stick", 2);
        CRAFTING_RECIPES.put("diamond_axe", diamondAxe);

        Map<String, Integer> diamondShovel = new HashMap<>();
        diamondShovel.put("diamond", 1);
        diamondShovel.put("stick", 2);
        CRAFTING_RECIPES.put("diamond_shovel", diamondShovel);

        Map<String, Integer> diamondHoe = new HashMap<>();
        diamondHoe.put("diamond", 2);
        diamondHoe.put("stick", 2);
        CRAFTING_RECIPES.put("diamond_hoe", diamondHoe);

        Map<String, Integer> diamondSword = new HashMap<>();
        diamondSword.put("diamond", 2);
        diamondSword.put("stick", 1);
        CRAFTING_RECIPES.put("diamond_sword", diamondSword);

        // Netherite Tools
        Map<String, Integer> netheritePickaxe = new HashMap<>();
        // Netherite entries list the finished diamond item as a single ingredient;
        // executeCraftRecipe reports diamond_pickaxe 1 per pickaxe and does not follow it into the
        // diamond_pickaxe entry to reach diamonds and sticks.
        netheritePickaxe.put("diamond_pickaxe", 1);
        netheritePickaxe.put("netherite_ingot", 1);
        CRAFTING_RECIPES.put("netherite_pickaxe", netheritePickaxe);

        Map<String, Integer> netheriteAxe = new HashMap<>();
        netheriteAxe.put("diamond_axe", 1);
        netheriteAxe.put("netherite_ingot", 1);
        CRAFTING_RECIPES.put("netherite_axe", netheriteAxe);

        Map<String, Integer> netheriteShovel = new HashMap<>();
        netheriteShovel.put("diamond_shovel", 1);
        netheriteShovel.put("netherite_ingot", 1);
        CRAFTING_RECIPES.put("netherite_shovel", netheriteShovel);

        Map<String, Integer> netheriteHoe = new HashMap<>();
        netheriteHoe.put("diamond_hoe", 1);
        netheriteHoe.put("netherite_ingot", 1);
        CRAFTING_RECIPES.put("netherite_hoe", netheriteHoe);

        Map<String, Integer> netheriteSword = new HashMap<>();
        netheriteSword.put("diamond_sword", 1);
        netheriteSword.put("netherite_ingot", 1);
        CRAFTING_RECIPES.put("netherite_sword", netheriteSword);
    }

    /**
     * Apart from the netherite pieces, which pair the diamond piece with one netherite_ingot, each
     * armor entry holds a single ingredient, so its ingredient line and the grand total show the
     * same count. Example: iron_chestplate x3 gives iron_ingot 24.
     */
    private static void initializeArmorRecipes() {
        // Leather Armor
        Map<String, Integer> leatherHelmet = new HashMap<>();
        leatherHelmet.put("leather", 5);
        CRAFTING_RECIPES.put("leather_helmet", leatherHelmet);

        Map<String, Integer> leatherChestplate = new HashMap<>();
        leatherChestplate.put("leather", 8);
        CRAFTING_RECIPES.put("leather_chestplate", leatherChestplate);

        Map<String, Integer> leatherLeggings = new HashMap<>();
        leatherLeggings.put("leather", 7);
        CRAFTING_RECIPES.put("leather_leggings", leatherLeggings);

        Map<String, Integer> leatherBoots = new HashMap<>();
        leatherBoots.put("leather", 4);
        CRAFTING_RECIPES.put("leather_boots", leatherBoots);

        // Iron Armor
        Map<String, Integer> ironHelmet = new HashMap<>();
        ironHelmet.put("iron_ingot", 5);
        CRAFTING_RECIPES.put("iron_helmet", ironHelmet);

        Map<String, Integer> ironChestplate = new HashMap<>();
        ironChestplate.put("iron_ingot", 8);
        CRAFTING_RECIPES.put("iron_chestplate", ironChestplate);

        Map<String, Integer> ironLeggings = new HashMap<>();
        ironLeggings.put("iron_ingot", 7);
        CRAFTING_RECIPES.put("iron_leggings", ironLeggings);

        Map<String, Integer> ironBoots = new HashMap<>();
        ironBoots.put("iron_ingot", 4);
        CRAFTING_RECIPES.put("iron_boots", ironBoots);

        // Golden Armor
        Map<String, Integer> goldenHelmet = new HashMap<>();
        goldenHelmet.put("gold_ingot", 5);
        CRAFTING_RECIPES.put("golden_helmet", goldenHelmet);

        Map<String, Integer> goldenChestplate = new HashMap<>();
        goldenChestplate.put("gold_ingot", 8);
        CRAFTING_RECIPES.put("golden_chestplate", goldenChestplate);

        Map<String, Integer> goldenLeggings = new HashMap<>();
        goldenLeggings.put("gold_ingot", 7);
        CRAFTING_RECIPES.put("golden_leggings", goldenLeggings);

        Map<String, Integer> goldenBoots = new HashMap<>();
        goldenBoots.put("gold_ingot", 4);
        CRAFTING_RECIPES.put("golden_boots", goldenBoots);

        // Diamond Armor
        Map<String, Integer> diamondHelmet = new HashMap<>();
        diamondHelmet.put("diamond", 5);
        CRAFTING_RECIPES.put("diamond_helmet", diamondHelmet);

        Map<String, Integer> diamondChestplate = new HashMap<>();
        diamondChestplate.put("diamond", 8);
        CRAFTING_RECIPES.put("diamond_chestplate", diamondChestplate);

        Map<String, Integer> diamondLeggings = new HashMap<>();
        diamondLeggings.put("diamond", 7);
        CRAFTING_RECIPES.put("diamond_leggings", diamondLeggings);

        Map<String, Integer> diamondBoots = new HashMap<>();
        diamondBoots.put("diamond", 4);
        CRAFTING_RECIPES.put("diamond_boots", diamondBoots);

        // Netherite Armor
        Map<String, Integer> netheriteHelmet = new HashMap<>();
        netheriteHelmet.put("diamond_helmet", 1);
        netheriteHelmet.put("netherite_ingot", 1);
        CRAFTING_RECIPES.put("netherite_helmet", netheriteHelmet);

        Map<String, Integer> netheriteChestplate = new HashMap<>();
        netheriteChestplate.put("diamond_chestplate", 1);
        netheriteChestplate.put("netherite_ingot", 1);
        CRAFTING_RECIPES.put("netherite_chestplate", netheriteChestplate);

        Map<String, Integer> netheriteLeggings = new HashMap<>();
        netheriteLeggings.put("diamond_leggings", 1);
        netheriteLeggings.put("netherite_ingot", 1);
        CRAFTING_RECIPES.put("netherite_leggings", netheriteLeggings);

        Map<String, Integer> netheriteBoots = new HashMap<>();
        netheriteBoots.put("diamond_boots", 1);
        netheriteBoots.put("netherite_ingot", 1);
        CRAFTING_RECIPES.put("netherite_boots", netheriteBoots);
    }

    /**
     * Several redstone entries name other recipe outputs as ingredients (redstone_torch in
     * repeater and comparator, chest in hopper, bow in dispenser); these are counted as finished
     * items, not broken down.
     */
    private static void initializeRedstoneRecipes() {
        // Pistons
        Map<String, Integer> piston = new HashMap<>();
        piston.put("cobblestone", 4);
        piston.put("iron_ingot", 1);
        piston.put("redstone", 1);
        piston.put("planks", 3);
        CRAFTING_RECIPES.put("piston", piston);

        Map<String, Integer> stickyPiston = new HashMap<>();
        stickyPiston.put("piston", 1);
        stickyPiston.put("slime_ball", 1);
        CRAFTING_RECIPES.put("sticky_piston", stickyPiston);

        // Redstone Components
        Map<String, Integer> repeater = new HashMap<>();
        repeater.put("redstone", 1);
        repeater.put("redstone_torch", 2);
        repeater.put("stone", 3);
        CRAFTING_RECIPES.put("repeater", repeater);

        Map<String, Integer> comparator = new HashMap<>();
        comparator.put("redstone_torch", 3);
        comparator.put("quartz", 1);
        comparator.put("stone", 3);
        CRAFTING_RECIPES.put("comparator", comparator);

        Map<String, Integer> redstoneTorch = new HashMap<>();
        redstoneTorch.put("redstone", 1);
        redstoneTorch.put("stick", 1);
        CRAFTING_RECIPES.put("redstone_torch", redstoneTorch);

        Map<String, Integer> lever = new HashMap<>();
        lever.put("cobblestone", 1);
        lever.put("stick", 1);
        CRAFTING_RECIPES.put("lever", lever);

        Map<String, Integer> observer = new HashMap<>();
        observer.put("cobblestone", 6);
        observer.put("redstone", 1);
        observer.put("quartz", 1);
        CRAFTING_RECIPES.put("observer", observer);

        Map<String, Integer> hopper = new HashMap<>();
        hopper.put("iron_ingot", 5);
        hopper.put("chest", 1);
        CRAFTING_RECIPES.put("hopper", hopper);

        Map<String, Integer> dropper = new HashMap<>();
        dropper.put("cobblestone", 7);
        dropper.put("redstone", 1);
        CRAFTING_RECIPES.put("dropper", dropper);

        Map<String, Integer> dispenser = new HashMap<>();
        dispenser.put("cobblestone", 7);
        dispenser.put("redstone", 1);
        dispenser.put("bow", 1);
        CRAFTING_RECIPES.put("dispenser", dispenser);
    }

    private static void initializeTransportationRecipes() {
        // Minecarts
        Map<String, Integer> minecart = new HashMap<>();
        minecart.put("iron_ingot", 5);
        CRAFTING_RECIPES.put("minecart", minecart);

        Map<String, Integer> chestMinecart = new HashMap<>();
        // Minecart variants take a finished minecart plus the named block; chest_minecart x2 lists
        // minecart 2 and chest 2, for a grand total of 4.
        chestMinecart.put("minecart", 1);
        chestMinecart.put("chest", 1);
        CRAFTING_RECIPES.put("chest_minecart", chestMinecart);

        Map<String, Integer> furnaceMinecart = new HashMap<>();
        furnaceMinecart.put("minecart", 1);
        furnaceMinecart.put("furnace", 1);
        CRAFTING_RECIPES.put("furnace_minecart", furnaceMinecart);

        Map<String, Integer> hopperMinecart = new HashMap<>();
        hopperMinecart.put("minecart", 1);
        hopperMinecart.put("hopper", 1);
        CRAFTING_RECIPES.put("hopper_minecart", hopperMinecart);

        // Rails
        Map<String, Integer> rail = new HashMap<>();
        rail.put("iron_ingot", 6);
        rail.put("stick", 1);
        CRAFTING_RECIPES.put("rail", rail);

        Map<String, Integer> poweredRail = new HashMap<>();
        poweredRail.put("gold_ingot", 6);
        poweredRail.put("stick", 1);
        poweredRail.put("redstone", 1);
        CRAFTING_RECIPES.put("powered_rail", poweredRail);

        Map<String, Integer> detectorRail = new HashMap<>();
        detectorRail.put("iron_ingot", 6);
        detectorRail.put("stone_pressure_plate", 1);
        detectorRail.put("redstone", 1);
        CRAFTING_RECIPES.put("detector_rail", detectorRail);

        Map<String, Integer> activatorRail = new HashMap<>();
        activatorRail.put("iron_ingot", 6);
        activatorRail.put("stick", 1);
        activatorRail.put("redstone_torch", 1);
        CRAFTING_RECIPES.put("activator_rail", activatorRail);

        // Boats
        Map<String, Integer> boat = new HashMap<>();
        boat.put("oak_planks", 5);
        CRAFTING_RECIPES.put("oak_boat", boat);
    }

    private static void initializeDecorativeRecipes() {
        // Glass blocks
        Map<String, Integer> glass = new HashMap<>();
        glass.put("sand", 1);
        CRAFTING_RECIPES.put("glass", glass);

        Map<String, Integer> glassPane = new HashMap<>();
        // Although glass has its own entry made from sand, glass_pane x8 reports glass 48 and
        // never sand, because ingredients are not expanded.
        glassPane.put("glass", 6);
        CRAFTING_RECIPES.put("glass_pane", glassPane);

        // Bookshelf
        Map<String, Integer> bookshelf = new HashMap<>();
        bookshelf.put("planks", 6);
        bookshelf.put("book", 3);
        CRAFTING_RECIPES.put("bookshelf", bookshelf);

        // Lighting
        Map<String, Integer> lantern = new HashMap<>();
        lantern.put("iron_nugget", 8);
        lantern.put("torch", 1);
        CRAFTING_RECIPES.put("lantern", lantern);

        Map<String, Integer> torch = new HashMap<>();
        torch.put("coal", 1);
        torch.put("stick", 1);
        CRAFTING_RECIPES.put("torch", torch);
    }

    /**
     * Worked example: cake x2 gives milk_bucket 6, sugar 4, wheat 6 and egg 2, a grand total of
     * 18, shown as 0 stacks and 18 items.
     */
    private static void initializeFoodRecipes() {
        Map<String, Integer> bread = new HashMap<>();
        bread.put("wheat", 3);
        CRAFTING_RECIPES.put("bread", bread);

        Map<String, Integer> cake = new HashMap<>();
        cake.put("milk_bucket", 3);
        cake.put("sugar", 2);
        cake.put("wheat", 3);
        cake.put("egg", 1);
        CRAFTING_RECIPES.put("cake", cake);

        Map<String, Integer> cookie = new HashMap<>();
        cookie.put("wheat", 2);
        cookie.put("cocoa_beans", 1);
        CRAFTING_RECIPES.put("cookie", cookie);

        Map<String, Integer> goldenApple = new HashMap<>();
        goldenApple.put("apple", 1);
        goldenApple.put("gold_ingot", 8);
        CRAFTING_RECIPES.put("golden_apple", goldenApple);
    }

    private static void initializeMiscRecipes() {
        // Storage
        Map<String, Integer> barrel = new HashMap<>();
        barrel.put("planks", 6);
        barrel.put("wooden_slab", 2);
        CRAFTING_RECIPES.put("barrel", barrel);

        Map<String, Integer> shulkerBox = new HashMap<>();
        shulkerBox.put("shulker_shell", 2);
        shulkerBox.put("chest", 1);
        CRAFTING_RECIPES.put("shulker_box", shulkerBox);

        // Beacon and other important items
        Map<String, Integer> beacon = new HashMap<>();
        // These counts of 5 glass, 3 obsidian and 1 nether_star match the literals that
        // executeBeaconArea multiplies by, but that method does not read this map, so changing one
        // leaves the other as it is.
        beacon.put("glass", 5);
        beacon.put("obsidian", 3);
        beacon.put("nether_star", 1);
        CRAFTING_RECIPES.put("beacon", beacon);

        Map<String, Integer> enderChest = new HashMap<>();
        enderChest.put("obsidian", 8);
        enderChest.put("eye_of_ender", 1);
        CRAFTING_RECIPES.put("ender_chest", enderChest);

        // Bows and Crossbows
        Map<String, Integer> bow = new HashMap<>();
        bow.put("stick", 3);
        bow.put("string", 3);
        CRAFTING_RECIPES.put("bow", bow);

        Map<String, Integer> crossbow = new HashMap<>();
        crossbow.put("stick", 3);
        crossbow.put("string", 2);
        crossbow.put("iron_ingot", 1);
        crossbow.put("tripwire_hook", 1);
        CRAFTING_RECIPES.put("crossbow", crossbow);

        Map<String, Integer> shield = new HashMap<>();
        shield.put("planks", 6);
        shield.put("iron_ingot", 1);
        CRAFTING_RECIPES.put("shield", shield);

        // Arrows
        Map<String, Integer> arrow = new HashMap<>();
        arrow.put("flint", 1);
        arrow.put("stick", 1);
        arrow.put("feather", 1);
        CRAFTING_RECIPES.put("arrow", arrow);
    }

    /**
     * Builds the whole tree on local builders and hands it to the dispatcher only in the last
     * statement, where the root also gets executeHelp so a bare /calculator prints help. The
     * dispatcher builds its nodes at that call, so every child must be attached before it.
     */
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        // Root literal; each subcommand below is attached to it with then, and its own executes is
        // set only in the final register call.
        LiteralArgumentBuilder<class_2168> calculator =
                class_2170.method_9247("calculator");

        // Help subcommand
        LiteralArgumentBuilder<class_2168> help =
                class_2170.method_9247("help")
                        .executes(CalculatorCommand::executeHelp);
        // When the next word matches a literal child, Brigadier takes that literal and skips the
        // argument children, so help, sq, stack and the other literals never reach the greedy
        // expression argument. Any new literal name will shadow expressions that start with the
        // same word.
        calculator.then(help);

        // Main expression calculator
        calculator.then(class_2170.method_9244("expression", StringArgumentType.greedyString())
                .executes(CalculatorCommand::execute));

        // Crafting calculator
        LiteralArgumentBuilder<class_2168> craft =
                class_2170.method_9247("craft");

        LiteralArgumentBuilder<class_2168> craftHelp =
                class_2170.method_9247("help")
                        .executes(CalculatorCommand::executeCraftHelp);
        craft.then(craftHelp);

        // quantity has a floor of 1, so Brigadier rejects zero or negative counts before
        // executeCraftRecipe runs; the handler needs both item and quantity.
        craft.then(class_2170.method_9244("item", StringArgumentType.word())
                .then(class_2170.method_9244("quantity", IntegerArgumentType.integer(1))
                        .executes(CalculatorCommand::executeCraftRecipe)));
        calculator.then(craft);

        craft.then(class_2170.method_9244("item", StringArgumentType.word())
                .then(class_2170.method_9244("quantity", IntegerArgumentType.integer(1))
                        .executes(CalculatorCommand::executeCraftRecipe)));
        calculator.then(craft);

        // Stack calculator
        LiteralArgumentBuilder<class_2168> stack =
                class_2170.method_9247("stack");
        // The optional sb literal hangs under amount: /calculator stack 200 runs executeStack from
        // the amount node, while /calculator stack 200 sb runs executeStackShulker. amount must be
        // at least 1.
        stack.then(class_2170.method_9244("amount", IntegerArgumentType.integer(1))
                .then(class_2170.method_9247("sb")
                        .executes(CalculatorCommand::executeStackShulker))
                .executes(CalculatorCommand::executeStack));
        calculator.then(stack);

        // Nether coordinates calculator
        LiteralArgumentBuilder<class_2168> nether =
                class_2170.method_9247("nether");
        // Coordinates are the rest of the line split on spaces, as a word argument refuses "~"
        nether.then(class_2170.method_9244("coordinates", StringArgumentType.greedyString())
                                .executes(context -> {
                                    // A limit of 3 keeps any further text in the last part, so 1 2
                                    // 3 4 gives a z of 3 4, which fails parsing below; two spaces
                                    // in a row give an empty part, which fails as well.
                                    String[] coordinates = StringArgumentType.getString(context, "coordinates").split(" ", 3);
                                    String xStr = coordinates[0];
                                    // Missing parts become empty strings instead of indexing past
                                    // the array; Double.parseDouble then throws
                                    // NumberFormatException on them, so input with a single number
                                    // ends in the invalid-coordinates message.
                                    String yStr = coordinates.length > 1 ? coordinates[1] : "";
                                    String zStr = coordinates.length > 2 ? coordinates[2] : "";

                                    class_2168 source = context.getSource();
                                    // The check sits after the split but before method_9207, so a
                                    // source that fails it gets the players-only message and no
                                    // position is read.
                                    if (!source.method_43737()) {
                                        source.method_9213(class_2561.method_43470("This command can only be used by players in-game!")
                                                .method_27692(class_124.field_1061));
                                        return 0;
                                    }

                                    class_3222 player = source.method_9207();
                                    class_2338 playerPos = player.method_24515();

                                    double x, y, z;
                                    try {
                                        // Only an exact ~ is replaced by the player's position;
                                        // forms such as ~5 reach Double.parseDouble and fail. Each
                                        // axis takes the matching int getter of the block
                                        // position, widened to double.
                                        x = xStr.equals("~") ? playerPos.method_10263() : Double.parseDouble(xStr);
                                        y = yStr.equals("~") ? playerPos.method_10264() : Double.parseDouble(yStr);
                                        z = zStr.equals("~") ? playerPos.method_10260() : Double.parseDouble(zStr);
                                    } catch (NumberFormatException e) {
                                        source.method_9213(class_2561.method_43470("Invalid coordinates! Use numbers or ~ for current position.")
                                                .method_27692(class_124.field_1061));
                                        return 0;
                                    }

                                    // Calculate Nether coordinates (divide by 8)
                                    double netherX = x / 8.0;
                                    // Only X and Z are scaled; Y is printed as given. Example: 100
                                    // 64 -250 prints 12.5, 64.0, -31.3, since formatCoord rounds
                                    // -31.25 half up, away from zero.
                                    double netherZ = z / 8.0;

                                    source.method_9226(() -> class_2561.method_43470("Nether Coordinates:")
                                            .method_27692(class_124.field_1065), false);
                                    source.method_9226(() -> class_2561.method_43470("X: " + formatCoord(netherX) +
                                                            ", Y: " + formatCoord(y) +
                                                            ", Z: " + formatCoord(netherZ))
                                            .method_27692(class_124.field_1054), false);

                                    return 1;
                                }));
        // With no coordinates text the nether literal runs executeNetherCurrent, which uses the
        // player's own position.
        nether.executes(CalculatorCommand::executeNetherCurrent);
        calculator.then(nether);

        // Overworld coordinates calculator
        LiteralArgumentBuilder<class_2168> overworld =
                class_2170.method_9247("overworld");
        // Mirrors nether: text after the literal goes to executeOverworldCoords, and the bare
        // literal to executeOverworld.
        overworld.then(class_2170.method_9244("coordinates", StringArgumentType.greedyString())
                                .executes(CalculatorCommand::executeOverworldCoords));
        overworld.executes(CalculatorCommand::executeOverworld);
        calculator.then(overworld);

        // Hopper timer calculator
        LiteralArgumentBuilder<class_2168> hoppertimer =
                class_2170.method_9247("hoppertimer");
        // Both hopper timers require a value of at least 1; the values then feed int arithmetic in
        // their handlers.
        hoppertimer.then(class_2170.method_9244("seconds", IntegerArgumentType.integer(1))
                .executes(CalculatorCommand::executeHopperTimer));
        calculator.then(hoppertimer);

        // Hopper timer with ticks
        LiteralArgumentBuilder<class_2168> hoppertimerticks =
                class_2170.method_9247("hoppertimerticks");
        hoppertimerticks.then(class_2170.method_9244("ticks", IntegerArgumentType.integer(1))
                .executes(CalculatorCommand::executeHopperTimerTicks));
        calculator.then(hoppertimerticks);

        // Distance calculator
        LiteralArgumentBuilder<class_2168> distance =
                class_2170.method_9247("distance");
        // All six coordinates must be present for executeDistance to run; each accepts any double.
        distance.then(class_2170.method_9244("x1", DoubleArgumentType.doubleArg())
                .then(class_2170.method_9244("y1", DoubleArgumentType.doubleArg())
                        .then(class_2170.method_9244("z1", DoubleArgumentType.doubleArg())
                                .then(class_2170.method_9244("x2", DoubleArgumentType.doubleArg())
                                        .then(class_2170.method_9244("y2", DoubleArgumentType.doubleArg())
                                                .then(class_2170.method_9244("z2", DoubleArgumentType.doubleArg())
                                                        .executes(CalculatorCommand::executeDistance)))))));
        // The bare distance literal only prints a usage message and returns 0; a partial
        // coordinate list has no executes, so Brigadier rejects it as incomplete.
        distance.executes(CalculatorCommand::executeDistanceFromCurrent);
        calculator.then(distance);

        // Area calculator
        LiteralArgumentBuilder<class_2168> area =
                class_2170.method_9247("area");
        // Argument order is length then width; the product does not depend on it.
        area.then(class_2170.method_9244("length", DoubleArgumentType.doubleArg())
                .then(class_2170.method_9244("width", DoubleArgumentType.doubleArg())
                        .executes(CalculatorCommand::executeArea)));
        calculator.then(area);

        // Volume calculator
        LiteralArgumentBuilder<class_2168> volume =
                class_2170.method_9247("volume");
        volume.then(class_2170.method_9244("length", DoubleArgumentType.doubleArg())
                .then(class_2170.method_9244("width", DoubleArgumentType.doubleArg())
                        .then(class_2170.method_9244("height", DoubleArgumentType.doubleArg())
                                .executes(CalculatorCommand::executeVolume))));
        calculator.then(volume);

        // Square calculator
        LiteralArgumentBuilder<class_2168> square =
                class_2170.method_9247("sq")
                        .then(class_2170.method_9244("number", DoubleArgumentType.doubleArg())
                                .executes(CalculatorCommand::executeSquare));
        calculator.then(square);

        // Cube calculator
        LiteralArgumentBuilder<class_2168> cube =
                class_2170.method_9247("cube")
                        .then(class_2170.method_9244("number", DoubleArgumentType.doubleArg())
                                .executes(CalculatorCommand::executeCube));
        calculator.then(cube);

        // Power calculator
        LiteralArgumentBuilder<class_2168> power =
                class_2170.method_9247("power");
        power.then(class_2170.method_9244("base", DoubleArgumentType.doubleArg())
                .then(class_2170.method_9244("exponent", DoubleArgumentType.doubleArg())
                        .executes(CalculatorCommand::executePower)));
        calculator.then(power);

        // Square root calculator
        LiteralArgumentBuilder<class_2168> sqrt =
                class_2170.method_9247("sqrt")
                        .then(class_2170.method_9244("number", DoubleArgumentType.doubleArg())
                                .executes(CalculatorCommand::executeSqrt));
        calculator.then(sqrt);

        // Seconds to ticks converter
        LiteralArgumentBuilder<class_2168> secToTicks =
                class_2170.method_9247("secToTicks");
        secToTicks.then(class_2170.method_9244("seconds", DoubleArgumentType.doubleArg())
                .executes(CalculatorCommand::executeSecToTicks));
        calculator.then(secToTicks);

        // Ticks to seconds converter
        LiteralArgumentBuilder<class_2168> tickToSec =
                class_2170.method_9247("tickToSec");
        // No lower bound here, so negative ticks are accepted and give negative seconds, for
        // example -40 gives -2.
        tickToSec.then(class_2170.method_9244("ticks", IntegerArgumentType.integer())
                .executes(CalculatorCommand::executeTickToSec));
        calculator.then(tickToSec);

        // Random number generator
        LiteralArgumentBuilder<class_2168> random =
                class_2170.method_9247("random");
        // max must be at least 1; without it, executeRandomDefault draws from 0 to 1000.
        random.then(class_2170.method_9244("max", IntegerArgumentType.integer(1))
                .executes(CalculatorCommand::executeRandom));
        random.executes(CalculatorCommand::executeRandomDefault);
        calculator.then(random);

        // Beacon calculator
        LiteralArgumentBuilder<class_2168> beacon =
                class_2170.method_9247("beacon");
        // type is one word, compared in lowercase by executeBeacon; 9x9 and 10x11 pass as single
        // words.
        beacon.then(class_2170.method_9244("type", StringArgumentType.word())
                .executes(CalculatorCommand::executeBeacon));
        calculator.then(beacon);

        // Beacon area calculator
        LiteralArgumentBuilder<class_2168> beaconArea =
                class_2170.method_9247("beacon_area");
        // A fixed chain of six integer corner values followed by the beacon type; the command runs
        // only when all seven are present.
        beaconArea.then(class_2170.method_9244("x1", IntegerArgumentType.integer())
                .then(class_2170.method_9244("y1", IntegerArgumentType.integer())
                        .then(class_2170.method_9244("z1", IntegerArgumentType.integer())
                                .then(class_2170.method_9244("x2", IntegerArgumentType.integer())
                                        .then(class_2170.method_9244("y2", IntegerArgumentType.integer())
                                                .then(class_2170.method_9244("z2", IntegerArgumentType.integer())
                                                        .then(class_2170.method_9244("type", StringArgumentType.word())
                                                                .executes(CalculatorCommand::executeBeaconArea))))))));
        calculator.then(beaconArea);

        // Default command execution (shows help)
        dispatcher.register(calculator.executes(CalculatorCommand::executeHelp));
    }

    /**
     * Reached from both the bare /calculator and /calculator help. Every line is sent through
     * method_9226 with a supplier, and none of them depends on input beyond the players-only gate.
     */
    private static int executeHelp(CommandContext<class_2168> context) throws CommandSyntaxException {
        class_2168 source = context.getSource();
        if (!source.method_43737()) {
            source.method_9213(class_2561.method_43470("This command can only be used by players in-game!")
                    .method_27692(class_124.field_1061));
            return 0;
        }

        source.method_9226(() -> class_2561.method_43470("=== IG Calculator Help ===")
                .method_27692(class_124.field_1065), false);
        source.method_9226(() -> class_2561.method_43470("This mod allows you to perform calculations and conversions in-game!")
                .method_27692(class_124.field_1054), false);
        // Empty text components act as blank spacer lines between sections.
        source.method_9226(() -> class_2561.method_43470(""), false);

        source.method_9226(() -> class_2561.method_43470("Basic Math:")
                .method_27692(class_124.field_1075), false);
        source.method_9226(() -> class_2561.method_43470("  /calculator <number> <operator> <number>")
                .method_27692(class_124.field_1068), false);
        source.method_9226(() -> class_2561.method_43470("  Operators: + - * / (supports parentheses)")
                .method_27692(class_124.field_1080), false);
        source.method_9226(() -> class_2561.method_43470("  Example: /calculator (2+3) * 4")
                .method_27692(class_124.field_1080), false);
        source.method_9226(() -> class_2561.method_43470(""), false);

        source.method_9226(() -> class_2561.method_43470("Advanced Math:")
                .method_27692(class_124.field_1075), false);
        source.method_9226(() -> class_2561.method_43470("  /calculator sq <number> - Square")
                .method_27692(class_124.field_1068), false);
        source.method_9226(() -> class_2561.method_43470("  /calculator cube <number> - Cube")
                .method_27692(class_124.field_1068), false);
        source.method_9226(() -> class_2561.method_43470("  /calculator power <base> <exponent> - Power")
                .method_27692(class_124.field_1068), false);
        source.method_9226(() -> class_2561.method_43470("  /calculator sqrt <number> - Square root")
                .method_27692(class_124.field_1068), false);
        source.method_9226(() -> class_2561.method_43470("  /calculator random [max] - Random number (default 0-1000)")
                .method_27692(class_124.field_1068), false);
        source.method_9226(() -> class_2561.method_43470(""), false);

        source.method_9226(() -> class_2561.method_43470("Stack Calculator:")
                .method_27692(class_124.field_1075), false);
        source.method_9226(() -> class_2561.method_43470("  /calculator stack <amount> - Convert to stacks")
                .method_27692(class_124.field_1068), false);
        source.method_9226(() -> class_2561.method_43470("  /calculator stack <amount> sb - Include shulker boxes")
                .method_27692(class_124.field_1068), false);
        source.method_9226(() -> class_2561.method_43470(""), false);

        source.method_9226(() -> class_2561.method_43470("Geometry:")
                .method_27692(class_124.field_1075), false);
        source.method_9226(() -> class_2561.method_43470("  /calculator area <width> <length> - Calculate area")
                .method_27692(class_124.field_1068), false);
        source.method_9226(() -> class_2561.method_43470("  /calculator volume <width> <length> <height> - Calculate volume")
                .method_27692(class_124.field_1068), false);
        source.method_9226(() -> class_2561.method_43470("  /calculator distance <x1> <y1> <z1> <x2> <y2> <z2> - Calculate distance")
                .method_27692(class_124.field_1068), false);
        source.method_9226(() -> class_2561.method_43470(""), false);

        source.method_9226(() -> class_2561.method_43470("Beacon Calculator:")
                .method_27692(class_124.field_1075), false);
        source.method_9226(() -> class_2561.method_43470("  /calculator beacon <type> - Calculate beacon requirements")
                .method_27692(class_124.field_1068), false);
        source.method_9226(() -> class_2561.method_43470("  /calculator beacon_area <x1> <y1> <z1> <x2> <y2> <z2> <type> - Calculate beacons for area")
                .method_27692(class_124.field_1068), false);
        source.method_9226(() -> class_2561.method_43470("  Types: small/1 (9x9 base) or large/2 (10x11 base)")
                .method_27692(class_124.field_1080), false);
        source.method_9226(() -> class_2561.method_43470(""), false);

        source.method_9226(() -> class_2561.method_43470("Minecraft Tools:")
                .method_27692(class_124.field_1075), false);
        source.method_9226(() -> class_2561.method_43470("  /calculator nether [~ ~ ~] or [x y z] - Nether coordinates")
                .method_27692(class_124.field_1068), false);
        source.method_9226(() -> class_2561.method_43470("  /calculator overworld [~ ~ ~] or [x y z] - Overworld coordinates")
                .method_27692(class_124.field_1068), false);
        source.method_9226(() -> class_2561.method_43470("  /calculator hoppertimer <seconds> - Items needed for timer")
                .method_27692(class_124.field_1068), false);
        source.method_9226(() -> class_2561.method_43470("  /calculator hoppertimerticks <ticks> - Items needed for tick timer")
                .method_27692(class_124.field_1068), false);
        source.method_9226(() -> class_2561.method_43470("  /calculator secToTicks <seconds> - Convert seconds to ticks")
                .method_27692(class_124.field_1068), false);
        source.method_9226(() -> class_2561.method_43470("  /calculator tickToSec <ticks> - Convert ticks to seconds")
                .method_27692(class_124.field_1068), false);
        source.method_9226(() -> class_2561.method_43470("  /calculator craft <item> <quantity> - Crafting calculator")
                .method_27692(class_124.field_1068), false);
        source.method_9226(() -> class_2561.method_43470("  /calculator craft help - Show available crafting recipes")
                .method_27692(class_124.field_1068), false);

        return 1;
    }

    /**
     * Echoes the raw expression next to its value. Any exception from the helpers ends in the
     * error branch, which shows the exception's message and a pointer to /calculator help, and
     * returns 0.
     */
    private static int execute(CommandContext<class_2168> context) throws CommandSyntaxException {
        String expression = StringArgumentType.getString(context, "expression");
        class_2168 source = context.getSource();

        if (!source.method_43737()) {
            source.method_9213(class_2561.method_43470("This command can only be used by players in-game!")
                    .method_27692(class_124.field_1061));
            return 0;
        }

        try {
            // Example: (2+3) * 4 evaluates to 20.0, which formatResult prints as 20, giving the
            // line (2+3) * 4 = 20.
            double result = calculateExpression(expression);
            String formattedResult = formatResult(result);

            source.method_9226(() -> class_2561.method_43470("Calculator Result: ")
                    .method_27692(class_124.field_1060)
                    .method_10852(class_2561.method_43470(expression + " = " + formattedResult)
                            .method_27692(class_124.field_1054)), false);

            return 1;
        } catch (Exception e) {
            // Messages reaching here come from the helpers: Mismatched parentheses, Invalid format
            // or Division by zero.
            source.method_9213(class_2561.method_43470("Invalid expression! " + e.getMessage()).method_27692(class_124.field_1061));
            source.method_9226(() -> class_2561.method_43470("Use ").method_27692(class_124.field_1080)
                    .method_10852(class_2561.method_43470("/calculator help").method_27692(class_124.field_1054))
                    .method_10852(class_2561.method_43470(" for detailed help.").method_27692(class_124.field_1080)), false);
            return 0;
        }
    }

    /**
     * Prints per-ingredient totals for the requested quantity, one recipe level deep, followed by
     * a grand total.
     */
    private static int executeCraftRecipe(CommandContext<class_2168> context) throws CommandSyntaxException {
        String itemName = StringArgumentType.getString(context, "item");
        int quantity = IntegerArgumentType.getInteger(context, "quantity");
        class_2168 source = context.getSource();

        if (!source.method_43737()) {
            source.method_9213(class_2561.method_43470("This command can only be used by players in-game!")
                    .method_27692(class_124.field_1061));
            return 0;
        }

        // Clean item name (remove minecraft: prefix if present)
        String cleanItemName = itemName.startsWith("minecraft:") ?
                itemName.substring(10) : itemName;

        // The lookup is exact and case-sensitive. On a miss the reply lists every key of
        // CRAFTING_RECIPES in HashMap order, which need not match the order of the put calls.
        Map<String, Integer> recipe = CRAFTING_RECIPES.get(cleanItemName);
        if (recipe == null) {
            source.method_9213(class_2561.method_43470("No crafting recipe found for: " + cleanItemName)
                    .method_27692(class_124.field_1061));
            source.method_9226(() -> class_2561.method_43470("Available recipes: " +
                    String.join(", ", CRAFTING_RECIPES.keySet()))
                    .method_27692(class_124.field_1080), false);
            return 0;
        }

        source.method_9226(() -> class_2561.method_43470("=== Crafting Calculator ===")
                .method_27692(class_124.field_1065), false);
        source.method_9226(() -> class_2561.method_43470("Item: " + cleanItemName + " x" + quantity)
                .method_27692(class_124.field_1054), false);
        source.method_9226(() -> class_2561.method_43470(""), false);

        int totalItemsNeeded = 0;

        // Ingredient lines also follow HashMap iteration order, so their order can differ from the
        // order the recipe was filled.
        for (Map.Entry<String, Integer> ingredient : recipe.entrySet()) {
            String ingredientName = ingredient.getKey();
            int baseAmount = ingredient.getValue();
            // Example: chest x20 gives oak_planks 8 x 20 = 160.
            int totalAmount = baseAmount * quantity;
            totalItemsNeeded += totalAmount;

            // Get the actual stack size for this specific item
            int stackSize = getItemStackSize(ingredientName);
            // getItemStackSize returns -1 when the name does not resolve or the lookup throws; 64
            // is then assumed, so the division below never uses -1.
            if (stackSize == -1) {
                stackSize = 64; // Default
            }

            // Continuing the chest example with a stack size of 64: 160 / 64 gives 2 stacks and
            // 160 % 64 gives 32 items.
            int stacks = totalAmount / stackSize;
            int remainder = totalAmount % stackSize;

            source.method_9226(() -> class_2561.method_43470(ingredientName + ": " +
                                    baseAmount + " x " + quantity +
                                    " = " + totalAmount + " → " +
                                    stacks + " stacks and " + remainder + " items")
                    .method_27692(class_124.field_1068), false);
        }

        // The grand total is split by a fixed 64, not by the per-ingredient stack sizes used in
        // the loop.
        int totalStacks = totalItemsNeeded / 64;
        int totalRemainder = totalItemsNeeded % 64;
        // A lambda passed to method_9226 may capture only effectively final locals, and
        // totalItemsNeeded was reassigned in the loop, so this copy is what the lambda captures.
        int finalTotalItemsNeeded = totalItemsNeeded;
        source.method_9226(() -> class_2561.method_43470(""), false);
        source.method_9226(() -> class_2561.method_43470("Total items needed: " + finalTotalItemsNeeded +
                        " → " + totalStacks + " stacks and " + totalRemainder + " items")
                .method_27692(class_124.field_1075), false);

        return 1;
    }

    /**
     * Plain split into 64-item stacks. Example: 200 items gives 3 stacks (192) and 8 items.
     */
    private static int executeStack(CommandContext<class_2168> context) throws CommandSyntaxException {
        int amount = IntegerArgumentType.getInteger(context, "amount");
        class_2168 source = context.getSource();

        if (!source.method_43737()) {
            source.method_9213(class_2561.method_43470("This command can only be used by players in-game!")
                    .method_27692(class_124.field_1061));
            return 0;
        }

        int stacks = amount / 64;
        int remainder = amount % 64;

        source.method_9226(() -> class_2561.method_43470("Stack Calculator:")
                .method_27692(class_124.field_1060), false);
        source.method_9226(() -> class_2561.method_43470("Amount: " + amount + " items")
                .method_27692(class_124.field_1068), false);
        source.method_9226(() -> class_2561.method_43470("Result: " + stacks + " stacks and " + remainder + " items")
                .method_27692(class_124.field_1054), false);

        return 1;
    }

    private static int executeStackShulker(CommandContext<class_2168> context) throws CommandSyntaxException {
        int amount = IntegerArgumentType.getInteger(context, "amount");
        class_2168 source = context.getSource();

        if (!source.method_43737()) {
            source.method_9213(class_2561.method_43470("This command can only be used by players in-game!")
                    .method_27692(class_124.field_1061));
            return 0;
        }

        int stacks = amount / 64;
        int remainder = amount % 64;
        // Stacks are grouped 27 to a box. Example: 2000 items gives 31 stacks and 16 items, then
        // 31 / 27 is 1 box and 31 % 27 is 4 stacks; the 16 loose items are not folded into the box
        // line.
        int shulkerBoxes = stacks / 27;
        int remainingStacks = stacks % 27;

        source.method_9226(() -> class_2561.method_43470("Shulker Box Calculator:")
                .method_27692(class_124.field_1060), false);
        source.method_9226(() -> class_2561.method_43470("Amount: " + amount + " items")
                .method_27692(class_124.field_1068), false);
        source.method_9226(() -> class_2561.method_43470("Result: " + stacks + " stacks and " + remainder + " items")
                .method_27692(class_124.field_1054), false);

        // Below 64 items there are no full stacks, so the shulker line is skipped. The wording is
        // singular only for exactly one, so 0 prints as shulker boxes and stacks.
        if (stacks > 0) {
            String shulkerText = shulkerBoxes == 1 ? "shulker box" : "shulker boxes";
            String stackText = remainingStacks == 1 ? "stack" : "stacks";
            source.method_9226(() -> class_2561.method_43470("Shulker storage: " + shulkerBoxes + " " + shulkerText +
                    " and " + remainingStacks + " " + stackText).method_27692(class_124.field_1075), false);
        }

        return 1;
    }

    /**
     * Same parsing, players-only check and error rules as the nether lambda in register, but
     * scaling the other way. Example: 12.5 64 -31 prints 100.0, 64.0, -248.0.
     */
    private static int executeOverworldCoords(CommandContext<class_2168> context) throws CommandSyntaxException {
        String[] coordinates = StringArgumentType.getString(context, "coordinates").split(" ", 3);
        String xStr = coordinates[0];
        String yStr = coordinates.length > 1 ? coordinates[1] : "";
        String zStr = coordinates.length > 2 ? coordinates[2] : "";

        class_2168 source = context.getSource();
        if (!source.method_43737()) {
            source.method_9213(class_2561.method_43470("This command can only be used by players in-game!")
                    .method_27692(class_124.field_1061));
            return 0;
        }

        class_3222 player = source.method_9207();
        class_2338 playerPos = player.method_24515();

        double x, y, z;
        try {
            x = xStr.equals("~") ? playerPos.method_10263() : Double.parseDouble(xStr);
            y = yStr.equals("~") ? playerPos.method_10264() : Double.parseDouble(yStr);
            z = zStr.equals("~") ? playerPos.method_10260() : Double.parseDouble(zStr);
        } catch (NumberFormatException e) {
            source.method_9213(class_2561.method_43470("Invalid coordinates! Use numbers or ~ for current position.")
                    .method_27692(class_124.field_1061));
            return 0;
        }

        // Calculate Overworld coordinates (multiply by 8)
        double overworldX = x * 8.0;
        // Y is echoed unscaled, as in the nether direction.
        double overworldZ = z * 8.0;

        source.method_9226(() -> class_2561.method_43470("Overworld Coordinates:")
                .method_27692(class_124.field_1060), false);
        source.method_9226(() -> class_2561.method_43470("Nether: " + formatCoord(x) + ", " + formatCoord(y) + ", " + formatCoord(z))
                .method_27692(class_124.field_1061), false);
        source.method_9226(() -> class_2561.method_43470("Overworld: " + formatCoord(overworldX) + ", " + formatCoord(y) + ", " + formatCoord(overworldZ))
                .method_27692(class_124.field_1068), false);

        return 1;
    }

    /**
     * The position comes from method_24515 as ints, and no dimension is read; X and Z are divided
     * by 8. Example: 100, 64, -250 gives 12.5 and -31.3, while Y is printed as the raw int 64
     * rather than through formatCoord.
     */
    private static int executeNetherCurrent(CommandContext<class_2168> context) throws CommandSyntaxException {
        class_2168 source = context.getSource();
        if (!source.method_43737()) {
            source.method_9213(class_2561.method_43470("This command can only be used by players in-game!")
                    .method_27692(class_124.field_1061));
            return 0;
        }

        class_3222 player = source.method_9207();
        class_2338 pos = player.method_24515();

        // Calculate Nether coordinates (divide by 8)
        double netherX = pos.method_10263() / 8.0;
        double netherZ = pos.method_10260() / 8.0;

        source.method_9226(() -> class_2561.method_43470("Nether Coordinates:")
                .method_27692(class_124.field_1061), false);
        source.method_9226(() -> class_2561.method_43470("Current Overworld: " + pos.method_10263() + ", " + pos.method_10264() + ", " + pos.method_10260())
                .method_27692(class_124.field_1068), false);
        source.method_9226(() -> class_2561.method_43470("Nether: " + formatCoord(netherX) + ", " + pos.method_10264() + ", " + formatCoord(netherZ))
                .method_27692(class_124.field_1065), false);

        return 1;
    }

    /**
     * Same as executeNetherCurrent with the factor inverted: a position of 12, 70, -31 prints
     * 96.0, 70, -248.0.
     */
    private static int executeOverworld(CommandContext<class_2168> context) throws CommandSyntaxException {
        class_2168 source = context.getSource();
        if (!source.method_43737()) {
            source.method_9213(class_2561.method_43470("This command can only be used by players in-game!")
                    .method_27692(class_124.field_1061));
            return 0;
        }

        class_3222 player = source.method_9207();
        class_2338 pos = player.method_24515();

        // Calculate Overworld coordinates (multiply by 8)
        double overworldX = pos.method_10263() * 8.0;
        double overworldZ = pos.method_10260() * 8.0;

        source.method_9226(() -> class_2561.method_43470("Overworld Coordinates:")
                .method_27692(class_124.field_1060), false);
        source.method_9226(() -> class_2561.method_43470("Current Nether: " + pos.method_10263() + ", " + pos.method_10264() + ", " + pos.method_10260())
                .method_27692(class_124.field_1061), false);
        source.method_9226(() -> class_2561.method_43470("Overworld: " + formatCoord(overworldX) + ", " + pos.method_10264() + ", " + formatCoord(overworldZ))
                .method_27692(class_124.field_1068), false);

        return 1;
    }

    /**
     * Converts at 20 ticks per second, then rounds ticks / 8 up. Examples: 10 seconds gives 200
     * ticks and 25 items; 3 seconds gives 60 ticks, 7.5, rounded up to 8.
     */
    private static int executeHopperTimer(CommandContext<class_2168> context) throws CommandSyntaxException {
        int seconds = IntegerArgumentType.getInteger(context, "seconds");
        class_2168 source = context.getSource();

        if (!source.method_43737()) {
            source.method_9213(class_2561.method_43470("This command can only be used by players in-game!")
                    .method_27692(class_124.field_1061));
            return 0;
        }

        int ticks = seconds * 20;
        // Dividing by 8.0 keeps the fraction so Math.ceil can round it up; integer division would
        // drop it first.
        int items = (int) Math.ceil(ticks / 8.0);

        source.method_9226(() -> class_2561.method_43470("Hopper Timer:")
                .method_27692(class_124.field_1065), false);
        source.method_9226(() -> class_2561.method_43470("Time: " + seconds + " seconds (" + ticks + " ticks)")
                .method_27692(class_124.field_1068), false);
        source.method_9226(() -> class_2561.method_43470("Items needed in hopper: " + items)
                .method_27692(class_124.field_1075), false);

        return 1;
    }

    private static int executeHopperTimerTicks(CommandContext<class_2168> context) throws CommandSyntaxException {
        int ticks = IntegerArgumentType.getInteger(context, "ticks");
        class_2168 source = context.getSource();

        if (!source.method_43737()) {
            source.method_9213(class_2561.method_43470("This command can only be used by players in-game!")
                    .method_27692(class_124.field_1061));
            return 0;
        }

        double seconds = ticks / 20.0;
        // Here ticks come in directly: 30 ticks gives 1.5 seconds and ceil(3.75), which is 4
        // items.
        int items = (int) Math.ceil(ticks / 8.0);

        source.method_9226(() -> class_2561.method_43470("Hopper Timer:")
                .method_27692(class_124.field_1065), false);
        source.method_9226(() -> class_2561.method_43470("Time: " + ticks + " ticks (" + formatResult(seconds) + " seconds)")
                .method_27692(class_124.field_1068), false);
        source.method_9226(() -> class_2561.method_43470("Items needed in hopper: " + items)
                .method_27692(class_124.field_1075), false);

        return 1;
    }

    /**
     * Straight-line distance over all three axes. Example: (0, 0, 0) to (3, 4, 12) gives sqrt(9 +
     * 16 + 144) = 13, printed as 13.
     */
    private static int executeDistance(CommandContext<class_2168> context) throws CommandSyntaxException {
        double x1 = DoubleArgumentType.getDouble(context, "x1");
        double y1 = DoubleArgumentType.getDouble(context, "y1");
        double z1 = DoubleArgumentType.getDouble(context, "z1");
        double x2 = DoubleArgumentType.getDouble(context, "x2");
        double y2 = DoubleArgumentType.getDouble(context, "y2");
        double z2 = DoubleArgumentType.getDouble(context, "z2");
        class_2168 source = context.getSource();

        if (!source.method_43737()) {
            source.method_9213(class_2561.method_43470("This command can only be used by players in-game!")
                    .method_27692(class_124.field_1061));
            return 0;
        }

        double distance = Math.sqrt(Math.pow(x2 - x1, 2) + Math.pow(y2 - y1, 2) + Math.pow(z2 - z1, 2));

        source.method_9226(() -> class_2561.method_43470("Distance Calculation:")
                .method_27692(class_124.field_1075), false);
        source.method_9226(() -> class_2561.method_43470("From: (" + formatCoord(x1) + ", " + formatCoord(y1) + ", " + formatCoord(z1) + ")")
                .method_27692(class_124.field_1068), false);
        source.method_9226(() -> class_2561.method_43470("To: (" + formatCoord(x2) + ", " + formatCoord(y2) + ", " + formatCoord(z2) + ")")
                .method_27692(class_124.field_1068), false);
        source.method_9226(() -> class_2561.method_43470("Distance: " + formatResult(distance) + " blocks")
                .method_27692(class_124.field_1054), false);

        return 1;
    }

    /**
     * Reads no position: when the players-only check passes it still sends the usage text as an
     * error and returns 0.
     */
    private static int executeDistanceFromCurrent(CommandContext<class_2168> context) throws CommandSyntaxException {
        class_2168 source = context.getSource();

        if (!source.method_43737()) {
            source.method_9213(class_2561.method_43470("This command can only be used by players in-game!")
                    .method_27692(class_124.field_1061));
            return 0;
        }

        source.method_9213(class_2561.method_43470("Please specify target coordinates: /calculator distance <x1> <y1> <z1> <x2> <y2> <z2>")
                .method_27692(class_124.field_1061));
        return 0;
    }

    /**
     * Example: 12.5 by 4 gives 50, printed by formatResult as 50. Negative inputs are accepted and
     * give a negative area.
     */
    private static int executeArea(CommandContext<class_2168> context) throws CommandSyntaxException {
        double length = DoubleArgumentType.getDouble(context, "length");
        double width = DoubleArgumentType.getDouble(context, "width");
        class_2168 source = context.getSource();

        if (!source.method_43737()) {
            source.method_9213(class_2561.method_43470("This command can only be used by players in-game!")
                    .method_27692(class_124.field_1061));
            return 0;
        }

        double area = length * width;

        source.method_9226(() -> class_2561.method_43470("Area Calculation:")
                .method_27692(class_124.field_1060), false);
        source.method_9226(() -> class_2561.method_43470("Length: " + formatResult(length) + " blocks")
                .method_27692(class_124.field_1068), false);
        source.method_9226(() -> class_2561.method_43470("Width: " + formatResult(width) + " blocks")
                .method_27692(class_124.field_1068), false);
        source.method_9226(() -> class_2561.method_43470("Area: " + formatResult(area) + " blocks²")
                .method_27692(class_124.field_1054), false);

        return 1;
    }

    /**
     * Plain product of the three sides; for example 2.5, 4 and 3 give 30.
     */
    private static int executeVolume(CommandContext<class_2168> context) throws CommandSyntaxException {
        double length = DoubleArgumentType.getDouble(context, "length");
        double width = DoubleArgumentType.getDouble(context, "width");
        double height = DoubleArgumentType.getDouble(context, "height");
        class_2168 source = context.getSource();

        if (!source.method_43737()) {
            source.method_9213(class_2561.method_43470("This command can only be used by players in-game!")
                    .method_27692(class_124.field_1061));
            return 0;
        }

        double volume = length * width * height;

        source.method_9226(() -> class_2561.method_43470("Volume Calculation:")
                .method_27692(class_124.field_1060), false);
        source.method_9226(() -> class_2561.method_43470("Length: " + formatResult(length) + " blocks")
                .method_27692(class_124.field_1068), false);
        source.method_9226(() -> class_2561.method_43470("Width: " + formatResult(width) + " blocks")
                .method_27692(class_124.field_1068), false);
        source.method_9226(() -> class_2561.method_43470("Height: " + formatResult(height) + " blocks")
                .method_27692(class_124.field_1068), false);
        source.method_9226(() -> class_2561.method_43470("Volume: " + formatResult(volume) + " blocks³")
                .method_27692(class_124.field_1054), false);

        return 1;
    }

    /**
     * Multiplies directly instead of calling Math.pow; for 1.5 this prints 1.5² = 2.25.
     */
    private static int executeSquare(CommandContext<class_2168> context) throws CommandSyntaxException {
        double number = DoubleArgumentType.getDouble(context, "number");
        class_2168 source = context.getSource();

        if (!source.method_43737()) {
            source.method_9213(class_2561.method_43470("This command can only be used by players in-game!")
                    .method_27692(class_124.field_1061));
            return 0;
        }

        double result = number * number;

        source.method_9226(() -> class_2561.method_43470("Square Calculation:")
                .method_27692(class_124.field_1076), false);
        source.method_9226(() -> class_2561.method_43470(formatResult(number) + "² = " + formatResult(result))
                .method_27692(class_124.field_1054), false);

        return 1;
    }

    /**
     * The sign survives because three factors are multiplied directly: -3 prints -3³ = -27.
     */
    private static int executeCube(CommandContext<class_2168> context) throws CommandSyntaxException {
        double number = DoubleArgumentType.getDouble(context, "number");
        class_2168 source = context.getSource();

        if (!source.method_43737()) {
            source.method_9213(class_2561.method_43470("This command can only be used by players in-game!")
                    .method_27692(class_124.field_1061));
            return 0;
        }

        double result = number * number * number;

        source.method_9226(() -> class_2561.method_43470("Cube Calculation:")
                .method_27692(class_124.field_1076), false);
        source.method_9226(() -> class_2561.method_43470(formatResult(number) + "³ = " + formatResult(result))
                .method_27692(class_124.field_1054), false);

        return 1;
    }

    private static int executePower(CommandContext<class_2168> context) throws CommandSyntaxException {
        double base = DoubleArgumentType.getDouble(context, "base");
        double exponent = DoubleArgumentType.getDouble(context, "exponent");
        class_2168 source = context.getSource();

        if (!source.method_43737()) {
            source.method_9213(class_2561.method_43470("This command can only be used by players in-game!")
                    .method_27692(class_124.field_1061));
            return 0;
        }

        // Math.pow gives NaN for a negative base with a fractional exponent, such as -8 and 0.5,
        // and formatResult then prints NaN; 2 and 10 give 1024.
        double result = Math.pow(base, exponent);

        source.method_9226(() -> class_2561.method_43470("Power Calculation:")
                .method_27692(class_124.field_1076), false);
        source.method_9226(() -> class_2561.method_43470(formatResult(base) + "^" + formatResult(exponent) + " = " + formatResult(result))
                .method_27692(class_124.field_1054), false);

        return 1;
    }

    private static int executeSqrt(CommandContext<class_2168> context) throws CommandSyntaxException {
        double number = DoubleArgumentType.getDouble(context, "number");
        class_2168 source = context.getSource();

        if (!source.method_43737()) {
            source.method_9213(class_2561.method_43470("This command can only be used by players in-game!")
                    .method_27692(class_124.field_1061));
            return 0;
        }

        // Negative input is refused before Math.sqrt, which would otherwise return NaN; zero is
        // allowed and gives 0.
        if (number < 0) {
            source.method_9213(class_2561.method_43470("Cannot calculate square root of negative number!")
                    .method_27692(class_124.field_1061));
            return 0;
        }

        double result = Math.sqrt(number);

        source.method_9226(() -> class_2561.method_43470("Square Root Calculation:")
                .method_27692(class_124.field_1076), false);
        source.method_9226(() -> class_2561.method_43470("√" + formatResult(number) + " = " + formatResult(result))
                .method_27692(class_124.field_1054), false);

        return 1;
    }

    /**
     * Any double is accepted, so fractions and negatives pass; 1.5 seconds gives 30 ticks, and
     * 0.07 gives 1.4000000000000001, which formatResult trims to 1.4.
     */
    private static int executeSecToTicks(CommandContext<class_2168> context) throws CommandSyntaxException {
        double seconds = DoubleArgumentType.getDouble(context, "seconds");
        class_2168 source = context.getSource();

        if (!source.method_43737()) {
            source.method_9213(class_2561.method_43470("This command can only be used by players in-game!")
                    .method_27692(class_124.field_1061));
            return 0;
        }

        double ticks = seconds * 20.0;

        source.method_9226(() -> class_2561.method_43470("Time Conversion:")
                .method_27692(class_124.field_1065), false);
        source.method_9226(() -> class_2561.method_43470(formatResult(seconds) + " seconds = " + formatResult(ticks) + " ticks")
                .method_27692(class_124.field_1054), false);

        return 1;
    }

    /**
     * Integer ticks over 20.0 keeps the fraction: 25 ticks gives 1.25 seconds.
     */
    private static int executeTickToSec(CommandContext<class_2168> context) throws CommandSyntaxException {
        int ticks = IntegerArgumentType.getInteger(context, "ticks");
        class_2168 source = context.getSource();

        if (!source.method_43737()) {
            source.method_9213(class_2561.method_43470("This command can only be used by players in-game!")
                    .method_27692(class_124.field_1061));
            return 0;
        }

        double seconds = ticks / 20.0;

        source.method_9226(() -> class_2561.method_43470("Time Conversion:")
                .method_27692(class_124.field_1065), false);
        source.method_9226(() -> class_2561.method_43470(ticks + " ticks = " + formatResult(seconds) + " seconds")
                .method_27692(class_124.field_1054), false);

        return 1;
    }

    private static int executeRandom(CommandContext<class_2168> context) throws CommandSyntaxException {
        int max = IntegerArgumentType.getInteger(context, "max");
        class_2168 source = context.getSource();

        if (!source.method_43737()) {
            source.method_9213(class_2561.method_43470("This command can only be used by players in-game!")
                    .method_27692(class_124.field_1061));
            return 0;
        }

        // The bound is computed as a long, so a max of 2147483647 becomes 2147483648 instead of
        // overflowing int; nextLong(bound) returns 0 up to max inclusive, which always fits back
        // into int.
        int randomNumber = (int) RANDOM.nextLong(max + 1L);

        source.method_9226(() -> class_2561.method_43470("Random Number:")
                .method_27692(class_124.field_1076), false);
        source.method_9226(() -> class_2561.method_43470("Range: 0 to " + max)
                .method_27692(class_124.field_1068), false);
        source.method_9226(() -> class_2561.method_43470("Result: " + randomNumber)
                .method_27692(class_124.field_1054), false);

        return 1;
    }

    private static int executeRandomDefault(CommandContext<class_2168> context) throws CommandSyntaxException {
        class_2168 source = context.getSource();

        if (!source.method_43737()) {
            source.method_9213(class_2561.method_43470("This command can only be used by players in-game!")
                    .method_27692(class_124.field_1061));
            return 0;
        }

        // nextInt(1001) yields 0 to 1000 inclusive, matching the printed range.
        int randomNumber = RANDOM.nextInt(1001);

        source.method_9226(() -> class_2561.method_43470("Random Number:")
                .method_27692(class_124.field_1076), false);
        source.method_9226(() -> class_2561.method_43470("Range: 0 to 1000 (default)")
                .method_27692(class_124.field_1068), false);
        source.method_9226(() -> class_2561.method_43470("Result: " + randomNumber)
                .method_27692(class_124.field_1054), false);

        return 1;
    }

    // Helper methods
    private static double calculateExpression(String expression) throws Exception {
        // Repeatedly evaluates one innermost bracket group and splices its value back as text
        // until no opening bracket remains, then evaluates what is left as a single binary
        // operation. Example: (2+3) * 4 becomes 5.0 * 4, which gives 20. Nested groups resolve
        // inside out: ((1+2)*3) first becomes (3.0*3).
        while (expression.contains("(")) {
            Matcher matcher = PARENTHESES_PATTERN.matcher(expression);
            if (matcher.find()) {
                String innerExpression = matcher.group(1);
                double innerResult = calculateSimpleExpression(innerExpression);
                // When the group is the whole trimmed input, its value is returned here; spliced
                // back it would leave a bare number such as 5.0, which has no operator and fails
                // MATH_PATTERN. This is how ((1+2)*3) ends: (3.0*3) matches the whole input and
                // returns 9.
                if (matcher.group(0).equals(expression.trim())) return innerResult;
                // String.replace swaps every identical group at once, so (1+1)*(1+1) becomes
                // 2.0*2.0 in one pass. toPlainString avoids exponent notation, which MATH_PATTERN
                // cannot read: 1e7 is written 10000000 rather than 1.0E7. A negative value fits
                // the optional minus in the pattern, so (1-5)*2 becomes -4.0*2 and gives -8, and
                // 2-(1-5) becomes 2--4.0 and gives 6.
                expression = expression.replace(matcher.group(0), BigDecimal.valueOf(innerResult).toPlainString());
            } else {
                // Reached when an opening bracket is present but no innermost group matches, for
                // example (2+3 or ().
                throw new Exception("Mismatched parentheses");
            }
        }
        return calculateSimpleExpression(expression);
    }

    /**
     * The whole trimmed input must match MATH_PATTERN; the operands are then parsed, which cannot
     * fail since the pattern admits only digits, an optional leading minus and one dot with digits
     * after it.
     */
    private static double calculateSimpleExpression(String expression) throws Exception {
        Matcher matcher = MATH_PATTERN.matcher(expression.trim());
        if (!matcher.matches()) {
            throw new Exception("Invalid format");
        }

        double num1 = Double.parseDouble(matcher.group(1));
        String operator = matcher.group(2);
        double num2 = Double.parseDouble(matcher.group(3));

        switch (operator) {
            case "+": return num1 + num2;
            case "-": return num1 - num2;
            case "*": return num1 * num2;
            case "/":
                // The check also catches -0.0, since -0.0 == 0 is true in Java, so both 5/0 and
                // 5/-0.0 throw.
                if (num2 == 0) throw new Exception("Division by zero");
                return num1 / num2;
            default: throw new Exception("Unknown operator");
        }
    }

    /**
     * Whole values print with no decimals; others print to six places, then trailing zeros and a
     * trailing dot are removed. Examples: 20.0 gives 20, 2.5 gives 2.500000 and then 2.5, and
     * 0.0000001 rounds to 0.000000, which trims to 0. Values beyond the long range fail the
     * equality test because the cast saturates, so 1e20 goes through %.6f and trims to
     * 100000000000000000000.
     */
    private static String formatResult(double result) {
        if (result == (long) result) {
            return String.format("%.0f", result);
        } else {
            return String.format("%.6f", result).replaceAll("0*$", "").replaceAll("\\.$", "");
        }
    }

    /**
     * Always one decimal place, rounded half up: 12.5 stays 12.5 and 96 becomes 96.0.
     */
    private static String formatCoord(double coord) {
        return String.format("%.1f", coord);
    }

    /**
     * Turns the name into an identifier with method_12829, falling back to method_60655 with the
     * minecraft namespace when that returns null, looks it up through class_7923.field_41178 and
     * returns method_7882 of the result. A null item and any thrown exception both give -1, which
     * executeCraftRecipe replaces with 64.
     */
    private static int getItemStackSize(String itemName) {
        try {
            class_2960 itemId = class_2960.method_12829(itemName);
            if (itemId == null) {
                itemId = class_2960.method_60655("minecraft", itemName);
            }

            class_1792 item = class_7923.field_41178.method_63535(itemId);
            if (item == null) {
                return -1;
            }

            return item.method_7882();
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Maps the type word, lowercased, to fixed counts for one of two layouts and prints them. An
     * unknown word sends an error and returns 0 before any other output.
     */
    private static int executeBeacon(CommandContext<class_2168> context) throws CommandSyntaxException {
        class_2168 source = context.getSource();
        String type = StringArgumentType.getString(context, "type");

        if (!source.method_43737()) {
            source.method_9213(class_2561.method_43470("This command can only be used by players in-game!")
                    .method_27692(class_124.field_1061));
            return 0;
        }

        int beaconBlocks;
        int totalBlocks;
        String beaconType;

        // Arrow cases do not fall through, and each branch assigns all three locals, which Java
        // requires before they are read below; the default returns, so no path leaves them
        // unassigned.
        switch (type.toLowerCase()) {
            case "1", "small", "9x9" -> {
                beaconBlocks = 1;
                totalBlocks = 164;
                beaconType = "Small (9x9 base)";
            }
            case "2", "large", "10x11" -> {
                beaconBlocks = 6;
                totalBlocks = 244;
                beaconType = "Large (10x11 base)";
            }
            default -> {
                source.method_9213(class_2561.method_43470("Invalid beacon type! Use '1' or 'small' for 9x9, '2' or 'large' for 10x11")
                        .method_27692(class_124.field_1061));
                return 0;
            }
        }

        source.method_9226(() -> class_2561.method_43470("=== Beacon Calculator ===")
                .method_27692(class_124.field_1065), false);
        source.method_9226(() -> class_2561.method_43470("Beacon Type: " + beaconType)
                .method_27692(class_124.field_1054), false);
        source.method_9226(() -> class_2561.method_43470("Beacon blocks needed: " + beaconBlocks)
                .method_27692(class_124.field_1075), false);
        source.method_9226(() -> class_2561.method_43470("Total blocks for pyramid: " + totalBlocks)
                .method_27692(class_124.field_1075), false);
        source.method_9226(() -> class_2561.method_43470("Materials needed:")
                .method_27692(class_124.field_1060), false);

        // The material lines are literals chosen by beaconBlocks, not built from totalBlocks, so
        // changing the counts in the switch leaves these lines as they are.
        if (beaconBlocks == 1) {
            source.method_9226(() -> class_2561.method_43470("  - 1 Beacon")
                    .method_27692(class_124.field_1068), false);
            source.method_9226(() -> class_2561.method_43470("  - 164 Iron/Gold/Diamond/Emerald/Netherite blocks")
                    .method_27692(class_124.field_1068), false);
        } else {
            source.method_9226(() -> class_2561.method_43470("  - 6 Beacons")
                    .method_27692(class_124.field_1068), false);
            source.method_9226(() -> class_2561.method_43470("  - 244 Iron/Gold/Diamond/Emerald/Netherite blocks")
                    .method_27692(class_124.field_1068), false);
        }

        return 1;
    }

    /**
     * Category lists are written out by hand and not read from CRAFTING_RECIPES; a new recipe
     * shows up in the not-found listing of executeCraftRecipe on its own, but here only if added
     * to these strings.
     */
    private static int executeCraftHelp(CommandContext<class_2168> context) throws CommandSyntaxException {
        class_2168 source = context.getSource();

        if (!source.method_43737()) {
            source.method_9213(class_2561.method_43470("This command can only be used by players in-game!")
                    .method_27692(class_124.field_1061));
            return 0;
        }

        source.method_9226(() -> class_2561.method_43470("=== Crafting Recipes List ===")
                .method_27692(class_124.field_1065), false);
        source.method_9226(() -> class_2561.method_43470("Use /calculator craft <item> <quantity> to calculate materials needed")
                .method_27692(class_124.field_1054), false);
        source.method_9226(() -> class_2561.method_43470(""), false);

        source.method_9226(() -> class_2561.method_43470("Basic Blocks:")
                .method_27692(class_124.field_1075), false);
        source.method_9226(() -> class_2561.method_43470("  chest, crafting_table, furnace, stick")
                .method_27692(class_124.field_1068), false);
        source.method_9226(() -> class_2561.method_43470(""), false);

        source.method_9226(() -> class_2561.method_43470("Tools:")
                .method_27692(class_124.field_1075), false);
        source.method_9226(() -> class_2561.method_43470("  Wooden: wooden_pickaxe, wooden_axe, wooden_shovel, wooden_hoe, wooden_sword")
                .method_27692(class_124.field_1068), false);
        source.method_9226(() -> class_2561.method_43470("  Stone: stone_pickaxe, stone_axe, stone_shovel, stone_hoe, stone_sword")
                .method_27692(class_124.field_1068), false);
        source.method_9226(() -> class_2561.method_43470("  Iron: iron_pickaxe, iron_axe, iron_shovel, iron_hoe, iron_sword")
                .method_27692(class_124.field_1068), false);
        source.method_9226(() -> class_2561.method_43470("  Gold: golden_pickaxe, golden_axe, golden_shovel, golden_hoe, golden_sword")
                .method_27692(class_124.field_1068), false);
        source.method_9226(() -> class_2561.method_43470("  Diamond: diamond_pickaxe, diamond_axe, diamond_shovel, diamond_hoe, diamond_sword")
                .method_27692(class_124.field_1068), false);
        source.method_9226(() -> class_2561.method_43470("  Netherite: netherite_pickaxe, netherite_axe, netherite_shovel, netherite_hoe, netherite_sword")
                .method_27692(class_124.field_1068), false);
        source.method_9226(() -> class_2561.method_43470(""), false);

        source.method_9226(() -> class_2561.method_43470("Armor:")
                .method_27692(class_124.field_1075), false);
        source.method_9226(() -> class_2561.method_43470("  Leather: leather_helmet, leather_chestplate, leather_leggings, leather_boots")
                .method_27692(class_124.field_1068), false);
        source.method_9226(() -> class_2561.method_43470("  Iron: iron_helmet, iron_chestplate, iron_leggings, iron_boots")
                .method_27692(class_124.field_1068), false);
        source.method_9226(() -> class_2561.method_43470("  Gold: golden_helmet, golden_chestplate, golden_leggings, golden_boots")
                .method_27692(class_124.field_1068), false);
        source.method_9226(() -> class_2561.method_43470("  Diamond: diamond_helmet, diamond_chestplate, diamond_leggings, diamond_boots")
                .method_27692(class_124.field_1068), false);
        source.method_9226(() -> class_2561.method_43470("  Netherite: netherite_helmet, netherite_chestplate, netherite_leggings, netherite_boots")
                .method_27692(class_124.field_1068), false);
        source.method_9226(() -> class_2561.method_43470(""), false);

        source.method_9226(() -> class_2561.method_43470("Redstone:")
                .method_27692(class_124.field_1075), false);
        source.method_9226(() -> class_2561.method_43470("  piston, sticky_piston, repeater, comparator, redstone_torch, lever")
                .method_27692(class_124.field_1068), false);
        source.method_9226(() -> class_2561.method_43470("  observer, hopper, dropper, dispenser")
                .method_27692(class_124.field_1068), false);
        source.method_9226(() -> class_2561.method_43470(""), false);

        source.method_9226(() -> class_2561.method_43470("Transportation:")
                .method_27692(class_124.field_1075), false);
        source.method_9226(() -> class_2561.method_43470("  minecart, chest_minecart, furnace_minecart, hopper_minecart")
                .method_27692(class_124.field_1068), false);
        source.method_9226(() -> class_2561.method_43470("  rail, powered_rail, detector_rail, activator_rail, oak_boat")
                .method_27692(class_124.field_1068), false);
        source.method_9226(() -> class_2561.method_43470(""), false);

        source.method_9226(() -> class_2561.method_43470("Decorative Blocks:")
                .method_27692(class_124.field_1075), false);
        source.method_9226(() -> class_2561.method_43470("  glass, glass_pane, bookshelf, lantern, torch")
                .method_27692(class_124.field_1068), false);
        source.method_9226(() -> class_2561.method_43470(""), false);

        source.method_9226(() -> class_2561.method_43470("Food:")
                .method_27692(class_124.field_1075), false);
        source.method_9226(() -> class_2561.method_43470("  bread, cake, cookie, golden_apple")
                .method_27692(class_124.field_1068), false);
        source.method_9226(() -> class_2561.method_43470(""), false);

        source.method_9226(() -> class_2561.method_43470("Storage:")
                .method_27692(class_124.field_1075), false);
        source.method_9226(() -> class_2561.method_43470("  barrel, shulker_box")
                .method_27692(class_124.field_1068), false);
        source.method_9226(() -> class_2561.method_43470(""), false);

        source.method_9226(() -> class_2561.method_43470("Miscellaneous:")
                .method_27692(class_124.field_1075), false);
        source.method_9226(() -> class_2561.method_43470("  beacon, ender_chest, bow, crossbow, shield, arrow")
                .method_27692(class_124.field_1068), false);

        return 1;
    }

     /**
      * Covers the rectangle between two corners with a grid of beacons spaced 100 blocks apart on
      * X and Z, and multiplies the per-beacon counts by the grid size. The Y span is only printed
      * and does not change any count.
      */
     private static int executeBeaconArea(CommandContext<class_2168> context) throws CommandSyntaxException {
        class_2168 source = context.getSource();

        if (!source.method_43737()) {
            source.method_9213(class_2561.method_43470("This command can only be used by players in-game!")
                    .method_27692(class_124.field_1061));
            return 0;
        }

        int x1 = IntegerArgumentType.getInteger(context, "x1");
        int y1 = IntegerArgumentType.getInteger(context, "y1");
        int z1 = IntegerArgumentType.getInteger(context, "z1");
        int x2 = IntegerArgumentType.getInteger(context, "x2");
        int y2 = IntegerArgumentType.getInteger(context, "y2");
        int z2 = IntegerArgumentType.getInteger(context, "z2");
        String type = StringArgumentType.getString(context, "type");

        // Calculate area dimensions
        int width = Math.abs(x2 - x1) + 1;
        // Spans include both corners, hence the + 1: x from 0 to 250 gives a width of 251, and
        // equal corners give 1.
        int height = Math.abs(y2 - y1) + 1;
        int length = Math.abs(z2 - z1) + 1;

        // Horizontal reach of one beacon in each direction
        int beaconRange = 50;

        // Same type mapping as executeBeacon, written out again here; a change to the counts or
        // accepted words there has to be repeated here.
        int beaconBlocks;
        int totalBlocksPerBeacon;
        String beaconType;

        switch (type.toLowerCase()) {
            case "1", "small", "9x9" -> {
                beaconBlocks = 1;
                totalBlocksPerBeacon = 164;
                beaconType = "Small (9x9 base)";
            }
            case "2", "large", "10x11" -> {
                beaconBlocks = 6;
                totalBlocksPerBeacon = 244;
                beaconType = "Large (10x11 base)";
            }
            default -> {
                source.method_9213(class_2561.method_43470("Invalid beacon type! Use '1' or 'small' for 9x9, '2' or 'large' for 10x11")
                        .method_27692(class_124.field_1061));
                return 0;
            }
        }

        // Calculate number of beacons needed
        int beaconsX = (int) Math.ceil((double) width / (beaconRange * 2));
        // Each beacon is taken to cover 2 * beaconRange, which is 100 blocks per axis, rounded up:
        // a width of 251 gives ceil(2.51) = 3 columns, and a length of exactly 100 gives 1. The
        // double cast keeps the fraction that Math.ceil needs.
        int beaconsZ = (int) Math.ceil((double) length / (beaconRange * 2));
        // Example: a 3 by 1 grid gives 3 beacons; with the large type that is 18 beacon blocks and
        // 732 pyramid blocks.
        int totalBeacons = beaconsX * beaconsZ;
        int totalBeaconBlocks = totalBeacons * beaconBlocks;
        int totalPyramidBlocks = totalBeacons * totalBlocksPerBeacon;

        source.method_9226(() -> class_2561.method_43470("=== Beacon Area Calculator ===")
                .method_27692(class_124.field_1065), false);
        source.method_9226(() -> class_2561.method_43470("Area: " + width + "x" + height + "x" + length + " blocks")
                .method_27692(class_124.field_1054), false);
        source.method_9226(() -> class_2561.method_43470("Beacon Type: " + beaconType)
                .method_27692(class_124.field_1054), false);
        source.method_9226(() -> class_2561.method_43470("Beacons needed: " + totalBeacons + " (" + beaconsX + "x" + beaconsZ + " grid)")
                .method_27692(class_124.field_1075), false);
        source.method_9226(() -> class_2561.method_43470("Total beacon blocks: " + totalBeaconBlocks)
                .method_27692(class_124.field_1075), false);
        source.method_9226(() -> class_2561.method_43470("Total pyramid blocks: " + totalPyramidBlocks)
                .method_27692(class_124.field_1075), false);

        // Suggest beacon placement coordinates
        source.method_9226(() -> class_2561.method_43470("Suggested beacon positions:")
                .method_27692(class_124.field_1060), false);

        // Positions start from the smaller corner, so the grid comes out the same whichever order
        // the corners were given in.
        int minX = Math.min(x1, x2);
        int minZ = Math.min(z1, z2);
        int beaconY = Math.max(y1, y2); // Place beacons at the top of the area

        for (int bx = 0; bx < beaconsX; bx++) {
            for (int bz = 0; bz < beaconsZ; bz++) {
                // Each beacon sits at the centre of its 100-block cell: with minX at 0 the columns
                // fall at X 50, 150 and 250.
                int beaconX = minX + (bx * beaconRange * 2) + beaconRange;
                int beaconZ = minZ + (bz * beaconRange * 2) + beaconRange;

                // Numbering runs through Z within each X column, starting at 1: in a 3 by 2 grid,
                // bx 1 and bz 0 is beacon 3.
                int beaconIndex = bx * beaconsZ + bz + 1;
                source.method_9226(() -> class_2561.method_43470("  Beacon " + beaconIndex + ": " + beaconX + ", " + beaconY + ", " + beaconZ)
                        .method_27692(class_124.field_1068), false);
            }
        }

        source.method_9226(() -> class_2561.method_43470("Materials needed for activation:")
                .method_27692(class_124.field_1060), false);
        // Materials scale with totalBeaconBlocks at one nether star, five glass and three obsidian
        // each; for 18 that is 18, 90 and 54.
        source.method_9226(() -> class_2561.method_43470("  - " + totalBeaconBlocks + " Nether Stars")
                .method_27692(class_124.field_1068), false);
        source.method_9226(() -> class_2561.method_43470("  - " + (totalBeaconBlocks * 5) + " Glass blocks")
                .method_27692(class_124.field_1068), false);
        source.method_9226(() -> class_2561.method_43470("  - " + (totalBeaconBlocks * 3) + " Obsidian blocks")
                .method_27692(class_124.field_1068), false);

        return 1;
    }
}
