// Stand-in for Minecraft's NbtPathArgumentType (class_2203).
package net.minecraft;

import java.util.*;

public class class_2203 {
    public record class_2209(String[] keys) {
        public Collection<class_2520> method_9366(class_2520 element) {
            for (String key : keys) {
                element = element instanceof class_2487 compound ? compound.get(key) : null;
            }
            // A path that finds nothing gives an empty list here; Minecraft's path throws instead.
            return element == null ? List.of() : List.of(element);
        }
    }
}
