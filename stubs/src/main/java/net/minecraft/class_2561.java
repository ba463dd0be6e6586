// Stand-in for Minecraft's Text (class_2561).
package net.minecraft;

import com.mojang.brigadier.Message;

public record class_2561(String getString) implements Message {
    public static class_2561 method_43470(String text) { return new class_2561(text); }
    /**
     * Keeps the key as the text; Minecraft's getString gives the translated words for the key.
     */
    public static class_2561 method_43471(String key) { return new class_2561(key); }
}
