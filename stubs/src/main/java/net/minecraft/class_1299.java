// Stand-in for Minecraft's EntityType (class_1299).
package net.minecraft;

public record class_1299(String id, class_7699 requires) {
    public boolean method_45382(class_7699 enabled) {
        return enabled.flags().containsAll(requires.flags());
    }
}
