// Stand-in for Minecraft's EntitySelector (class_2300).
package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;

public class class_2300 {
    private final class_2303 reader;
    private final UUID field_10821 = null;
    private Function<class_243, class_243> field_10823 = Function.identity();

    class_2300(class_2303 reader) { this.reader = reader; }

    /** No permission levels here: every source may use selectors. */
    private void method_9818(class_2168 source) {}

    private class_238 method_61160(class_243 offset) { return null; }

    /**
     * Ignores pos and box; Minecraft also tests distance and the box here.
     */
    private Predicate<class_1297> method_9817(class_243 pos, class_238 box, class_7699 enabledFeatures) {
        return reader.predicate.and(entity -> entity.method_5864().method_45382(enabledFeatures));
    }

    public List<? extends class_1297> getEntities(class_2168 source) throws CommandSyntaxException {
        method_9818(source);
        Stream<class_1297> entities = reader.senderOnly ? Stream.ofNullable(source.entity())
                : source.method_9211().method_3738().stream().flatMap(world -> world.entities.stream());
        class_243 pos = field_10823.apply(source.method_9222());
        return entities.filter(method_9817(pos, method_61160(pos), source.method_45549())).limit(reader.limit).toList();
    }

    public class_1297 method_9809(class_2168 source) throws CommandSyntaxException {
        List<? extends class_1297> entities = getEntities(source);
        // Fails on the limit alone, before counting; Minecraft fails here only on an empty list or
        // on more than one entity.
        if (reader.limit > 1 || entities.isEmpty()) {
            throw new CommandSyntaxException(class_2561.method_43471(reader.limit > 1 ? "argument.entity.toomany" : "argument.entity.notfound.entity"));
        }
        return entities.get(0);
    }
}
