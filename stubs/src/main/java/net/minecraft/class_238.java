// Stand-in for Minecraft's Box (class_238).
package net.minecraft;

public class class_238 {
}
