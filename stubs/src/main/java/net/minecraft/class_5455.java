// Stand-in for Minecraft's DynamicRegistryManager (class_5455).
package net.minecraft;

public record class_5455() {
}
