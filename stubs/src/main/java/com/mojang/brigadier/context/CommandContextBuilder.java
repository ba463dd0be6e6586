// Stand-in for Brigadier's CommandContextBuilder.
package com.mojang.brigadier.context;

import java.util.*;

/**
 * Holds only nodes and arguments; Brigadier's also keeps the source and root node.
 */
public record CommandContextBuilder<S>(List<ParsedCommandNode<S>> getNodes, Map<String, ParsedArgument<S, ?>> getArguments) {
}
