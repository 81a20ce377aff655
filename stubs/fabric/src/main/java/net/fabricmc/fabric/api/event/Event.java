// Stand-in for Fabric API's Event: just what this mod calls, so it can run without the game.
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;

/** Collects the listeners of one kind of event; the host calls them when the event happens. */
public final class Event<T> {
    private final List<T> listeners = new ArrayList<>();

    /**
     * Accepts null, unlike Fabric, which throws.
     */
    public void register(T listener) {
        listeners.add(listener);
    }

    public List<T> listeners() {
        return listeners;
    }
}
