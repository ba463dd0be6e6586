// The example, playing the game: prints what its selector argument selects in a small demo world.
package net.minecraft;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.*;
import net.minecraft.server.MinecraftServer;

public class Demo {
    public static final class_7699 VANILLA = new class_7699(Set.of("vanilla"));

    /** Entity i's UUID; its four ints hold negative ones. */
    public static UUID uuid(int i) { return new UUID(0xFFFFFFFFL * i, 0xFFFFFFFFL * i); }

    static class_2487 nbt(Map<String, class_2520> tags) {
        class_2487 compound = new class_2487();
        compound.putAll(tags);
        return compound;
    }

    static class_1297 entity(String type, int i) {
        return new class_1297(new class_1299("minecraft:" + type, VANILLA), uuid(i), new class_2487());
    }

    public static class_2168 source(class_7699 features) {
        class_1297 wolf = entity("wolf", 2);
        wolf.data().put("Target", class_2495.of(uuid(3)));
        class_3218 world = new class_3218();
        world.entities.addAll(List.of(entity("pig", 1), wolf, entity("cow", 3)));
        world.blockEntities.put(new class_2338(0, 64, 0), new class_2586(world, nbt(Map.of("owner", class_2495.of(uuid(3))))));
        class_4565 storage = new class_4565();
        storage.put(class_2960.method_60655("demo", "s"), nbt(Map.of("owner", class_2495.of(uuid(1)), "text", new class_2519(uuid(2).toString()),
                "short", new class_2495(new int[] {1, 2, 3}), "tag", new class_2487(), "lost", class_2495.of(uuid(9)))));
        return new class_2168(new MinecraftServer(List.of(world), new class_2170(), storage), world, wolf, new class_243(0, 64, 0), features);
    }

    public static String run(String selector, class_2168 source) {
        try {
            // Text left after the selector is never read, so it passes, where a Minecraft command
            // would reject it.
            return String.join("\n", new class_2303(new StringReader(selector)).read().getEntities(source).stream().map(entity -> entity.method_5864().id() + " " + entity.uuid()).toList());
        } catch (CommandSyntaxException e) {
            return e.getMessage();
        }
    }

    public static void main(String[] args) {
        System.out.println(run(args[0], source(VANILLA)));
    }
}
