/*
 * Registers a /calculator command tree with Brigadier and answers each subcommand with chat
 * messages: arithmetic, stack counts, crafting totals, dimension coordinates, hopper and tick
 * timing, geometry, powers, random numbers and beacon planning. register builds the tree once.
 * Each branch ends in a handler that reads its arguments, refuses any source that is not a player,
 * computes its figures and sends them through the source, returning 1 after results and 0 after a
 * failure message. Typed expressions pass from execute through calculateExpression and
 * calculateSimpleExpression to formatResult. Shared state is two compiled patterns, a recipe map
 * filled at class loading and only read afterwards, and one Random.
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

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;

/**
 * Holds only static members, so Brigadier calls the handlers through method references and each
 * call keeps its working values in locals; the only values that outlive a call are the static
 * fields below.
 */
public class CalculatorCommand {
    
    /**
     * Accepts exactly one binary operation on two decimal literals, anchored at both ends. Each
     * operand is an optional minus sign, one or more digits and an optional fraction, and spaces
     * may surround the operator. Group 1 and group 3 hold the operands and group 2 the operator.
     * Example: "2 - -3" matches as 2, -, -3 and evaluates to 5, while "2+3*4", ".5+1" and "1e3+1"
     * do not match and end in "Invalid format".
     */
    private static final Pattern MATH_PATTERN = Pattern.compile(
        "^(-?\\d+(?:\\.\\d+)?)\\s*([+\\-*/])\\s*(-?\\d+(?:\\.\\d+)?)$"
    );
    
    /**
     * Matches a parenthesised run that holds no other parenthesis, so find() always lands on an
     * innermost group, with the text inside as group 1. In "(4-(1+1))" it finds "(1+1)" first and
     * reaches the outer pair only once that inner group is gone. An empty pair "()" does not
     * match, because the inner run needs at least one character.
     */
    private static final Pattern PARENTHESES_PATTERN = Pattern.compile(
        "\\(([^()]+)\\)"
    );
    
    /**
     * One generator shared by both random handlers and created when the class loads. Each draw
     * advances its state, so repeated commands give different numbers.
     */
    private static final Random RANDOM = new Random();
    
    /**
     * Upper bound on the suggested-position messages executeBeaconArea sends for one command.
     * Beacons past this count are summed up in a single closing message, so even a very large area
     * produces a bounded number of chat messages.
     */
    private static final int MAX_LISTED_BEACON_POSITIONS = 100;
    
    /**
     * Maps a bare item name, without namespace, to each ingredient name and its count for one
     * craft of that item. Only the static initializer writes it, and executeCraftRecipe reads it.
     * Ingredient lists are one level deep: an ingredient with its own entry, such as chest inside
     * hopper, is reported as itself and not broken into its own ingredients. As a HashMap it
     * yields keys and ingredients in no fixed order, and the craft output and the list of
     * available recipes both follow that order.
     */
    private static final Map<String, Map<String, Integer>> CRAFTING_RECIPES = new HashMap<>();
    
    static {
        // Runs once when the class loads, before register or any handler can read the map. The
        // eight calls fill separate keys. If two of them ever put the same key, HashMap.put lets
        // the later call's recipe replace the earlier one.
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
     * Each entry builds a fresh ingredient map and stores it under one output name. These four use
     * oak_planks and cobblestone, names that getItemStackSize can look up directly in the item
     * registry, so their per-ingredient stack figures come from the game.
     */
    private static void initializeBasicRecipes() {
        Map<String, Integer> chestRecipe = new HashMap<>();
        chestRecipe.put("oak_planks", 8);
        CRAFTING_RECIPES.put("chest", chestRecipe);
        
        Map<String, Integer> stickRecipe = new HashMap<>();
        stickRecipe.put("oak_planks", 2);
        CRAFTING_RECIPES.put("stick", stickRecipe);
        
        Map<String, Integer> craftingTableRecipe = new HashMap<>();
        craftingTableRecipe.put("oak_planks", 4);
        CRAFTING_RECIPES.put("crafting_table", craftingTableRecipe);
        
        Map<String, Integer> furnaceRecipe = new HashMap<>();
        furnaceRecipe.put("cobblestone", 8);
        CRAFTING_RECIPES.put("furnace", furnaceRecipe);
    }
    
    /**
     * Tool entries follow one pattern per material: pickaxe and axe take 3 of the material, shovel
     * 1, hoe and sword 2, each with 2 sticks except the sword's 1. Wooden tools use the key
     * planks, which names no single registry item, so executeCraftRecipe falls back to a stack
     * size of 64 for it. Example: wooden_hoe amount 4 reports 8 planks and 8 stick.
     */
    private static void initializeToolRecipes() {
        Map<String, Integer> woodenPickaxeRecipe = new HashMap<>();
        woodenPickaxeRecipe.put("planks", 3);
        woodenPickaxeRecipe.put("stick", 2);
        CRAFTING_RECIPES.put("wooden_pickaxe", woodenPickaxeRecipe);
        
        Map<String, Integer> woodenAxeRecipe = new HashMap<>();
        woodenAxeRecipe.put("planks", 3);
        woodenAxeRecipe.put("stick", 2);
        CRAFTING_RECIPES.put("wooden_axe", woodenAxeRecipe);
        
        Map<String, Integer> woodenShovelRecipe = new HashMap<>();
        woodenShovelRecipe.put("planks", 1);
        woodenShovelRecipe.put("stick", 2);
        CRAFTING_RECIPES.put("wooden_shovel", woodenShovelRecipe);
        
        Map<String, Integer> woodenHoeRecipe = new HashMap<>();
        woodenHoeRecipe.put("planks", 2);
        woodenHoeRecipe.put("stick", 2);
        CRAFTING_RECIPES.put("wooden_hoe", woodenHoeRecipe);
        
        Map<String, Integer> woodenSwordRecipe = new HashMap<>();
        woodenSwordRecipe.put("planks", 2);
        woodenSwordRecipe.put("stick", 1);
        CRAFTING_RECIPES.put("wooden_sword", woodenSwordRecipe);
        
        Map<String, Integer> stonePickaxeRecipe = new HashMap<>();
        stonePickaxeRecipe.put("cobblestone", 3);
        stonePickaxeRecipe.put("stick", 2);
        CRAFTING_RECIPES.put("stone_pickaxe", stonePickaxeRecipe);
        
        Map<String, Integer> stoneAxeRecipe = new HashMap<>();
        stoneAxeRecipe.put("cobblestone", 3);
        stoneAxeRecipe.put("stick", 2);
        CRAFTING_RECIPES.put("stone_axe", stoneAxeRecipe);
        
        Map<String, Integer> stoneShovelRecipe = new HashMap<>();
        stoneShovelRecipe.put("cobblestone", 1);
        stoneShovelRecipe.put("stick", 2);
        CRAFTING_RECIPES.put("stone_shovel", stoneShovelRecipe);
        
        Map<String, Integer> stoneHoeRecipe = new HashMap<>();
        stoneHoeRecipe.put("cobblestone", 2);
        stoneHoeRecipe.put("stick", 2);
        CRAFTING_RECIPES.put("stone_hoe", stoneHoeRecipe);
        
        Map<String, Integer> stoneSwordRecipe = new HashMap<>();
        stoneSwordRecipe.put("cobblestone", 2);
        stoneSwordRecipe.put("stick", 1);
        CRAFTING_RECIPES.put("stone_sword", stoneSwordRecipe);
        
        Map<String, Integer> ironPickaxeRecipe = new HashMap<>();
        ironPickaxeRecipe.put("iron_ingot", 3);
        ironPickaxeRecipe.put("stick", 2);
        CRAFTING_RECIPES.put("iron_pickaxe", ironPickaxeRecipe);
        
        Map<String, Integer> ironAxeRecipe = new HashMap<>();
        ironAxeRecipe.put("iron_ingot", 3);
        ironAxeRecipe.put("stick", 2);
        CRAFTING_RECIPES.put("iron_axe", ironAxeRecipe);
        
        Map<String, Integer> ironShovelRecipe = new HashMap<>();
        ironShovelRecipe.put("iron_ingot", 1);
        ironShovelRecipe.put("stick", 2);
        CRAFTING_RECIPES.put("iron_shovel", ironShovelRecipe);
        
        Map<String, Integer> ironHoeRecipe = new HashMap<>();
        ironHoeRecipe.put("iron_ingot", 2);
        ironHoeRecipe.put("stick", 2);
        CRAFTING_RECIPES.put("iron_hoe", ironHoeRecipe);
        
        Map<String, Integer> ironSwordRecipe = new HashMap<>();
        ironSwordRecipe.put("iron_ingot", 2);
        ironSwordRecipe.put("stick", 1);
        CRAFTING_RECIPES.put("iron_sword", ironSwordRecipe);
        
        Map<String, Integer> goldenPickaxeRecipe = new HashMap<>();
        goldenPickaxeRecipe.put("gold_ingot", 3);
        goldenPickaxeRecipe.put("stick", 2);
        CRAFTING_RECIPES.put("golden_pickaxe", goldenPickaxeRecipe);
        
        Map<String, Integer> goldenAxeRecipe = new HashMap<>();
        goldenAxeRecipe.put("gold_ingot", 3);
        goldenAxeRecipe.put("stick", 2);
        CRAFTING_RECIPES.put("golden_axe", goldenAxeRecipe);
        
        Map<String, Integer> goldenShovelRecipe = new HashMap<>();
        goldenShovelRecipe.put("gold_ingot", 1);
        goldenShovelRecipe.put("stick", 2);
        CRAFTING_RECIPES.put("golden_shovel", goldenShovelRecipe);
        
        Map<String, Integer> goldenHoeRecipe = new HashMap<>();
        goldenHoeRecipe.put("gold_ingot", 2);
        goldenHoeRecipe.put("stick", 2);
        CRAFTING_RECIPES.put("golden_hoe", goldenHoeRecipe);
        
        Map<String, Integer> goldenSwordRecipe = new HashMap<>();
        goldenSwordRecipe.put("gold_ingot", 2);
        goldenSwordRecipe.put("stick", 1);
        CRAFTING_RECIPES.put("golden_sword", goldenSwordRecipe);
        
        Map<String, Integer> diamondPickaxeRecipe = new HashMap<>();
        diamondPickaxeRecipe.put("diamond", 3);
        diamondPickaxeRecipe.put("stick", 2);
        CRAFTING_RECIPES.put("diamond_pickaxe", diamondPickaxeRecipe);
        
        Map<String, Integer> diamondAxeRecipe = new HashMap<>();
        diamondAxeRecipe.put("diamond", 3);
        diamondAxeRecipe.put("stick", 2);
        CRAFTING_RECIPES.put("diamond_axe", diamondAxeRecipe);
        
        Map<String, Integer> diamondShovelRecipe = new HashMap<>();
        diamondShovelRecipe.put("diamond", 1);
        diamondShovelRecipe.put("stick", 2);
        CRAFTING_RECIPES.put("diamond_shovel", diamondShovelRecipe);
        
        Map<String, Integer> diamondHoeRecipe = new HashMap<>();
        diamondHoeRecipe.put("diamond", 2);
        diamondHoeRecipe.put("stick", 2);
        CRAFTING_RECIPES.put("diamond_hoe", diamondHoeRecipe);
        
        Map<String, Integer> diamondSwordRecipe = new HashMap<>();
        diamondSwordRecipe.put("diamond", 2);
        diamondSwordRecipe.put("stick", 1);
        CRAFTING_RECIPES.put("diamond_sword", diamondSwordRecipe);
        
        // The netherite entries take one finished diamond tool and one netherite_ingot, so each
        // ingredient count equals the quantity asked for; the diamond tool's own diamonds and
        // sticks are not added.
        Map<String, Integer> netheritePickaxeRecipe = new HashMap<>();
        netheritePickaxeRecipe.put("diamond_pickaxe", 1);
        netheritePickaxeRecipe.put("netherite_ingot", 1);
        CRAFTING_RECIPES.put("netherite_pickaxe", netheritePickaxeRecipe);
        
        Map<String, Integer> netheriteAxeRecipe = new HashMap<>();
        netheriteAxeRecipe.put("diamond_axe", 1);
        netheriteAxeRecipe.put("netherite_ingot", 1);
        CRAFTING_RECIPES.put("netherite_axe", netheriteAxeRecipe);
        
        Map<String, Integer> netheriteShovelRecipe = new HashMap<>();
        netheriteShovelRecipe.put("diamond_shovel", 1);
        netheriteShovelRecipe.put("netherite_ingot", 1);
        CRAFTING_RECIPES.put("netherite_shovel", netheriteShovelRecipe);
        
        Map<String, Integer> netheriteHoeRecipe = new HashMap<>();
        netheriteHoeRecipe.put("diamond_hoe", 1);
        netheriteHoeRecipe.put("netherite_ingot", 1);
        CRAFTING_RECIPES.put("netherite_hoe", netheriteHoeRecipe);
        
        Map<String, Integer> netheriteSwordRecipe = new HashMap<>();
        netheriteSwordRecipe.put("diamond_sword", 1);
        netheriteSwordRecipe.put("netherite_ingot", 1);
        CRAFTING_RECIPES.put("netherite_sword", netheriteSwordRecipe);
    }
    
    /**
     * Armor counts per piece are 5 for a helmet, 8 for a chestplate, 7 for leggings and 4 for
     * boots, the same for leather, iron, gold and diamond. Example: iron_chestplate amount 3
     * reports 24 iron_ingot.
     */
    private static void initializeArmorRecipes() {
        Map<String, Integer> leatherHelmetRecipe = new HashMap<>();
        leatherHelmetRecipe.put("leather", 5);
        CRAFTING_RECIPES.put("leather_helmet", leatherHelmetRecipe);
        
        Map<String, Integer> leatherChestplateRecipe = new HashMap<>();
        leatherChestplateRecipe.put("leather", 8);
        CRAFTING_RECIPES.put("leather_chestplate", leatherChestplateRecipe);
        
        Map<String, Integer> leatherLeggingsRecipe = new HashMap<>();
        leatherLeggingsRecipe.put("leather", 7);
        CRAFTING_RECIPES.put("leather_leggings", leatherLeggingsRecipe);
        
        Map<String, Integer> leatherBootsRecipe = new HashMap<>();
        leatherBootsRecipe.put("leather", 4);
        CRAFTING_RECIPES.put("leather_boots", leatherBootsRecipe);
        
        Map<String, Integer> ironHelmetRecipe = new HashMap<>();
        ironHelmetRecipe.put("iron_ingot", 5);
        CRAFTING_RECIPES.put("iron_helmet", ironHelmetRecipe);
        
        Map<String, Integer> ironChestplateRecipe = new HashMap<>();
        ironChestplateRecipe.put("iron_ingot", 8);
        CRAFTING_RECIPES.put("iron_chestplate", ironChestplateRecipe);
        
        Map<String, Integer> ironLeggingsRecipe = new HashMap<>();
        ironLeggingsRecipe.put("iron_ingot", 7);
        CRAFTING_RECIPES.put("iron_leggings", ironLeggingsRecipe);
        
        Map<String, Integer> ironBootsRecipe = new HashMap<>();
        ironBootsRecipe.put("iron_ingot", 4);
        CRAFTING_RECIPES.put("iron_boots", ironBootsRecipe);
        
        Map<String, Integer> goldenHelmetRecipe = new HashMap<>();
        goldenHelmetRecipe.put("gold_ingot", 5);
        CRAFTING_RECIPES.put("golden_helmet", goldenHelmetRecipe);
        
        Map<String, Integer> goldenChestplateRecipe = new HashMap<>();
        goldenChestplateRecipe.put("gold_ingot", 8);
        CRAFTING_RECIPES.put("golden_chestplate", goldenChestplateRecipe);
        
        Map<String, Integer> goldenLeggingsRecipe = new HashMap<>();
        goldenLeggingsRecipe.put("gold_ingot", 7);
        CRAFTING_RECIPES.put("golden_leggings", goldenLeggingsRecipe);
        
        Map<String, Integer> goldenBootsRecipe = new HashMap<>();
        goldenBootsRecipe.put("gold_ingot", 4);
        CRAFTING_RECIPES.put("golden_boots", goldenBootsRecipe);
        
        Map<String, Integer> diamondHelmetRecipe = new HashMap<>();
        diamondHelmetRecipe.put("diamond", 5);
        CRAFTING_RECIPES.put("diamond_helmet", diamondHelmetRecipe);
        
        Map<String, Integer> diamondChestplateRecipe = new HashMap<>();
        diamondChestplateRecipe.put("diamond", 8);
        CRAFTING_RECIPES.put("diamond_chestplate", diamondChestplateRecipe);
        
        Map<String, Integer> diamondLeggingsRecipe = new HashMap<>();
        diamondLeggingsRecipe.put("diamond", 7);
        CRAFTING_RECIPES.put("diamond_leggings", diamondLeggingsRecipe);
        
        Map<String, Integer> diamondBootsRecipe = new HashMap<>();
        diamondBootsRecipe.put("diamond", 4);
        CRAFTING_RECIPES.put("diamond_boots", diamondBootsRecipe);
        
        // Netherite armor repeats the tool scheme: the matching diamond piece plus one
        // netherite_ingot per piece.
        Map<String, Integer> netheriteHelmetRecipe = new HashMap<>();
        netheriteHelmetRecipe.put("diamond_helmet", 1);
        netheriteHelmetRecipe.put("netherite_ingot", 1);
        CRAFTING_RECIPES.put("netherite_helmet", netheriteHelmetRecipe);
        
        Map<String, Integer> netheriteChestplateRecipe = new HashMap<>();
        netheriteChestplateRecipe.put("diamond_chestplate", 1);
        netheriteChestplateRecipe.put("netherite_ingot", 1);
        CRAFTING_RECIPES.put("netherite_chestplate", netheriteChestplateRecipe);
        
        Map<String, Integer> netheriteLeggingsRecipe = new HashMap<>();
        netheriteLeggingsRecipe.put("diamond_leggings", 1);
        netheriteLeggingsRecipe.put("netherite_ingot", 1);
        CRAFTING_RECIPES.put("netherite_leggings", netheriteLeggingsRecipe);
        
        Map<String, Integer> netheriteBootsRecipe = new HashMap<>();
        netheriteBootsRecipe.put("diamond_boots", 1);
        netheriteBootsRecipe.put("netherite_ingot", 1);
        CRAFTING_RECIPES.put("netherite_boots", netheriteBootsRecipe);
    }
    
    /**
     * Several redstone entries list crafted parts as ingredients: piston in sticky_piston,
     * redstone_torch in repeater and comparator, chest in hopper and bow in dispenser. Their
     * counts are reported as given, and the materials for those parts need a separate craft query
     * each. The piston entry uses planks, which counts in stacks of 64.
     */
    private static void initializeRedstoneRecipes() {
        Map<String, Integer> pistonRecipe = new HashMap<>();
        pistonRecipe.put("cobblestone", 4);
        pistonRecipe.put("iron_ingot", 1);
        pistonRecipe.put("redstone", 1);
        pistonRecipe.put("planks", 3);
        CRAFTING_RECIPES.put("piston", pistonRecipe);
        
        Map<String, Integer> stickyPistonRecipe = new HashMap<>();
        stickyPistonRecipe.put("piston", 1);
        stickyPistonRecipe.put("slime_ball", 1);
        CRAFTING_RECIPES.put("sticky_piston", stickyPistonRecipe);
        
        Map<String, Integer> redstoneRepeaterRecipe = new HashMap<>();
        redstoneRepeaterRecipe.put("redstone", 1);
        redstoneRepeaterRecipe.put("redstone_torch", 2);
        redstoneRepeaterRecipe.put("stone", 3);
        CRAFTING_RECIPES.put("repeater", redstoneRepeaterRecipe);
        
        Map<String, Integer> redstoneComparatorRecipe = new HashMap<>();
        redstoneComparatorRecipe.put("redstone_torch", 3);
        redstoneComparatorRecipe.put("quartz", 1);
        redstoneComparatorRecipe.put("stone", 3);
        CRAFTING_RECIPES.put("comparator", redstoneComparatorRecipe);
        
        Map<String, Integer> redstoneTorchRecipe = new HashMap<>();
        redstoneTorchRecipe.put("redstone", 1);
        redstoneTorchRecipe.put("stick", 1);
        CRAFTING_RECIPES.put("redstone_torch", redstoneTorchRecipe);
        
        Map<String, Integer> leverRecipe = new HashMap<>();
        leverRecipe.put("cobblestone", 1);
        leverRecipe.put("stick", 1);
        CRAFTING_RECIPES.put("lever", leverRecipe);
        
        Map<String, Integer> observerRecipe = new HashMap<>();
        observerRecipe.put("cobblestone", 6);
        observerRecipe.put("redstone", 1);
        observerRecipe.put("quartz", 1);
        CRAFTING_RECIPES.put("observer", observerRecipe);
        
        Map<String, Integer> hopperRecipe = new HashMap<>();
        hopperRecipe.put("iron_ingot", 5);
        hopperRecipe.put("chest", 1);
        CRAFTING_RECIPES.put("hopper", hopperRecipe);
        
        Map<String, Integer> dropperRecipe = new HashMap<>();
        dropperRecipe.put("cobblestone", 7);
        dropperRecipe.put("redstone", 1);
        CRAFTING_RECIPES.put("dropper", dropperRecipe);
        
        Map<String, Integer> dispenserRecipe = new HashMap<>();
        dispenserRecipe.put("cobblestone", 7);
        dispenserRecipe.put("redstone", 1);
        dispenserRecipe.put("bow", 1);
        CRAFTING_RECIPES.put("dispenser", dispenserRecipe);
    }
    
    /**
     * Minecart variants pair one minecart with one extra part, so their material messages show
     * small counts of composite items. oak_boat is keyed on oak_planks, while the rails use
     * ingots, stick, redstone, a redstone_torch or a stone_pressure_plate.
     */
    private static void initializeTransportationRecipes() {
        Map<String, Integer> minecartRecipe = new HashMap<>();
        minecartRecipe.put("iron_ingot", 5);
        CRAFTING_RECIPES.put("minecart", minecartRecipe);
        
        Map<String, Integer> chestMinecartRecipe = new HashMap<>();
        chestMinecartRecipe.put("minecart", 1);
        chestMinecartRecipe.put("chest", 1);
        CRAFTING_RECIPES.put("chest_minecart", chestMinecartRecipe);
        
        Map<String, Integer> furnaceMinecartRecipe = new HashMap<>();
        furnaceMinecartRecipe.put("minecart", 1);
        furnaceMinecartRecipe.put("furnace", 1);
        CRAFTING_RECIPES.put("furnace_minecart", furnaceMinecartRecipe);
        
        Map<String, Integer> hopperMinecartRecipe = new HashMap<>();
        hopperMinecartRecipe.put("minecart", 1);
        hopperMinecartRecipe.put("hopper", 1);
        CRAFTING_RECIPES.put("hopper_minecart", hopperMinecartRecipe);
        
        Map<String, Integer> railRecipe = new HashMap<>();
        railRecipe.put("iron_ingot", 6);
        railRecipe.put("stick", 1);
        CRAFTING_RECIPES.put("rail", railRecipe);
        
        Map<String, Integer> poweredRailRecipe = new HashMap<>();
        poweredRailRecipe.put("gold_ingot", 6);
        poweredRailRecipe.put("stick", 1);
        poweredRailRecipe.put("redstone", 1);
        CRAFTING_RECIPES.put("powered_rail", poweredRailRecipe);
        
        Map<String, Integer> detectorRailRecipe = new HashMap<>();
        detectorRailRecipe.put("iron_ingot", 6);
        detectorRailRecipe.put("stone_pressure_plate", 1);
        detectorRailRecipe.put("redstone", 1);
        CRAFTING_RECIPES.put("detector_rail", detectorRailRecipe);
        
        Map<String, Integer> activatorRailRecipe = new HashMap<>();
        activatorRailRecipe.put("iron_ingot", 6);
        activatorRailRecipe.put("stick", 1);
        activatorRailRecipe.put("redstone_torch", 1);
        CRAFTING_RECIPES.put("activator_rail", activatorRailRecipe);
        
        Map<String, Integer> boatRecipe = new HashMap<>();
        boatRecipe.put("oak_planks", 5);
        CRAFTING_RECIPES.put("oak_boat", boatRecipe);
    }
    
    /**
     * The table stores input counts only and says nothing about how an item is made, so glass
     * reads as one sand per glass. lantern takes a torch, which has its own entry further down in
     * this method.
     */
    private static void initializeDecorativeRecipes() {
        Map<String, Integer> glassRecipe = new HashMap<>();
        glassRecipe.put("sand", 1);
        CRAFTING_RECIPES.put("glass", glassRecipe);
        
        Map<String, Integer> glassPane = new HashMap<>();
        glassPane.put("glass", 6);
        CRAFTING_RECIPES.put("glass_pane", glassPane);
        
        Map<String, Integer> bookshelfRecipe = new HashMap<>();
        bookshelfRecipe.put("planks", 6);
        bookshelfRecipe.put("book", 3);
        CRAFTING_RECIPES.put("bookshelf", bookshelfRecipe);
        
        Map<String, Integer> lanternRecipe = new HashMap<>();
        lanternRecipe.put("iron_nugget", 8);
        lanternRecipe.put("torch", 1);
        CRAFTING_RECIPES.put("lantern", lanternRecipe);
        
        Map<String, Integer> torchRecipe = new HashMap<>();
        torchRecipe.put("coal", 1);
        torchRecipe.put("stick", 1);
        CRAFTING_RECIPES.put("torch", torchRecipe);
    }
    
    /**
     * Cake carries four ingredients, so it sends four ingredient messages. For quantity 2 it
     * reports 6 milk_bucket, 4 sugar, 6 wheat and 2 egg, and the total message sums them to 18
     * items.
     */
    private static void initializeFoodRecipes() {
        Map<String, Integer> breadRecipe = new HashMap<>();
        breadRecipe.put("wheat", 3);
        CRAFTING_RECIPES.put("bread", breadRecipe);
        
        Map<String, Integer> cakeRecipe = new HashMap<>();
        cakeRecipe.put("milk_bucket", 3);
        cakeRecipe.put("sugar", 2);
        cakeRecipe.put("wheat", 3);
        cakeRecipe.put("egg", 1);
        CRAFTING_RECIPES.put("cake", cakeRecipe);
        
        Map<String, Integer> cookieRecipe = new HashMap<>();
        cookieRecipe.put("wheat", 2);
        cookieRecipe.put("cocoa_beans", 1);
        CRAFTING_RECIPES.put("cookie", cookieRecipe);
        
        Map<String, Integer> goldenAppleRecipe = new HashMap<>();
        goldenAppleRecipe.put("apple", 1);
        goldenAppleRecipe.put("gold_ingot", 8);
        CRAFTING_RECIPES.put("golden_apple", goldenAppleRecipe);
    }
    
    /**
     * The beacon entry here holds the same 5 glass, 3 obsidian and 1 nether_star that
     * executeBeaconArea applies as fixed factors, so the two must be changed together for the
     * commands to agree. The barrel's wooden_slab, like planks, counts in stacks of 64.
     */
    private static void initializeMiscRecipes() {
        Map<String, Integer> barrelRecipe = new HashMap<>();
        barrelRecipe.put("planks", 6);
        barrelRecipe.put("wooden_slab", 2);
        CRAFTING_RECIPES.put("barrel", barrelRecipe);
        
        Map<String, Integer> shulkerBoxRecipe = new HashMap<>();
        shulkerBoxRecipe.put("shulker_shell", 2);
        shulkerBoxRecipe.put("chest", 1);
        CRAFTING_RECIPES.put("shulker_box", shulkerBoxRecipe);
        
        Map<String, Integer> beaconRecipe = new HashMap<>();
        beaconRecipe.put("glass", 5);
        beaconRecipe.put("obsidian", 3);
        beaconRecipe.put("nether_star", 1);
        CRAFTING_RECIPES.put("beacon", beaconRecipe);
        
        Map<String, Integer> enderChestRecipe = new HashMap<>();
        enderChestRecipe.put("obsidian", 8);
        enderChestRecipe.put("eye_of_ender", 1);
        CRAFTING_RECIPES.put("ender_chest", enderChestRecipe);
        
        Map<String, Integer> bowRecipe = new HashMap<>();
        bowRecipe.put("stick", 3);
        bowRecipe.put("string", 3);
        CRAFTING_RECIPES.put("bow", bowRecipe);
        
        Map<String, Integer> crossbowRecipe = new HashMap<>();
        crossbowRecipe.put("stick", 3);
        crossbowRecipe.put("string", 2);
        crossbowRecipe.put("iron_ingot", 1);
        crossbowRecipe.put("tripwire_hook", 1);
        CRAFTING_RECIPES.put("crossbow", crossbowRecipe);
        
        Map<String, Integer> shieldRecipe = new HashMap<>();
        shieldRecipe.put("planks", 6);
        shieldRecipe.put("iron_ingot", 1);
        CRAFTING_RECIPES.put("shield", shieldRecipe);
        
        Map<String, Integer> arrowRecipe = new HashMap<>();
        arrowRecipe.put("flint", 1);
        arrowRecipe.put("stick", 1);
        arrowRecipe.put("feather", 1);
        CRAFTING_RECIPES.put("arrow", arrowRecipe);
    }
    
    /**
     * Builds the whole /calculator tree and registers it with the dispatcher. Each subcommand is a
     * literal child of calculator with its arguments chained beneath it, so a handler runs only
     * after every argument before it has parsed. A node can have children and its own executes at
     * the same time, which is how stack, random, nether, overworld and distance answer both with
     * and without their trailing parts. Bounded types such as integer(1) reject smaller values
     * while parsing, before any handler runs.
     */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        LiteralArgumentBuilder<CommandSourceStack> calculator = Commands.literal("calculator");
        
        // Help command
        LiteralArgumentBuilder<CommandSourceStack> help = Commands.literal("help")
            .executes(CalculatorCommand::executeHelp);
        // Brigadier tries a matching literal child before any argument child, so a first word such
        // as help, craft, stack or sq reaches its own branch. Any other text falls through to the
        // greedy expression argument attached next, which takes the rest of the input, spaces
        // included.
        calculator.then(help);
        
        // Basic calculator
        calculator.then(Commands.argument("expression", StringArgumentType.greedyString())
            .executes(CalculatorCommand::execute));
        
        // Crafting calculator
        LiteralArgumentBuilder<CommandSourceStack> craft = Commands.literal("craft");
        
        // Craft help command
        LiteralArgumentBuilder<CommandSourceStack> craftHelp = Commands.literal("help")
            .executes(CalculatorCommand::executeCraftHelp);
        craft.then(craftHelp);
        
        // The item is a single word, and the literal amount must sit between it and the count, as
        // in /calculator craft chest amount 3. quantity is at least 1 by its argument type, so the
        // multiplication never uses zero or a negative. The help literal is a sibling of the item
        // argument and wins when the word is help.
        craft.then(Commands.argument("item", StringArgumentType.word())
            .then(Commands.literal("amount")
                .then(Commands.argument("quantity", IntegerArgumentType.integer(1))
                    .executes(CalculatorCommand::executeCraftRecipe))));
        calculator.then(craft);
        
        // Stack calculator
        LiteralArgumentBuilder<CommandSourceStack> stack = Commands.literal("stack");
        // The sb literal hangs under the amount argument, while executes on that argument serves
        // the plain form: /calculator stack 200 runs executeStack and /calculator stack 200 sb
        // runs executeStackShulker. Both require at least 1 item.
        stack.then(Commands.argument("amount", IntegerArgumentType.integer(1))
            .then(Commands.literal("sb")
                .executes(CalculatorCommand::executeStackShulker))
            .executes(CalculatorCommand::executeStack));
        calculator.then(stack);
        
        // Nether coordinates calculator
        LiteralArgumentBuilder<CommandSourceStack> nether = Commands.literal("nether");
        // Coordinates are read as the rest of the line and split on spaces, because a word argument
        // refuses "~", which stands for the player's current block position. Only a lone "~" is
        // recognised; forms like "~5", or a missing or extra coordinate, fail the number parse.
        nether.then(Commands.argument("coordinates", StringArgumentType.greedyString())
                    .executes(context -> {
                        // With a limit of 3, split yields at most three pieces and leaves
                        // everything after the second space inside the third. A piece the input
                        // did not supply becomes an empty string in the next two statements.
                        String[] coordinates = StringArgumentType.getString(context, "coordinates").split(" ", 3);
                        String xStr = coordinates[0];
                        String yStr = coordinates.length > 1 ? coordinates[1] : "";
                        String zStr = coordinates.length > 2 ? coordinates[2] : "";
                        
                        CommandSourceStack source = context.getSource();
                        if (!source.isPlayer()) {
                            source.sendFailure(Component.literal("This command can only be used by players in-game!")
                                .withStyle(ChatFormatting.RED));
                            return 0;
                        }
                        
                        // After the isPlayer check the lookup finds a player, and blockPosition
                        // gives the integer block that player occupies; a lone ~ takes its X, Y or
                        // Z from that block.
                        ServerPlayer player = source.getPlayerOrException();
                        BlockPos playerPos = player.blockPosition();
                        
                        double x, y, z;
                        try {
                            // Each coordinate is resolved on its own, so ~ and numbers can be
                            // mixed, as in "~ 64 200".
                            x = xStr.equals("~") ? playerPos.getX() : Double.parseDouble(xStr);
                            y = yStr.equals("~") ? playerPos.getY() : Double.parseDouble(yStr);
                            z = zStr.equals("~") ? playerPos.getZ() : Double.parseDouble(zStr);
                        } catch (NumberFormatException e) {
                            source.sendFailure(Component.literal("Invalid coordinates! Use numbers or ~ for current position.")
                                .withStyle(ChatFormatting.RED));
                            return 0;
                        }
                        
                        // Only X and Z change between dimensions: dividing by 8 maps overworld to
                        // nether, and y passes through unscaled. Example: "100 64 -40" prints X:
                        // 12.5, Y: 64.0, Z: -5.0 after formatCoord.
                        double netherX = x / 8.0;
                        double netherZ = z / 8.0;
                        
                        source.sendSuccess(() -> Component.literal("Nether Coordinates:")
                            .withStyle(ChatFormatting.GOLD), false);
                        source.sendSuccess(() -> Component.literal("X: " + formatCoord(netherX) + ", Y: " + formatCoord(y) + ", Z: " + formatCoord(netherZ))
                            .withStyle(ChatFormatting.YELLOW), false);
                        
                        return 1;
                    }));
        // A bare /calculator nether with no coordinates answers from the player's own position
        // instead.
        nether.executes(CalculatorCommand::executeNetherCurrent);
        calculator.then(nether);
        
        // Overworld coordinates calculator
        LiteralArgumentBuilder<CommandSourceStack> overworld = Commands.literal("overworld");
        // Read as the nether coordinates above are.
        overworld.then(Commands.argument("coordinates", StringArgumentType.greedyString())
                    .executes(CalculatorCommand::executeOverworldCoords));
        // A bare /calculator overworld likewise answers from the player's own position.
        overworld.executes(CalculatorCommand::executeOverworld);
        calculator.then(overworld);
        
        // Hopper timer calculator
        LiteralArgumentBuilder<CommandSourceStack> hoppertimer = Commands.literal("hoppertimer");
        // seconds is at least 1, so the smallest timer is 20 ticks and needs 3 items.
        hoppertimer.then(Commands.argument("seconds", IntegerArgumentType.integer(1))
            .executes(CalculatorCommand::executeHopperTimer));
        calculator.then(hoppertimer);
        
        // Hopper timer ticks calculator
        LiteralArgumentBuilder<CommandSourceStack> hoppertimerticks = Commands.literal("hoppertimerticks");
        // ticks is at least 1; a single tick still rounds up to 1 item.
        hoppertimerticks.then(Commands.argument("ticks", IntegerArgumentType.integer(1))
            .executes(CalculatorCommand::executeHopperTimerTicks));
        calculator.then(hoppertimerticks);
        
        // Distance calculator
        LiteralArgumentBuilder<CommandSourceStack> distance = Commands.literal("distance");
        // executeDistance runs only when all six coordinates are given. With none of them,
        // /calculator distance runs executeDistanceFromCurrent. A partial list such as three
        // numbers stops at a node without executes, and the dispatcher reports the command as
        // incomplete before any handler runs.
        distance.then(Commands.argument("x1", DoubleArgumentType.doubleArg())
            .then(Commands.argument("y1", DoubleArgumentType.doubleArg())
                .then(Commands.argument("z1", DoubleArgumentType.doubleArg())
                    .then(Commands.argument("x2", DoubleArgumentType.doubleArg())
                        .then(Commands.argument("y2", DoubleArgumentType.doubleArg())
                            .then(Commands.argument("z2", DoubleArgumentType.doubleArg())
                                .executes(CalculatorCommand::executeDistance)))))));
        distance.executes(CalculatorCommand::executeDistanceFromCurrent);
        calculator.then(distance);
        
        // Area calculator
        LiteralArgumentBuilder<CommandSourceStack> area = Commands.literal("area");
        // Both sides accept any double, fractions and negatives included, and swapping them gives
        // the same product.
        area.then(Commands.argument("length", DoubleArgumentType.doubleArg())
            .then(Commands.argument("width", DoubleArgumentType.doubleArg())
                .executes(CalculatorCommand::executeArea)));
        calculator.then(area);
        
        // Volume calculator
        LiteralArgumentBuilder<CommandSourceStack> volume = Commands.literal("volume");
        volume.then(Commands.argument("length", DoubleArgumentType.doubleArg())
            .then(Commands.argument("width", DoubleArgumentType.doubleArg())
                .then(Commands.argument("height", DoubleArgumentType.doubleArg())
                    .executes(CalculatorCommand::executeVolume))));
        calculator.then(volume);
        
        // Square calculator
        LiteralArgumentBuilder<CommandSourceStack> square = Commands.literal("sq")
            .then(Commands.argument("number", DoubleArgumentType.doubleArg())
                .executes(CalculatorCommand::executeSquare));
        // The subcommand is spelled sq, so /calculator sq 7 answers 49, and its number accepts
        // fractions such as 1.5.
        calculator.then(square);
        
        // Cube calculator
        LiteralArgumentBuilder<CommandSourceStack> cube = Commands.literal("cube")
            .then(Commands.argument("number", DoubleArgumentType.doubleArg())
                .executes(CalculatorCommand::executeCube));
        calculator.then(cube);
        
        // Power calculator
        LiteralArgumentBuilder<CommandSourceStack> power = Commands.literal("power");
        power.then(Commands.argument("base", DoubleArgumentType.doubleArg())
            .then(Commands.argument("exponent", DoubleArgumentType.doubleArg())
                .executes(CalculatorCommand::executePower)));
        // base and exponent are both doubles, so fractional and negative exponents reach Math.pow
        // unchanged.
        calculator.then(power);
        
        // Square root calculator
        LiteralArgumentBuilder<CommandSourceStack> sqrt = Commands.literal("sqrt")
            .then(Commands.argument("number", DoubleArgumentType.doubleArg())
                .executes(CalculatorCommand::executeSqrt));
        calculator.then(sqrt);
        
        // Second to ticks converter
        LiteralArgumentBuilder<CommandSourceStack> secToTicks = Commands.literal("secToTicks");
        // Literal names must match exactly, so secToTicks must be typed with its capital T.
        // Seconds are a double here, unlike hoppertimer, so 0.25 converts to 5 ticks.
        secToTicks.then(Commands.argument("seconds", DoubleArgumentType.doubleArg())
            .executes(CalculatorCommand::executeSecToTicks));
        calculator.then(secToTicks);
        
        // Tick to second converter
        LiteralArgumentBuilder<CommandSourceStack> tickToSec = Commands.literal("tickToSec");
        // ticks has no bounds here, so negative counts convert as well: -20 gives -1 second. Like
        // secToTicks, tickToSec must be typed in exactly this case.
        tickToSec.then(Commands.argument("ticks", IntegerArgumentType.integer())
            .executes(CalculatorCommand::executeTickToSec));
        calculator.then(tickToSec);
        
        // Random number generator
        LiteralArgumentBuilder<CommandSourceStack> random = Commands.literal("random");
        // The lower bound of 1 keeps the nextLong bound at 2 or more.
        random.then(Commands.argument("max", IntegerArgumentType.integer(1))
            .executes(CalculatorCommand::executeRandom));
        // A bare /calculator random draws from the fixed range 0 to 1000.
        random.executes(CalculatorCommand::executeRandomDefault);
        calculator.then(random);
        
        // Beacon calculator
        LiteralArgumentBuilder<CommandSourceStack> beacon = Commands.literal("beacon");
        // type is one word, matched without regard to case in executeBeacon against 1, small, 9x9,
        // 2, large and 10x11. Any other word still parses and is refused by the handler.
        beacon.then(Commands.argument("type", StringArgumentType.word())
            .executes(CalculatorCommand::executeBeacon));
        calculator.then(beacon);
        
        // Beacon area calculator
        LiteralArgumentBuilder<CommandSourceStack> beaconArea = Commands.literal("beacon_area");
        // The corners are whole numbers of any sign, given in either order, since
        // executeBeaconArea takes absolute differences and minimums. The type word comes last and
        // uses the same aliases as beacon.
        beaconArea.then(Commands.argument("x1", IntegerArgumentType.integer())
            .then(Commands.argument("y1", IntegerArgumentType.integer())
                .then(Commands.argument("z1", IntegerArgumentType.integer())
                    .then(Commands.argument("x2", IntegerArgumentType.integer())
                        .then(Commands.argument("y2", IntegerArgumentType.integer())
                            .then(Commands.argument("z2", IntegerArgumentType.integer())
                                .then(Commands.argument("type", StringArgumentType.word())
                                    .executes(CalculatorCommand::executeBeaconArea))))))));
        calculator.then(beaconArea);
        
        // executes on the root makes a bare /calculator show the same help as /calculator help.
        // Registration comes after every child is attached, because dispatcher.register builds its
        // node from the builder's state at that moment.
        dispatcher.register(calculator.executes(CalculatorCommand::executeHelp));
    }
    
    /**
     * Sends the usage text as one chat message per entry, grouped under headings with blank
     * messages between groups. It reads no arguments, so the same handler serves both /calculator
     * and /calculator help. The entries are written by hand: a new subcommand shows up here only
     * if an entry is added.
     */
    private static int executeHelp(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        CommandSourceStack source = context.getSource();
        
        if (!source.isPlayer()) {
            source.sendFailure(Component.literal("This command can only be used by players in-game!")
                .withStyle(ChatFormatting.RED));
            return 0;
        }
        
        source.sendSuccess(() -> Component.literal("=== IG Calculator Help ===")
            .withStyle(ChatFormatting.GOLD), false);
        
        source.sendSuccess(() -> Component.literal("This mod allows you to perform calculations and conversions in-game!")
            .withStyle(ChatFormatting.YELLOW), false);
        
        // Basic calculator
        source.sendSuccess(() -> Component.literal(""), false);
        // Each section is a blank message followed by an AQUA heading and its GREEN usage entries,
        // with GRAY notes under some of them.
        source.sendSuccess(() -> Component.literal("Basic Math:")
            .withStyle(ChatFormatting.AQUA), false);
        source.sendSuccess(() -> Component.literal("  /calculator <number> <operator> <number>")
            .withStyle(ChatFormatting.GREEN), false);
        source.sendSuccess(() -> Component.literal("  Operators: + - * / (supports parentheses)")
            .withStyle(ChatFormatting.GRAY), false);
        // The example goes through calculateExpression: "(2+3)" becomes 5.0, and "5.0 * 4" then
        // gives 20.
        source.sendSuccess(() -> Component.literal("  Example: /calculator (2+3) * 4")
            .withStyle(ChatFormatting.GRAY), false);
        
        // Advanced math
        source.sendSuccess(() -> Component.literal(""), false);
        source.sendSuccess(() -> Component.literal("Advanced Math:")
            .withStyle(ChatFormatting.AQUA), false);
        source.sendSuccess(() -> Component.literal("  /calculator sq <number> - Square")
            .withStyle(ChatFormatting.GREEN), false);
        source.sendSuccess(() -> Component.literal("  /calculator cube <number> - Cube")
            .withStyle(ChatFormatting.GREEN), false);
        source.sendSuccess(() -> Component.literal("  /calculator power <base> <exponent> - Power")
            .withStyle(ChatFormatting.GREEN), false);
        source.sendSuccess(() -> Component.literal("  /calculator sqrt <number> - Square root")
            .withStyle(ChatFormatting.GREEN), false);
        // The default range stated here matches executeRandomDefault, which draws from 0 to 1000
        // inclusive.
        source.sendSuccess(() -> Component.literal("  /calculator random [max] - Random number (default 0-1000)")
            .withStyle(ChatFormatting.GREEN), false);
        
        // Stack calculator
        source.sendSuccess(() -> Component.literal(""), false);
        source.sendSuccess(() -> Component.literal("Stack Calculator:")
            .withStyle(ChatFormatting.AQUA), false);
        source.sendSuccess(() -> Component.literal("  /calculator stack <amount> - Convert to stacks")
            .withStyle(ChatFormatting.GREEN), false);
        source.sendSuccess(() -> Component.literal("  /calculator stack <amount> sb - Include shulker boxes")
            .withStyle(ChatFormatting.GREEN), false);
        
        // Geometry
        source.sendSuccess(() -> Component.literal(""), false);
        source.sendSuccess(() -> Component.literal("Geometry:")
            .withStyle(ChatFormatting.AQUA), false);
        source.sendSuccess(() -> Component.literal("  /calculator area <width> <length> - Calculate area")
            .withStyle(ChatFormatting.GREEN), false);
        source.sendSuccess(() -> Component.literal("  /calculator volume <width> <length> <height> - Calculate volume")
            .withStyle(ChatFormatting.GREEN), false);
        source.sendSuccess(() -> Component.literal("  /calculator distance <x1> <y1> <z1> <x2> <y2> <z2> - Calculate distance")
            .withStyle(ChatFormatting.GREEN), false);
        
        // Beacon calculator
        source.sendSuccess(() -> Component.literal(""), false);
        source.sendSuccess(() -> Component.literal("Beacon Calculator:")
            .withStyle(ChatFormatting.AQUA), false);
        source.sendSuccess(() -> Component.literal("  /calculator beacon <type> - Calculate beacon requirements")
            .withStyle(ChatFormatting.GREEN), false);
        source.sendSuccess(() -> Component.literal("  /calculator beacon_area <x1> <y1> <z1> <x2> <y2> <z2> <type> - Calculate beacons for area")
            .withStyle(ChatFormatting.GREEN), false);
        // The aliases named here are a subset of those executeBeacon and executeBeaconArea accept,
        // which also take 9x9 and 10x11.
        source.sendSuccess(() -> Component.literal("  Types: small/1 (9x9 base) or large/2 (10x11 base)")
            .withStyle(ChatFormatting.GRAY), false);
        
        // Minecraft tools
        source.sendSuccess(() -> Component.literal(""), false);
        source.sendSuccess(() -> Component.literal("Minecraft Tools:")
            .withStyle(ChatFormatting.AQUA), false);
        source.sendSuccess(() -> Component.literal("  /calculator nether [~ ~ ~] or [x y z] - Nether coordinates")
            .withStyle(ChatFormatting.GREEN), false);
        source.sendSuccess(() -> Component.literal("  /calculator overworld [~ ~ ~] or [x y z] - Overworld coordinates")
            .withStyle(ChatFormatting.GREEN), false);
        source.sendSuccess(() -> Component.literal("  /calculator hoppertimer <seconds> - Items needed for timer")
            .withStyle(ChatFormatting.GREEN), false);
        source.sendSuccess(() -> Component.literal("  /calculator hoppertimerticks <ticks> - Items needed for tick timer")
            .withStyle(ChatFormatting.GREEN), false);
        source.sendSuccess(() -> Component.literal("  /calculator secToTicks <seconds> - Convert seconds to ticks")
            .withStyle(ChatFormatting.GREEN), false);
        source.sendSuccess(() -> Component.literal("  /calculator tickToSec <ticks> - Convert ticks to seconds")
            .withStyle(ChatFormatting.GREEN), false);
        source.sendSuccess(() -> Component.literal("  /calculator craft <item> amount <quantity> - Crafting calculator")
            .withStyle(ChatFormatting.GREEN), false);
        source.sendSuccess(() -> Component.literal("  /calculator craft help - Show available crafting recipes")
            .withStyle(ChatFormatting.GREEN), false);
        
        return 1;
    }
    
    /**
     * Evaluates the greedy expression text and echoes it with its result, such as "(2+3) * 4 =
     * 20". Any exception the evaluator throws, with messages such as Invalid format, Division by
     * zero or Mismatched parentheses, is caught here and shown after "Invalid expression!",
     * followed by a pointer to the help command; the handler then returns 0.
     */
    private static int execute(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        String expression = StringArgumentType.getString(context, "expression");
        CommandSourceStack source = context.getSource();
        
        if (!source.isPlayer()) {
            source.sendFailure(Component.literal("This command can only be used by players in-game!")
                .withStyle(ChatFormatting.RED));
            return 0;
        }
        
        try {
            double result = calculateExpression(expression);
            String formattedResult = formatResult(result);
            
            source.sendSuccess(() -> Component.literal("Calculator Result: ")
                .withStyle(ChatFormatting.LIGHT_PURPLE)
                .append(Component.literal(expression + " = " + formattedResult)
                    .withStyle(ChatFormatting.YELLOW)), false);
            
            return 1;
        } catch (Exception e) {
            source.sendFailure(Component.literal("Invalid expression! " + e.getMessage())
                .withStyle(ChatFormatting.RED));
            source.sendSuccess(() -> Component.literal("Use ")
                .withStyle(ChatFormatting.GRAY)
                .append(Component.literal("/calculator help")
                    .withStyle(ChatFormatting.YELLOW))
                .append(Component.literal(" for detailed help.")
                    .withStyle(ChatFormatting.GRAY)), false);
            return 0;
        }
    }
    
    /**
     * Multiplies each ingredient of one recipe by the requested quantity, breaks each product into
     * stacks of that ingredient's size, then sums all products into one overall figure. An unknown
     * name sends a failure plus the full list of keys and returns 0 without any calculation.
     */
    private static int executeCraftRecipe(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        String itemName = StringArgumentType.getString(context, "item");
        int quantity = IntegerArgumentType.getInteger(context, "quantity");
        CommandSourceStack source = context.getSource();
        
        if (!source.isPlayer()) {
            source.sendFailure(Component.literal("This command can only be used by players in-game!")
                .withStyle(ChatFormatting.RED));
            return 0;
        }
        
        // A leading "minecraft:" is ten characters long, so substring(10) leaves the bare name
        // that the map keys use; names without the prefix pass unchanged. The lookup is
        // case-sensitive, so the name must match the lowercase keys exactly.
        String cleanItemName = itemName.startsWith("minecraft:") ? itemName.substring(10) : itemName;
        
        Map<String, Integer> recipe = CRAFTING_RECIPES.get(cleanItemName);
        if (recipe == null) {
            source.sendFailure(Component.literal("No crafting recipe found for: " + cleanItemName)
                .withStyle(ChatFormatting.RED));
            // The keys are joined in HashMap order, so this list does not follow the categories of
            // the craft help.
            source.sendSuccess(() -> Component.literal("Available recipes: " + String.join(", ", CRAFTING_RECIPES.keySet()))
                .withStyle(ChatFormatting.GRAY), false);
            return 0;
        }
        
        source.sendSuccess(() -> Component.literal("=== Crafting Calculator ===")
            .withStyle(ChatFormatting.GOLD), false);
        source.sendSuccess(() -> Component.literal("Item: " + cleanItemName + " x" + quantity)
            .withStyle(ChatFormatting.YELLOW), false);
        source.sendSuccess(() -> Component.literal(""), false);
        
        // Running sum over every ingredient count, used only for the total message after the loop.
        int totalItemsNeeded = 0;
        for (Map.Entry<String, Integer> ingredient : recipe.entrySet()) {
            String ingredientName = ingredient.getKey();
            int baseAmount = ingredient.getValue();
            // Example: stone_pickaxe amount 5 gives cobblestone 3 x 5 = 15 and stick 2 x 5 = 10.
            int totalAmount = baseAmount * quantity;
            totalItemsNeeded += totalAmount;
            // getItemStackSize answers -1 for names it cannot resolve, such as planks, and that
            // value is replaced by 64 so the division below never divides by -1.
            int stackSize = getItemStackSize(ingredientName);
            if (stackSize == -1) {
                stackSize = 64; // Default to 64 for unknown items
            }
            
            // Integer division gives full stacks and the modulus the leftover items. Example: 40
            // of an item that stacks to 16 gives 2 stacks and 8 items, and 15 cobblestone at 64
            // gives 0 stacks and 15 items.
            int stacks = totalAmount / stackSize;
            int remainder = totalAmount % stackSize;
            
            // The lambda captures the loop's locals; each is declared inside the loop body and
            // assigned once, so each counts as effectively final.
            source.sendSuccess(() -> Component.literal(ingredientName + ": " + baseAmount + " x " + quantity + " = " + totalAmount + " → " + stacks + " stacks and " + remainder + " items")
                .withStyle(ChatFormatting.GREEN), false);
        }
        
        // Add total calculation
        final int finalTotalItemsNeeded = totalItemsNeeded;
        // The total divides by 64 for every ingredient, whatever each one's own stack size.
        // Example: stone_pickaxe amount 5 sums 15 cobblestone and 10 stick to 25, reported as 0
        // stacks and 25 items.
        int totalStacks = totalItemsNeeded / 64; // Assuming most items stack to 64
        int totalRemainder = totalItemsNeeded % 64;
        source.sendSuccess(() -> Component.literal(""), false);
        // The lambda reads finalTotalItemsNeeded because totalItemsNeeded is reassigned in the
        // loop, and Java lets a lambda capture only effectively final locals; totalStacks and
        // totalRemainder are assigned once and need no copy.
        source.sendSuccess(() -> Component.literal("Total items needed: " + finalTotalItemsNeeded + " → " + totalStacks + " stacks and " + totalRemainder + " items")
            .withStyle(ChatFormatting.AQUA), false);
        
        return 1;
    }
    
    /**
     * Splits amount into full 64-item stacks and a remainder, with no lookup of any real item's
     * stack size. Example: 200 gives 3 stacks and 8 items, since 3 × 64 = 192.
     */
    private static int executeStack(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        int amount = IntegerArgumentType.getInteger(context, "amount");
        CommandSourceStack source = context.getSource();
        
        if (!source.isPlayer()) {
            source.sendFailure(Component.literal("This command can only be used by players in-game!")
                .withStyle(ChatFormatting.RED));
            return 0;
        }
        
        int stacks = amount / 64;
        int remainder = amount % 64;
        
        source.sendSuccess(() -> Component.literal("Stack Calculator:")
            .withStyle(ChatFormatting.LIGHT_PURPLE), false);
        source.sendSuccess(() -> Component.literal("Amount: " + amount + " items")
            .withStyle(ChatFormatting.GREEN), false);
        source.sendSuccess(() -> Component.literal("Result: " + stacks + " stacks and " + remainder + " items")
            .withStyle(ChatFormatting.YELLOW), false);
        
        return 1;
    }
    
    /**
     * Uses the same 64-item split as executeStack, then groups the full stacks into shulker boxes
     * of 27. The leftover items count toward neither the boxes nor the stacks of the box message.
     * Example: 3500 items give 54 stacks and 44 items, then 2 shulker boxes and 0 stacks.
     */
    private static int executeStackShulker(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        int amount = IntegerArgumentType.getInteger(context, "amount");
        CommandSourceStack source = context.getSource();
        
        if (!source.isPlayer()) {
            source.sendFailure(Component.literal("This command can only be used by players in-game!")
                .withStyle(ChatFormatting.RED));
            return 0;
        }
        
        int stacks = amount / 64;
        int remainder = amount % 64;
        
        // Calculate the full shulker boxes (27 stacks per shulker box)
        int shulkerBoxes = stacks / 27;
        // The stacks left over beside the full boxes. This reads 0 when the stacks fill
        // whole boxes exactly, such as 54 stacks in 2 boxes.
        int remainingStacks = stacks % 27;
        
        source.sendSuccess(() -> Component.literal("Shulker Box Calculator:")
            .withStyle(ChatFormatting.LIGHT_PURPLE), false);
        source.sendSuccess(() -> Component.literal("Amount: " + amount + " items")
            .withStyle(ChatFormatting.GREEN), false);
        source.sendSuccess(() -> Component.literal("Result: " + stacks + " stacks and " + remainder + " items")
            .withStyle(ChatFormatting.YELLOW), false);
        
        // Under 64 items there is no full stack, so the shulker message is left out instead of
        // reading 0 boxes and 0 stacks.
        if (stacks > 0) {
            // The singular forms are used only for exactly 1, so 0 reads as plural, as in "0
            // shulker boxes and 5 stacks".
            String shulkerText = shulkerBoxes == 1 ? "shulker box" : "shulker boxes";
            String stackText = remainingStacks == 1 ? "stack" : "stacks";
            source.sendSuccess(() -> Component.literal("Shulker storage: " + shulkerBoxes + " " + shulkerText + " and " + remainingStacks + " " + stackText)
                .withStyle(ChatFormatting.AQUA), false);
        }
        
        return 1;
    }
    
    /**
     * The reverse of the nether handler in register: the same three pieces are parsed the same
     * way, but the input is taken as nether coordinates and X and Z are multiplied by 8. A lone ~
     * still resolves to the player's current block. Example: "12.5 64 -5" prints nether 12.5,
     * 64.0, -5.0 and overworld 100.0, 64.0, -40.0.
     */
    private static int executeOverworldCoords(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        String[] coordinates = StringArgumentType.getString(context, "coordinates").split(" ", 3);
        String xStr = coordinates[0];
        String yStr = coordinates.length > 1 ? coordinates[1] : "";
        String zStr = coordinates.length > 2 ? coordinates[2] : "";
        CommandSourceStack source = context.getSource();
        
        if (!source.isPlayer()) {
            source.sendFailure(Component.literal("This command can only be used by players in-game!")
                .withStyle(ChatFormatting.RED));
            return 0;
        }
        
        ServerPlayer player = source.getPlayerOrException();
        BlockPos playerPos = player.blockPosition();
        
        // x, y and z are assigned only inside the try, and the catch returns. The code after it
        // therefore sees them definitely assigned and unchanged, which lets the lambdas below
        // capture them.
        double x, y, z;
        try {
            x = xStr.equals("~") ? playerPos.getX() : Double.parseDouble(xStr);
            y = yStr.equals("~") ? playerPos.getY() : Double.parseDouble(yStr);
            z = zStr.equals("~") ? playerPos.getZ() : Double.parseDouble(zStr);
        } catch (NumberFormatException e) {
            source.sendFailure(Component.literal("Invalid coordinates! Use numbers or ~ for current position.")
                .withStyle(ChatFormatting.RED));
            return 0;
        }
        
        double overworldX = x * 8.0;
        double overworldZ = z * 8.0;
        
        source.sendSuccess(() -> Component.literal("Overworld Coordinates:")
            .withStyle(ChatFormatting.LIGHT_PURPLE), false);
        source.sendSuccess(() -> Component.literal("Nether: " + formatCoord(x) + ", " + formatCoord(y) + ", " + formatCoord(z))
            .withStyle(ChatFormatting.RED), false);
        source.sendSuccess(() -> Component.literal("Overworld: " + formatCoord(overworldX) + ", " + formatCoord(y) + ", " + formatCoord(overworldZ))
            .withStyle(ChatFormatting.GREEN), false);
        
        return 1;
    }
    
    /**
     * Uses the player's block position, divides X and Z by 8 and prints Y as the integer from
     * blockPosition. Example: standing at 100, 70, -41 prints nether 12.5, 70, -5.1, because
     * formatCoord rounds -5.125 to one decimal.
     */
    private static int executeNetherCurrent(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        CommandSourceStack source = context.getSource();
        
        if (!source.isPlayer()) {
            source.sendFailure(Component.literal("This command can only be used by players in-game!")
                .withStyle(ChatFormatting.RED));
            return 0;
        }
        
        ServerPlayer player = source.getPlayerOrException();
        BlockPos pos = player.blockPosition();
        
        double netherX = pos.getX() / 8.0;
        double netherZ = pos.getZ() / 8.0;
        
        source.sendSuccess(() -> Component.literal("Nether Coordinates:")
            .withStyle(ChatFormatting.RED), false);
        source.sendSuccess(() -> Component.literal("Current Overworld: " + pos.getX() + ", " + pos.getY() + ", " + pos.getZ())
            .withStyle(ChatFormatting.GREEN), false);
        source.sendSuccess(() -> Component.literal("Nether: " + formatCoord(netherX) + ", " + pos.getY() + ", " + formatCoord(netherZ))
            .withStyle(ChatFormatting.GOLD), false);
        
        return 1;
    }
    
    /**
     * The inverse of executeNetherCurrent: X and Z are multiplied by 8 and Y is kept. Example:
     * standing at -12, 70, 7 prints overworld -96.0, 70, 56.0.
     */
    private static int executeOverworld(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        CommandSourceStack source = context.getSource();
        
        if (!source.isPlayer()) {
            source.sendFailure(Component.literal("This command can only be used by players in-game!")
                .withStyle(ChatFormatting.RED));
            return 0;
        }
        
        ServerPlayer player = source.getPlayerOrException();
        BlockPos pos = player.blockPosition();
        
        double overworldX = pos.getX() * 8.0;
        double overworldZ = pos.getZ() * 8.0;
        
        source.sendSuccess(() -> Component.literal("Overworld Coordinates:")
            .withStyle(ChatFormatting.LIGHT_PURPLE), false);
        source.sendSuccess(() -> Component.literal("Current Nether: " + pos.getX() + ", " + pos.getY() + ", " + pos.getZ())
            .withStyle(ChatFormatting.RED), false);
        source.sendSuccess(() -> Component.literal("Overworld: " + formatCoord(overworldX) + ", " + pos.getY() + ", " + formatCoord(overworldZ))
            .withStyle(ChatFormatting.GREEN), false);
        
        return 1;
    }
    
    /**
     * Converts whole seconds to ticks at 20 per second, then counts one item per 8 ticks and
     * rounds up. Example: 5 seconds are 100 ticks, and 100 / 8 = 12.5 rounds up to 13 items.
     */
    private static int executeHopperTimer(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        int seconds = IntegerArgumentType.getInteger(context, "seconds");
        CommandSourceStack source = context.getSource();
        
        if (!source.isPlayer()) {
            source.sendFailure(Component.literal("This command can only be used by players in-game!")
                .withStyle(ChatFormatting.RED));
            return 0;
        }
        
        int ticks = seconds * 20;
        // Dividing by 8.0 keeps the fraction for Math.ceil; an int division would drop the .5 of
        // 12.5 before ceil could see it.
        int items = (int) Math.ceil(ticks / 8.0);
        
        source.sendSuccess(() -> Component.literal("Hopper Timer:")
            .withStyle(ChatFormatting.GOLD), false);
        source.sendSuccess(() -> Component.literal("Time: " + seconds + " seconds (" + ticks + " ticks)")
            .withStyle(ChatFormatting.GREEN), false);
        source.sendSuccess(() -> Component.literal("Items needed in hopper: " + items)
            .withStyle(ChatFormatting.AQUA), false);
        
        return 1;
    }
    
    /**
     * Same item count as executeHopperTimer, taken straight from ticks, with the time also shown
     * in seconds. Example: 30 ticks are 1.5 seconds and need ceil(3.75) = 4 items.
     */
    private static int executeHopperTimerTicks(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        int ticks = IntegerArgumentType.getInteger(context, "ticks");
        CommandSourceStack source = context.getSource();
        
        if (!source.isPlayer()) {
            source.sendFailure(Component.literal("This command can only be used by players in-game!")
                .withStyle(ChatFormatting.RED));
            return 0;
        }
        
        double seconds = ticks / 20.0;
        int items = (int) Math.ceil(ticks / 8.0);
        
        source.sendSuccess(() -> Component.literal("Hopper Timer:")
            .withStyle(ChatFormatting.GOLD), false);
        source.sendSuccess(() -> Component.literal("Time: " + ticks + " ticks (" + formatResult(seconds) + " seconds)")
            .withStyle(ChatFormatting.GREEN), false);
        source.sendSuccess(() -> Component.literal("Items needed in hopper: " + items)
            .withStyle(ChatFormatting.AQUA), false);
        
        return 1;
    }
    
    /**
     * Straight-line distance in three dimensions from the squared differences. Example: from 0 0 0
     * to 3 4 12, sqrt(9 + 16 + 144) = 13, printed as "13 blocks". The order of the two points does
     * not matter, since each difference is squared.
     */
    private static int executeDistance(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        double x1 = DoubleArgumentType.getDouble(context, "x1");
        double y1 = DoubleArgumentType.getDouble(context, "y1");
        double z1 = DoubleArgumentType.getDouble(context, "z1");
        double x2 = DoubleArgumentType.getDouble(context, "x2");
        double y2 = DoubleArgumentType.getDouble(context, "y2");
        double z2 = DoubleArgumentType.getDouble(context, "z2");
        CommandSourceStack source = context.getSource();
        
        if (!source.isPlayer()) {
            source.sendFailure(Component.literal("This command can only be used by players in-game!")
                .withStyle(ChatFormatting.RED));
            return 0;
        }
        
        double distance = Math.sqrt(Math.pow(x2 - x1, 2) + Math.pow(y2 - y1, 2) + Math.pow(z2 - z1, 2));
        
        source.sendSuccess(() -> Component.literal("Distance Calculation:")
            .withStyle(ChatFormatting.AQUA), false);
        source.sendSuccess(() -> Component.literal("From: (" + formatCoord(x1) + ", " + formatCoord(y1) + ", " + formatCoord(z1) + ")")
            .withStyle(ChatFormatting.GREEN), false);
        source.sendSuccess(() -> Component.literal("To: (" + formatCoord(x2) + ", " + formatCoord(y2) + ", " + formatCoord(z2) + ")")
            .withStyle(ChatFormatting.GREEN), false);
        source.sendSuccess(() -> Component.literal("Distance: " + formatResult(distance) + " blocks")
            .withStyle(ChatFormatting.YELLOW), false);
        
        return 1;
    }
    
    /**
     * Reached by /calculator distance with no numbers. It reads no position and computes nothing:
     * it sends the full usage as a failure and returns 0.
     */
    private static int executeDistanceFromCurrent(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        CommandSourceStack source = context.getSource();
        
        if (!source.isPlayer()) {
            source.sendFailure(Component.literal("This command can only be used by players in-game!")
                .withStyle(ChatFormatting.RED));
            return 0;
        }
        
        source.sendFailure(Component.literal("Please specify target coordinates: /calculator distance <x1> <y1> <z1> <x2> <y2> <z2>")
            .withStyle(ChatFormatting.RED));
        return 0;
    }
    
    /**
     * Multiplies the two sides as given. Example: 12.5 by 4 gives 50, printed without a decimal
     * point; a negative side gives a negative product.
     */
    private static int executeArea(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        double length = DoubleArgumentType.getDouble(context, "length");
        double width = DoubleArgumentType.getDouble(context, "width");
        CommandSourceStack source = context.getSource();
        
        if (!source.isPlayer()) {
            source.sendFailure(Component.literal("This command can only be used by players in-game!")
                .withStyle(ChatFormatting.RED));
            return 0;
        }
        
        double area = length * width;
        
        source.sendSuccess(() -> Component.literal("Area Calculation:")
            .withStyle(ChatFormatting.LIGHT_PURPLE), false);
        source.sendSuccess(() -> Component.literal("Length: " + formatResult(length) + " blocks")
            .withStyle(ChatFormatting.GREEN), false);
        source.sendSuccess(() -> Component.literal("Width: " + formatResult(width) + " blocks")
            .withStyle(ChatFormatting.GREEN), false);
        source.sendSuccess(() -> Component.literal("Area: " + formatResult(area) + " blocks²")
            .withStyle(ChatFormatting.YELLOW), false);
        
        return 1;
    }
    
    /**
     * Product of three sides, printed through formatResult. Example: 2.5, 4 and 3 give 30.
     */
    private static int executeVolume(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        double length = DoubleArgumentType.getDouble(context, "length");
        double width = DoubleArgumentType.getDouble(context, "width");
        double height = DoubleArgumentType.getDouble(context, "height");
        CommandSourceStack source = context.getSource();
        
        if (!source.isPlayer()) {
            source.sendFailure(Component.literal("This command can only be used by players in-game!")
                .withStyle(ChatFormatting.RED));
            return 0;
        }
        
        double volume = length * width * height;
        
        source.sendSuccess(() -> Component.literal("Volume Calculation:")
            .withStyle(ChatFormatting.LIGHT_PURPLE), false);
        source.sendSuccess(() -> Component.literal("Length: " + formatResult(length) + " blocks")
            .withStyle(ChatFormatting.GREEN), false);
        source.sendSuccess(() -> Component.literal("Width: " + formatResult(width) + " blocks")
            .withStyle(ChatFormatting.GREEN), false);
        source.sendSuccess(() -> Component.literal("Height: " + formatResult(height) + " blocks")
            .withStyle(ChatFormatting.GREEN), false);
        source.sendSuccess(() -> Component.literal("Volume: " + formatResult(volume) + " blocks³")
            .withStyle(ChatFormatting.YELLOW), false);
        
        return 1;
    }
    
    /**
     * Example: -1.5 gives "-1.5² = 2.25", since a number times itself is never negative.
     */
    private static int executeSquare(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        double number = DoubleArgumentType.getDouble(context, "number");
        CommandSourceStack source = context.getSource();
        
        if (!source.isPlayer()) {
            source.sendFailure(Component.literal("This command can only be used by players in-game!")
                .withStyle(ChatFormatting.RED));
            return 0;
        }
        
        double result = number * number;
        
        source.sendSuccess(() -> Component.literal("Square Calculation:")
            .withStyle(ChatFormatting.DARK_PURPLE), false);
        source.sendSuccess(() -> Component.literal(formatResult(number) + "² = " + formatResult(result))
            .withStyle(ChatFormatting.YELLOW), false);
        
        return 1;
    }
    
    /**
     * A negative input keeps its sign in the result: -2 gives -8.
     */
    private static int executeCube(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        double number = DoubleArgumentType.getDouble(context, "number");
        CommandSourceStack source = context.getSource();
        
        if (!source.isPlayer()) {
            source.sendFailure(Component.literal("This command can only be used by players in-game!")
                .withStyle(ChatFormatting.RED));
            return 0;
        }
        
        double result = number * number * number;
        
        source.sendSuccess(() -> Component.literal("Cube Calculation:")
            .withStyle(ChatFormatting.DARK_PURPLE), false);
        source.sendSuccess(() -> Component.literal(formatResult(number) + "³ = " + formatResult(result))
            .withStyle(ChatFormatting.YELLOW), false);
        
        return 1;
    }
    
    /**
     * Math.pow handles fractional and negative exponents: 2 and 10 give 1024, 4 and 0.5 give 2,
     * and 2 and -1 give 0.5. A negative base with a fractional exponent yields NaN, which
     * formatResult prints as the text NaN.
     */
    private static int executePower(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        double base = DoubleArgumentType.getDouble(context, "base");
        double exponent = DoubleArgumentType.getDouble(context, "exponent");
        CommandSourceStack source = context.getSource();
        
        if (!source.isPlayer()) {
            source.sendFailure(Component.literal("This command can only be used by players in-game!")
                .withStyle(ChatFormatting.RED));
            return 0;
        }
        
        double result = Math.pow(base, exponent);
        
        source.sendSuccess(() -> Component.literal("Power Calculation:")
            .withStyle(ChatFormatting.DARK_PURPLE), false);
        source.sendSuccess(() -> Component.literal(formatResult(base) + "^" + formatResult(exponent) + " = " + formatResult(result))
            .withStyle(ChatFormatting.YELLOW), false);
        
        return 1;
    }
    
    private static int executeSqrt(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        double number = DoubleArgumentType.getDouble(context, "number");
        CommandSourceStack source = context.getSource();
        
        if (!source.isPlayer()) {
            source.sendFailure(Component.literal("This command can only be used by players in-game!")
                .withStyle(ChatFormatting.RED));
            return 0;
        }
        
        // Negatives are refused up front, since Math.sqrt would return NaN for them; zero passes
        // and gives 0. Example: 2 gives 1.414214, cut to six decimals by formatResult.
        if (number < 0) {
            source.sendFailure(Component.literal("Cannot calculate square root of negative number!")
                .withStyle(ChatFormatting.RED));
            return 0;
        }
        
        double result = Math.sqrt(number);
        
        source.sendSuccess(() -> Component.literal("Square Root Calculation:")
            .withStyle(ChatFormatting.DARK_PURPLE), false);
        source.sendSuccess(() -> Component.literal("√" + formatResult(number) + " = " + formatResult(result))
            .withStyle(ChatFormatting.YELLOW), false);
        
        return 1;
    }
    
    private static int executeSecToTicks(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        double seconds = DoubleArgumentType.getDouble(context, "seconds");
        CommandSourceStack source = context.getSource();
        
        if (!source.isPlayer()) {
            source.sendFailure(Component.literal("This command can only be used by players in-game!")
                .withStyle(ChatFormatting.RED));
            return 0;
        }
        
        // Example: 0.25 seconds give 5 ticks, and 0.01 seconds give 0.2 ticks, a fraction kept as
        // it is.
        double ticks = seconds * 20.0;
        
        source.sendSuccess(() -> Component.literal("Time Conversion:")
            .withStyle(ChatFormatting.GOLD), false);
        source.sendSuccess(() -> Component.literal(formatResult(seconds) + " seconds = " + formatResult(ticks) + " ticks")
            .withStyle(ChatFormatting.YELLOW), false);
        
        return 1;
    }
    
    private static int executeTickToSec(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        int ticks = IntegerArgumentType.getInteger(context, "ticks");
        CommandSourceStack source = context.getSource();
        
        if (!source.isPlayer()) {
            source.sendFailure(Component.literal("This command can only be used by players in-game!")
                .withStyle(ChatFormatting.RED));
            return 0;
        }
        
        // Example: 30 ticks give 1.5 seconds, 20 give 1, and -20 give -1.
        double seconds = ticks / 20.0;
        
        source.sendSuccess(() -> Component.literal("Time Conversion:")
            .withStyle(ChatFormatting.GOLD), false);
        source.sendSuccess(() -> Component.literal(ticks + " ticks = " + formatResult(seconds) + " seconds")
            .withStyle(ChatFormatting.YELLOW), false);
        
        return 1;
    }
    
    /**
     * Draws a uniform whole number from 0 to max inclusive and sends it with its range. The cast
     * back to int loses nothing, because the drawn value never exceeds max.
     */
    private static int executeRandom(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        int max = IntegerArgumentType.getInteger(context, "max");
        CommandSourceStack source = context.getSource();
        
        if (!source.isPlayer()) {
            source.sendFailure(Component.literal("This command can only be used by players in-game!")
                .withStyle(ChatFormatting.RED));
            return 0;
        }
        
        // nextLong excludes its bound, so adding 1 makes max itself a possible result. The range is
        // 0 to max inclusive, and a long bound does not overflow when max is the largest int.
        int randomNumber = (int) RANDOM.nextLong(max + 1L);
        
        source.sendSuccess(() -> Component.literal("Random Number:")
            .withStyle(ChatFormatting.DARK_PURPLE), false);
        source.sendSuccess(() -> Component.literal("Range: 0 to " + max)
            .withStyle(ChatFormatting.GREEN), false);
        source.sendSuccess(() -> Component.literal("Result: " + randomNumber)
            .withStyle(ChatFormatting.YELLOW), false);
        
        return 1;
    }
    
    private static int executeRandomDefault(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        CommandSourceStack source = context.getSource();
        
        if (!source.isPlayer()) {
            source.sendFailure(Component.literal("This command can only be used by players in-game!")
                .withStyle(ChatFormatting.RED));
            return 0;
        }
        
        // nextInt excludes its bound, so 1001 yields 0 to 1000 inclusive, matching the printed
        // range.
        int randomNumber = RANDOM.nextInt(1001);
        
        source.sendSuccess(() -> Component.literal("Random Number:")
            .withStyle(ChatFormatting.DARK_PURPLE), false);
        source.sendSuccess(() -> Component.literal("Range: 0 to 1000 (default)")
            .withStyle(ChatFormatting.GREEN), false);
        source.sendSuccess(() -> Component.literal("Result: " + randomNumber)
            .withStyle(ChatFormatting.YELLOW), false);
        
        return 1;
    }
    
    /**
     * Removes parentheses one innermost group at a time. Each group's text is evaluated as a
     * single binary operation and its result spliced back in, until no '(' remains; what is left
     * must then be one binary operation too. Each pass deletes at least one '(' from the text, so
     * the loop ends. Example: "(1+1)*(1+1)" becomes "2.0*2.0" in one pass and then gives 4.
     */
    private static double calculateExpression(String expression) throws Exception {
        while (expression.contains("(")) {
            // PARENTHESES_PATTERN matches only innermost groups, so nested input resolves from the
            // inside out. Example: "((1+2)*3)" becomes "(3.0*3)", then gives 9.
            Matcher matcher = PARENTHESES_PATTERN.matcher(expression);
            if (matcher.find()) {
                String innerExpression = matcher.group(1);
                // The inner text must itself be one operation; "(2+3*4)" throws Invalid format
                // here and stops the whole evaluation.
                double innerResult = calculateSimpleExpression(innerExpression);
                // A group that spans the whole expression, such as "(2+3)", is the result itself.
                if (matcher.group(0).equals(expression.trim())) {
                    return innerResult;
                }
                // This replaces every identical occurrence of the group, not just the first. The
                // substituted text is the plain decimal form, such as "5.0", "-1.5" or "0.00010",
                // never an exponent form such as "1.0E10", so MATH_PATTERN still accepts it.
                expression = expression.replace(matcher.group(0), BigDecimal.valueOf(innerResult).toPlainString());
            } else {
                // Reached when a '(' remains but no pair encloses a non-empty run free of
                // parentheses, as in "(2+3" or "()".
                throw new Exception("Mismatched parentheses");
            }
        }
        
        // A ')' without a '(' never enters the loop and fails here as Invalid format, as "2+3)"
        // does.
        return calculateSimpleExpression(expression);
    }
    
    /**
     * Trims outer spaces, matches the whole text against MATH_PATTERN and applies its one operator
     * to the two parsed operands. The pattern admits only plain decimal literals, so parseDouble
     * always receives text it accepts. Division checks its divisor first: "5/0" and "5/0.0" both
     * throw Division by zero, since 0.0 == 0 is true.
     */
    private static double calculateSimpleExpression(String expression) throws Exception {
        Matcher matcher = MATH_PATTERN.matcher(expression.trim());
        if (!matcher.matches()) {
            throw new Exception("Invalid format");
        }
        
        // Example: for "-2.5 * 4", group 1 is "-2.5", group 2 is "*" and group 3 is "4", giving
        // -10.
        double num1 = Double.parseDouble(matcher.group(1));
        String operator = matcher.group(2);
        double num2 = Double.parseDouble(matcher.group(3));
        
        switch (operator) {
            case "+":
                return num1 + num2;
            case "-":
                return num1 - num2;
            case "*":
                return num1 * num2;
            case "/":
                if (num2 == 0) {
                    throw new Exception("Division by zero");
                }
                return num1 / num2;
            default:
                throw new Exception("Unknown operator");
        }
    }
    
    /**
     * Prints whole values with no decimal point and others with up to six decimals, dropping
     * trailing zeros and then a bare trailing point. The test compares the value with its long
     * cast, which holds only for whole numbers. Examples: 20.0 gives "20"; 2.5 is formatted as
     * "2.500000" and cut to "2.5"; 1.0 / 3 gives "0.333333"; 0.0000001 formats as "0.000000",
     * which is cut to "0".
     */
    private static String formatResult(double result) {
        if (result == (long) result) {
            return String.format("%.0f", result);
        } else {
            return String.format("%.6f", result).replaceAll("0*$", "").replaceAll("\\.$", "");
        }
    }
    
    /**
     * Always one decimal place: whole coordinates read like 64.0, and 12.625 rounds to 12.6.
     */
    private static String formatCoord(double coord) {
        return String.format("%.1f", coord);
    }
    
    /**
     * Looks the name up in the built-in item registry and returns that item's default maximum
     * stack size. When the first parse yields null, it retries with the minecraft namespace
     * prefixed. It returns -1 when the lookup finds no item or any step throws, and
     * executeCraftRecipe then counts in stacks of 64.
     */
    private static int getItemStackSize(String itemName) {
        try {
            Identifier itemId = Identifier.tryParse(itemName);
            if (itemId == null) {
                itemId = Identifier.tryParse("minecraft:" + itemName);
            }
            
            Item item = BuiltInRegistries.ITEM.getOptional(itemId).orElse(null);
            if (item == null) {
                return -1;
            }
            
            // getDefaultInstance gives a one-item stack of the item, and its maximum stack size is
            // the figure the caller divides by.
            return item.getDefaultInstance().getMaxStackSize();
        } catch (Exception e) {
            return -1;
        }
    }
    
    /**
     * Prints fixed figures for one of two pyramid types chosen by a one-word alias; nothing is
     * read from the world. An unrecognised word sends the failure and returns 0 before any result
     * is printed.
     */
    private static int executeBeacon(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        CommandSourceStack source = context.getSource();
        String type = StringArgumentType.getString(context, "type");
        
        if (!source.isPlayer()) {
            source.sendFailure(Component.literal("This command can only be used by players in-game!")
                .withStyle(ChatFormatting.RED));
            return 0;
        }
        
        int beaconBlocks;
        int totalBlocks;
        String beaconType;
        
        // toLowerCase makes the aliases case-insensitive, so SMALL and Large select their cases
        // too. The numbers set in each case are fixed per type.
        switch (type.toLowerCase()) {
            case "1":
            case "small":
            case "9x9":
                beaconBlocks = 1;
                totalBlocks = 164; // 9x9 base
                beaconType = "Small (9x9 base)";
                break;
            case "2":
            case "large":
            case "10x11":
                beaconBlocks = 6;
                totalBlocks = 244; // 10x11 base
                beaconType = "Large (10x11 base)";
                break;
            default:
                source.sendFailure(Component.literal("Invalid beacon type! Use '1' or 'small' for 9x9, '2' or 'large' for 10x11")
                    .withStyle(ChatFormatting.RED));
                return 0;
        }
        
        source.sendSuccess(() -> Component.literal("=== Beacon Calculator ===")
            .withStyle(ChatFormatting.GOLD), false);
        source.sendSuccess(() -> Component.literal("Beacon Type: " + beaconType)
            .withStyle(ChatFormatting.YELLOW), false);
        source.sendSuccess(() -> Component.literal("Beacon blocks needed: " + beaconBlocks)
            .withStyle(ChatFormatting.AQUA), false);
        source.sendSuccess(() -> Component.literal("Total blocks for pyramid: " + totalBlocks)
            .withStyle(ChatFormatting.AQUA), false);
        source.sendSuccess(() -> Component.literal("Materials needed:")
            .withStyle(ChatFormatting.LIGHT_PURPLE), false);
        
        // The material messages are picked by beaconBlocks and carry their counts as literal text,
        // so changing the figures in the switch needs the matching messages here changed as well.
        if (beaconBlocks == 1) {
            source.sendSuccess(() -> Component.literal("  - 1 Beacon")
                .withStyle(ChatFormatting.GREEN), false);
            source.sendSuccess(() -> Component.literal("  - 164 Iron/Gold/Diamond/Emerald/Netherite blocks")
                .withStyle(ChatFormatting.GREEN), false);
        } else {
            source.sendSuccess(() -> Component.literal("  - 6 Beacons")
                .withStyle(ChatFormatting.GREEN), false);
            source.sendSuccess(() -> Component.literal("  - 244 Iron/Gold/Diamond/Emerald/Netherite blocks")
                .withStyle(ChatFormatting.GREEN), false);
        }
        
        return 1;
    }
    
    /**
     * The names are typed out here and not read from CRAFTING_RECIPES, so a recipe added to the
     * map needs its name added to one of these messages. The headings only group names for
     * reading: Storage and Miscellaneous both list entries from initializeMiscRecipes, and torch
     * and lantern sit under Decorative Blocks.
     */
    private static int executeCraftHelp(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        CommandSourceStack source = context.getSource();
        
        if (!source.isPlayer()) {
            source.sendFailure(Component.literal("This command can only be used by players in-game!")
                .withStyle(ChatFormatting.RED));
            return 0;
        }
        
        source.sendSuccess(() -> Component.literal("=== Crafting Recipes List ===")
            .withStyle(ChatFormatting.GOLD), false);
        source.sendSuccess(() -> Component.literal("Use /calculator craft <item> amount <quantity> to calculate materials needed")
            .withStyle(ChatFormatting.YELLOW), false);
        source.sendSuccess(() -> Component.literal(""), false);
        
        source.sendSuccess(() -> Component.literal("Basic Blocks:")
            .withStyle(ChatFormatting.AQUA), false);
        source.sendSuccess(() -> Component.literal("  chest, crafting_table, furnace, stick")
            .withStyle(ChatFormatting.GREEN), false);
        
        source.sendSuccess(() -> Component.literal(""), false);
        source.sendSuccess(() -> Component.literal("Tools:")
            .withStyle(ChatFormatting.AQUA), false);
        source.sendSuccess(() -> Component.literal("  Wooden: wooden_pickaxe, wooden_axe, wooden_shovel, wooden_hoe, wooden_sword")
            .withStyle(ChatFormatting.GREEN), false);
        source.sendSuccess(() -> Component.literal("  Stone: stone_pickaxe, stone_axe, stone_shovel, stone_hoe, stone_sword")
            .withStyle(ChatFormatting.GREEN), false);
        source.sendSuccess(() -> Component.literal("  Iron: iron_pickaxe, iron_axe, iron_shovel, iron_hoe, iron_sword")
            .withStyle(ChatFormatting.GREEN), false);
        source.sendSuccess(() -> Component.literal("  Gold: golden_pickaxe, golden_axe, golden_shovel, golden_hoe, golden_sword")
            .withStyle(ChatFormatting.GREEN), false);
        source.sendSuccess(() -> Component.literal("  Diamond: diamond_pickaxe, diamond_axe, diamond_shovel, diamond_hoe, diamond_sword")
            .withStyle(ChatFormatting.GREEN), false);
        source.sendSuccess(() -> Component.literal("  Netherite: netherite_pickaxe, netherite_axe, netherite_shovel, netherite_hoe, netherite_sword")
            .withStyle(ChatFormatting.GREEN), false);
        
        source.sendSuccess(() -> Component.literal(""), false);
        source.sendSuccess(() -> Component.literal("Armor:")
            .withStyle(ChatFormatting.AQUA), false);
        source.sendSuccess(() -> Component.literal("  Leather: leather_helmet, leather_chestplate, leather_leggings, leather_boots")
            .withStyle(ChatFormatting.GREEN), false);
        source.sendSuccess(() -> Component.literal("  Iron: iron_helmet, iron_chestplate, iron_leggings, iron_boots")
            .withStyle(ChatFormatting.GREEN), false);
        source.sendSuccess(() -> Component.literal("  Gold: golden_helmet, golden_chestplate, golden_leggings, golden_boots")
            .withStyle(ChatFormatting.GREEN), false);
        source.sendSuccess(() -> Component.literal("  Diamond: diamond_helmet, diamond_chestplate, diamond_leggings, diamond_boots")
            .withStyle(ChatFormatting.GREEN), false);
        source.sendSuccess(() -> Component.literal("  Netherite: netherite_helmet, netherite_chestplate, netherite_leggings, netherite_boots")
            .withStyle(ChatFormatting.GREEN), false);
        
        source.sendSuccess(() -> Component.literal(""), false);
        source.sendSuccess(() -> Component.literal("Redstone:")
            .withStyle(ChatFormatting.AQUA), false);
        source.sendSuccess(() -> Component.literal("  piston, sticky_piston, repeater, comparator, redstone_torch, lever")
            .withStyle(ChatFormatting.GREEN), false);
        source.sendSuccess(() -> Component.literal("  observer, hopper, dropper, dispenser")
            .withStyle(ChatFormatting.GREEN), false);
        
        source.sendSuccess(() -> Component.literal(""), false);
        source.sendSuccess(() -> Component.literal("Transportation:")
            .withStyle(ChatFormatting.AQUA), false);
        source.sendSuccess(() -> Component.literal("  minecart, chest_minecart, furnace_minecart, hopper_minecart")
            .withStyle(ChatFormatting.GREEN), false);
        source.sendSuccess(() -> Component.literal("  rail, powered_rail, detector_rail, activator_rail, oak_boat")
            .withStyle(ChatFormatting.GREEN), false);
        
        source.sendSuccess(() -> Component.literal(""), false);
        source.sendSuccess(() -> Component.literal("Decorative Blocks:")
            .withStyle(ChatFormatting.AQUA), false);
        source.sendSuccess(() -> Component.literal("  glass, glass_pane, bookshelf, lantern, torch")
            .withStyle(ChatFormatting.GREEN), false);
        
        source.sendSuccess(() -> Component.literal(""), false);
        source.sendSuccess(() -> Component.literal("Food:")
            .withStyle(ChatFormatting.AQUA), false);
        source.sendSuccess(() -> Component.literal("  bread, cake, cookie, golden_apple")
            .withStyle(ChatFormatting.GREEN), false);
        
        source.sendSuccess(() -> Component.literal(""), false);
        source.sendSuccess(() -> Component.literal("Storage:")
            .withStyle(ChatFormatting.AQUA), false);
        source.sendSuccess(() -> Component.literal("  barrel, shulker_box")
            .withStyle(ChatFormatting.GREEN), false);
        
        source.sendSuccess(() -> Component.literal(""), false);
        source.sendSuccess(() -> Component.literal("Miscellaneous:")
            .withStyle(ChatFormatting.AQUA), false);
        source.sendSuccess(() -> Component.literal("  beacon, ender_chest, bow, crossbow, shield, arrow")
            .withStyle(ChatFormatting.GREEN), false);
        
        return 1;
    }
    
    /**
     * Treats the two corners as an inclusive box, tiles its X and Z extent with squares of side 2
     * × beaconRange, one beacon per square, and scales the per-type counts by the beacon total.
     * The height is shown in the area message but changes no count. Coordinates are read before
     * the type, and an unknown type sends the failure and returns 0 before anything else is
     * printed.
     */
    private static int executeBeaconArea(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        CommandSourceStack source = context.getSource();
        
        if (!source.isPlayer()) {
            source.sendFailure(Component.literal("This command can only be used by players in-game!")
                .withStyle(ChatFormatting.RED));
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
        long width = Math.abs((long) x2 - x1) + 1;
        // Each difference is taken after a cast to long, so corners at opposite ends of the int
        // range do not wrap: -2147483648 to 2147483647 gives 4294967296. The +1 counts both corner
        // blocks, so 0 to 9 is 10 blocks.
        long height = Math.abs((long) y2 - y1) + 1;
        long length = Math.abs((long) z2 - z1) + 1;
        
        // Beacon calculations
        int beaconRange = 50;
        // beaconRange sets both the tile side of 100 blocks and the 50-block offset of each
        // suggested position from its tile's low corner.
        int beaconBlocks;
        int totalBlocksPerBeacon;
        String beaconType;
        
        // Same aliases and per-type figures as executeBeacon. The two switches are separate, so a
        // change to one must be repeated in the other.
        switch (type.toLowerCase()) {
            case "1":
            case "small":
            case "9x9":
                beaconBlocks = 1;
                totalBlocksPerBeacon = 164; // 9x9 base
                beaconType = "Small (9x9 base)";
                break;
            case "2":
            case "large":
            case "10x11":
                beaconBlocks = 6;
                totalBlocksPerBeacon = 244; // 10x11 base
                beaconType = "Large (10x11 base)";
                break;
            default:
                source.sendFailure(Component.literal("Invalid beacon type! Use '1' or 'small' for 9x9, '2' or 'large' for 10x11")
                    .withStyle(ChatFormatting.RED));
                return 0;
        }
        
        // Calculate how many beacons are needed for the area
        long beaconsX = (long) Math.ceil((double) width / (beaconRange * 2));
        // Each axis needs ceil(extent / 100) tiles, at least 1 because the extent is at least 1.
        // Example: a 250 by 120 footprint gives 3 × 2 = 6 beacons, and the large type then needs
        // 36 beacon blocks and 1464 pyramid blocks.
        long beaconsZ = (long) Math.ceil((double) length / (beaconRange * 2));
        // The counts are long. Even the widest int box needs only 42949673 tiles per side, and its
        // products with 6 or 244 stay within long range.
        long totalBeacons = beaconsX * beaconsZ;
        long totalBeaconBlocks = totalBeacons * beaconBlocks;
        long totalPyramidBlocks = totalBeacons * totalBlocksPerBeacon;
        
        source.sendSuccess(() -> Component.literal("=== Beacon Area Calculator ===")
            .withStyle(ChatFormatting.GOLD), false);
        source.sendSuccess(() -> Component.literal("Area: " + width + "x" + height + "x" + length + " blocks")
            .withStyle(ChatFormatting.YELLOW), false);
        source.sendSuccess(() -> Component.literal("Beacon Type: " + beaconType)
            .withStyle(ChatFormatting.YELLOW), false);
        source.sendSuccess(() -> Component.literal("Beacons needed: " + totalBeacons + " (" + beaconsX + "x" + beaconsZ + " grid)")
            .withStyle(ChatFormatting.AQUA), false);
        source.sendSuccess(() -> Component.literal("Total beacon blocks: " + totalBeaconBlocks)
            .withStyle(ChatFormatting.AQUA), false);
        source.sendSuccess(() -> Component.literal("Total pyramid blocks: " + totalPyramidBlocks)
            .withStyle(ChatFormatting.AQUA), false);
        source.sendSuccess(() -> Component.literal("Suggested beacon positions:")
            .withStyle(ChatFormatting.LIGHT_PURPLE), false);
        
        // Calculate suggested beacon positions in a grid
        int minX = Math.min(x1, x2);
        // Positions start from the low corner on X and Z, whatever order the corners were typed
        // in.
        int minZ = Math.min(z1, z2);
        
        // Place beacons at regular intervals
        int beaconSpacing = beaconRange * 2;
        int beaconY = Math.max(y1, y2); // Place beacons at the top of the area
        
        long listedBeacons = 0;
        // Both loops also stop once the cap is reached, so at most MAX_LISTED_BEACON_POSITIONS
        // messages are sent. Example: a 12 × 12 grid of 144 beacons lists eight full rows of 12
        // and four more, 100 in all, and the message after the loops reports 44 more.
        for (long bx = 0; bx < beaconsX && listedBeacons < MAX_LISTED_BEACON_POSITIONS; bx++) {
            for (long bz = 0; bz < beaconsZ && listedBeacons < MAX_LISTED_BEACON_POSITIONS; bz++) {
                // Each position is the tile's low corner plus 50 on X and Z, computed in long.
                // Example: with minX 0, the X values run 50, 150, 250.
                long beaconX = minX + (bx * beaconSpacing) + beaconRange;
                long beaconZ = minZ + (bz * beaconSpacing) + beaconRange;
                
                // Numbering runs row by row from 1: in a 3 × 2 grid, bx = 1 and bz = 0 is beacon
                // 3.
                long beaconIndex = bx * beaconsZ + bz + 1;
                source.sendSuccess(() -> Component.literal("  Beacon " + beaconIndex + ": " + beaconX + ", " + beaconY + ", " + beaconZ)
                    .withStyle(ChatFormatting.GREEN), false);
                listedBeacons++;
            }
        }
        // listedBeacons falls short of totalBeacons only when the cap stopped the loops, and the
        // difference goes into a single closing message.
        if (totalBeacons > listedBeacons) {
            final long unlistedBeacons = totalBeacons - listedBeacons;
            source.sendSuccess(() -> Component.literal("  ... and " + unlistedBeacons + " more")
                .withStyle(ChatFormatting.GREEN), false);
        }
        
        source.sendSuccess(() -> Component.literal("Materials needed for activation:")
            .withStyle(ChatFormatting.LIGHT_PURPLE), false);
        // Material counts scale with totalBeaconBlocks, which is beacon count times beaconBlocks
        // per type. Example: 4 large beacons give 24 beacon blocks, so 24 stars, 120 glass and 72
        // obsidian, as the beacon recipe takes 5 glass and 3 obsidian.
        source.sendSuccess(() -> Component.literal("  - " + totalBeaconBlocks + " Nether Stars")
            .withStyle(ChatFormatting.GREEN), false);
        source.sendSuccess(() -> Component.literal("  - " + (totalBeaconBlocks * 5) + " Glass blocks")
            .withStyle(ChatFormatting.GREEN), false);
        source.sendSuccess(() -> Component.literal("  - " + (totalBeaconBlocks * 3) + " Obsidian blocks")
            .withStyle(ChatFormatting.GREEN), false);
        
        return 1;
    }
}
