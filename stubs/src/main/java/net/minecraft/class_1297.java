// Stand-in for Minecraft's Entity (class_1297).
package net.minecraft;

import java.util.UUID;

public record class_1297(class_1299 method_5864, UUID uuid, class_2487 data) {
}
