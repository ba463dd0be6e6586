// Stand-in for Minecraft's ServerCommandSource (class_2168).
package net.minecraft;

import net.minecraft.server.MinecraftServer;

/**
 * Minecraft's source also carries permission level, name, rotation and more.
 */
public record class_2168(MinecraftServer method_9211, class_3218 method_9225, class_1297 entity, class_243 method_9222, class_7699 method_45549) {
}
