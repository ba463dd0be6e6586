// Stand-in for Minecraft's ServerWorld (class_3218).
package net.minecraft;

import java.util.*;

public class class_3218 {
    public final List<class_1297> entities = new ArrayList<>();
    public final Map<class_2338, class_2586> blockEntities = new HashMap<>();

    public class_1297 method_14190(UUID uuid) {
        return entities.stream().filter(entity -> entity.uuid().equals(uuid)).findFirst().orElse(null);
    }

    public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos); }
    /**
     * Returns a new empty manager on each call; Minecraft returns the world's registries.
     */
    public class_5455 method_30349() { return new class_5455(); }
}
