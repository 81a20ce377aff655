/*
 * Client entry point that subscribes the calculator command to Fabric's command registration
 * event, then logs that setup is done.
 */
package com.rallenix;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

public class IGCalculatorClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Register the calculator command
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            // Runs whenever the event fires, passing only the dispatcher on; registry access and
            // environment go unused.
            CalculatorCommand.register(dispatcher);
        });

        // Logged right after subscribing, so it can appear before the command itself is
        // registered.
        IGCalculator.LOGGER.info("IG Calculator client initialized!");
    }
}
