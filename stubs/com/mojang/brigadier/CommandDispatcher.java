// Stand-in for Brigadier's CommandDispatcher.
package com.mojang.brigadier;
import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;
import java.util.*;
public record CommandDispatcher<S>(List<LiteralArgumentBuilder<S>> roots) {
	public CommandDispatcher() { this(new ArrayList<>()); }
	public void register(LiteralArgumentBuilder<S> command) { roots.add(command); }
	/**
	 * Only literal words are matched here, unlike Brigadier, which also parses argument nodes.
	 */
	public int execute(String input, S source) throws CommandSyntaxException {
		List<LiteralArgumentBuilder<S>> nodes = roots;
		LiteralArgumentBuilder<S> node = null;
		for (String word : input.trim().split("\\s+")) {
			node = nodes.stream().filter(n -> n.getLiteral().equals(word) && n.getRequirement().test(source)).findFirst().orElse(null);
			if (node == null) break;
			nodes = node.getArguments();
		}
		if (node == null || node.getCommand() == null) throw new CommandSyntaxException("Unknown or incomplete command, see below for error");
		return node.getCommand().run(new CommandContext<>(source));
	}
}
