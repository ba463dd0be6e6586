// Stand-in for Brigadier's LiteralCommandNode.
package com.mojang.brigadier.tree;

/**
 * Unlike Brigadier, children come through the constructor.
 */
public class LiteralCommandNode<S> extends CommandNode<S> {
    public LiteralCommandNode(String literal, CommandNode<S>... children) {
        super(literal, reader -> reader.getRemaining().split(" ", 2)[0].equals(literal) ? reader.readUnquotedString() : null, children);
    }

    public String getLiteral() { return name; }
}
