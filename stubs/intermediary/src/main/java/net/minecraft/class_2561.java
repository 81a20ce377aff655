// Stand-in for Minecraft's chat text (class_2561): just what this mod calls, so it can run without the game.
package net.minecraft;

/** A chat message; the host prints its plain text, and its colour is not kept. */
public class class_2561 {
    private final StringBuilder text;

    private class_2561(String text) {
        this.text = new StringBuilder(text);
    }

    /** A message of plain text. */
    public static class_2561 method_43470(String text) {
        return new class_2561(text);
    }

    /** Sets the colour. */
    public class_2561 method_27692(class_124 formatting) {
        return this;
    }

    /** Appends another message. */
    public class_2561 method_10852(class_2561 sibling) {
        text.append(sibling.text);
        return this;
    }

    /**
     * This gives plain text; the game's toString gives a debug form.
     */
    @Override
    public String toString() {
        return text.toString();
    }
}
