// Stand-in for Minecraft's Identifier (class_2960).
package net.minecraft;

import com.mojang.brigadier.StringReader;

public record class_2960(String id) {
    public static class_2960 method_60655(String namespace, String path) { return new class_2960(namespace + ":" + path); }

    static class_2960 read(StringReader reader) {
        // Accepts capitals and any \w text without checks; Minecraft reads only lowercase id
        // characters and throws on an invalid id.
        String id = reader.readWhile("[\\w.:/-]");
        return new class_2960(id.contains(":") ? id : "minecraft:" + id);
    }
}
