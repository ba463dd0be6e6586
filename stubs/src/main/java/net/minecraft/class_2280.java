// Stand-in for Minecraft's DefaultPosArgument (class_2280).
package net.minecraft;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public record class_2280(class_2338 pos) implements class_2267 {
    /**
     * Only plain integers are read; Minecraft also accepts ~ offsets and decimals.
     */
    static class_2267 read(StringReader reader) throws CommandSyntaxException {
        int x = reader.readInt();
        reader.expect(' ');
        int y = reader.readInt();
        reader.expect(' ');
        return new class_2280(new class_2338(x, y, reader.readInt()));
    }

    public class_2338 method_9704(class_2168 source) { return pos; }
}
