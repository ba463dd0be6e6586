// Stand-in for Brigadier's CommandDispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContextBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import java.util.*;

public record CommandDispatcher<S>(CommandNode<S> root) {
    /**
     * Ignores source and lets syntax errors throw; Brigadier keeps both in the ParseResults.
     */
    public ParseResults<S> parse(String command, S source) throws CommandSyntaxException {
        CommandContextBuilder<S> context = new CommandContextBuilder<>(new ArrayList<>(), new HashMap<>());
        root.parse(new StringReader(command), context);
        return new ParseResults<>(context);
    }
}
