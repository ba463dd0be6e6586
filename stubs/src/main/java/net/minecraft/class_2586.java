// Stand-in for Minecraft's BlockEntity (class_2586).
package net.minecraft;

public record class_2586(class_3218 method_10997, class_2487 data) {
    public class_2487 method_38242(class_5455 registries) { return data; }
}
