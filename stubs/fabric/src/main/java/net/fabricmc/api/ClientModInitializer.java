// Stand-in for the Fabric loader's ClientModInitializer: just what this mod calls, so it can run without the game.
package net.fabricmc.api;

/** A mod's "client" entrypoint, called once after every "main" entrypoint. */
public interface ClientModInitializer {
    void onInitializeClient();
}
