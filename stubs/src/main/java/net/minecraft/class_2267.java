// Stand-in for Minecraft's PosArgument (class_2267).
package net.minecraft;

public interface class_2267 {
    class_2338 method_9704(class_2168 source);
}
