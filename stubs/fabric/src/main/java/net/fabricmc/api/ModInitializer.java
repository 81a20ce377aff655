// Stand-in for the Fabric loader's ModInitializer: just what this mod calls, so it can run without the game.
package net.fabricmc.api;

/** A mod's "main" entrypoint, called once at start-up. */
public interface ModInitializer {
    void onInitialize();
}
