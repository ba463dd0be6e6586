// Stand-in for Minecraft's NbtPredicate (class_2105).
package net.minecraft;

public class class_2105 {
    /**
     * Gives only the stored tags plus the UUID; Minecraft writes the entity's full save data.
     */
    public static class_2487 method_9076(class_1297 entity) {
        class_2487 data = new class_2487();
        data.putAll(entity.data());
        data.put("UUID", class_2495.of(entity.uuid()));
        return data;
    }
}
