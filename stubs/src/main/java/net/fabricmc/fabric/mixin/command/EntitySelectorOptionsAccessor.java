// Stand-in for Fabric API's EntitySelectorOptionsAccessor.
package net.fabricmc.fabric.mixin.command;

import java.util.function.Predicate;
import net.minecraft.*;

public interface EntitySelectorOptionsAccessor {
    static void callPutOption(String id, class_2306.class_2307 handler, Predicate<class_2303> canUse, class_2561 description) {
        class_2306.putOption(id, handler, canUse, description);
    }
}
