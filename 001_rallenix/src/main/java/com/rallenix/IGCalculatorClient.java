/*
 * Client entry point that hooks command registration so CalculatorCommand registers on each
 * dispatcher the event supplies, then logs startup.
 */
package com.rallenix;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

public class IGCalculatorClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Register the calculator command
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            // Only the dispatcher is passed on; registry access and environment are ignored.
            CalculatorCommand.register(dispatcher);
        });
        
        IGCalculator.LOGGER.info("IG Calculator client initialized!");
    }
}
