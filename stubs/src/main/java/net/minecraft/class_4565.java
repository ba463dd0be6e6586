// Stand-in for Minecraft's DataCommandStorage (class_4565).
package net.minecraft;

import java.util.HashMap;

public class class_4565 extends HashMap<class_2960, class_2487> {
    public class_2487 method_22546(class_2960 id) { return getOrDefault(id, new class_2487()); }
}
