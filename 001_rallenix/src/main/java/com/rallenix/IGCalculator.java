/*
 * Fabric entry point that logs one startup message; its mod id and logger are shared by the rest
 * of the mod.
 */
package com.rallenix;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IGCalculator implements ModInitializer {
	public static final String MOD_ID = "ig-calculator";
	/**
	 * The client initializer also logs through this logger.
	 */
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		LOGGER.info("IG Calculator mod initialized!");
	}
}
