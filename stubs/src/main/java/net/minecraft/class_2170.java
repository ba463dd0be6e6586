// Stand-in for Minecraft's CommandManager (class_2170).
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.tree.*;

public class class_2170 {
    private static final CommandNode<class_2168> PATH = new CommandNode<>("path", reader -> new class_2203.class_2209(reader.readUnquotedString().split("\\.")));
    /**
     * Only data get entity, storage or block, followed by a path, is registered, unlike
     * Minecraft's full command tree.
     */
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>(new LiteralCommandNode<>("", new LiteralCommandNode<>("data", new LiteralCommandNode<>("get",
            new LiteralCommandNode<>("entity", new CommandNode<>("target", reader -> new class_2303(reader).read(), PATH)),
            new LiteralCommandNode<>("storage", new CommandNode<>("target", class_2960::read, PATH)),
            new LiteralCommandNode<>("block", new CommandNode<>("targetPos", class_2280::read, PATH))))));

    public CommandDispatcher<class_2168> method_9235() { return dispatcher; }
}
