// Stand-in for Brigadier's CommandNode.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandNode<S> {
    /** The value read, or null where the node does not match. */
    public interface Parser {
        Object parse(StringReader reader) throws CommandSyntaxException;
    }

    final String name;
    private final Parser parser;
    private final CommandNode<S>[] children;

    public CommandNode(String name, Parser parser, CommandNode<S>... children) {
        this.name = name;
        this.parser = parser;
        this.children = children;
    }

    /** Records the first child that matches, then its own. */
    public void parse(StringReader reader, CommandContextBuilder<S> context) throws CommandSyntaxException {
        // Children read from the shared cursor in turn, and the first value wins; Brigadier tries
        // each child on a copy of the reader and keeps the best parse.
        for (CommandNode<S> child : children) {
            Object value = child.parser.parse(reader);
            if (value != null) {
                context.getNodes().add(new ParsedCommandNode<>(child));
                if (!(child instanceof LiteralCommandNode)) {
                    context.getArguments().put(child.name, new ParsedArgument<>(value));
                }
                if (reader.canRead()) {
                    reader.expect(' ');
                    child.parse(reader, context);
                }
                return;
            }
        }
    }
}
