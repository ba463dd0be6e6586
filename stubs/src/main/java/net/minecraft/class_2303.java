// Stand-in for Minecraft's EntitySelectorReader (class_2303).
package net.minecraft;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.*;
import java.util.function.Predicate;

public class class_2303 {
    private final StringReader field_10860;
    int limit = Integer.MAX_VALUE;
    boolean senderOnly;
    Predicate<class_1297> predicate = entity -> true;
    private final Map<class_2960, Boolean> customFlags = new HashMap<>();

    public class_2303(StringReader reader) { field_10860 = reader; }
    public void method_9900(int limit) { this.limit = limit; }
    /**
     * Does nothing here; Minecraft records whether non-players may be selected.
     */
    public void method_9841(boolean includesNonPlayers) {}
    public StringReader method_9835() { return field_10860; }
    public void setCustomFlag(class_2960 id, boolean value) { customFlags.put(id, value); }
    public boolean getCustomFlag(class_2960 id) { return customFlags.getOrDefault(id, false); }

    public class_2300 read() throws CommandSyntaxException {
        // Only @s and @e are read; Minecraft also takes @p, @a and @r.
        field_10860.expect('@');
        senderOnly = field_10860.canRead() && field_10860.peek() == 's';
        field_10860.expect(senderOnly ? 's' : 'e');
        limit = senderOnly ? 1 : limit;
        if (field_10860.canRead() && field_10860.peek() == '[') {
            // Empty brackets fail here as an unknown option; Minecraft accepts them.
            do {
                field_10860.read();
                class_2306.Option option = class_2306.OPTIONS.get(field_10860.readUnquotedString());
                if (option == null || !option.canUse().test(this)) {
                    throw new CommandSyntaxException(class_2561.method_43471(option == null ? "argument.entity.options.unknown" : "argument.entity.options.inapplicable"));
                }
                field_10860.expect('=');
                option.handler().handle(this);
            } while (field_10860.canRead() && field_10860.peek() == ',');
            field_10860.expect(']');
        }
        return build();
    }

    public class_2300 build() {
        return new class_2300(this);
    }
}
