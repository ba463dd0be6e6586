// Stand-in for Minecraft's EntitySelectorOptions (class_2306).
package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.*;
import java.util.function.Predicate;

public class class_2306 {
    public interface class_2307 {
        void handle(class_2303 reader) throws CommandSyntaxException;
    }

    record Option(class_2307 handler, Predicate<class_2303> canUse) {
    }

    static final Map<String, Option> OPTIONS = new HashMap<>();

    static {
        // Only type is built in, with no ! negation or # tags; Minecraft registers many more
        // options.
        putOption("type", reader -> {
            String type = class_2960.read(reader.method_9835()).id();
            reader.predicate = reader.predicate.and(entity -> entity.method_5864().id().equals(type));
        }, reader -> true, class_2561.method_43470("Entity type"));
    }

    public static void putOption(String id, class_2307 handler, Predicate<class_2303> canUse, class_2561 description) {
        OPTIONS.put(id, new Option(handler, canUse));
    }
}
