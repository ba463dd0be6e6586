// Stand-in for Minecraft's MinecraftServer.
package net.minecraft.server;

import java.util.List;
import net.minecraft.*;

/**
 * Holds only the worlds, the command manager and the storage.
 */
public record MinecraftServer(List<class_3218> method_3738, class_2170 method_3734, class_4565 method_22827) {
}
