// Stand-in for Minecraft's NbtIntArray (class_2495).
package net.minecraft;

import java.util.UUID;

public record class_2495(int[] method_10588) implements class_2520 {
    static class_2495 of(UUID uuid) {
        long most = uuid.getMostSignificantBits();
        long least = uuid.getLeastSignificantBits();
        return new class_2495(new int[] {(int) (most >> 32), (int) most, (int) (least >> 32), (int) least});
    }
}
