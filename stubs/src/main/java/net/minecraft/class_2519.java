// Stand-in for Minecraft's NbtString (class_2519).
package net.minecraft;

public record class_2519(String method_10714) implements class_2520 {
}
