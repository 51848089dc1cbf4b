// Stand-in for Brigadier's LiteralArgumentBuilder.
package com.mojang.brigadier.builder;
import com.mojang.brigadier.*;
import java.util.*;
import java.util.function.*;
public class LiteralArgumentBuilder<S> {
	final String literal;
	final List<LiteralArgumentBuilder<S>> children = new ArrayList<>();
	Predicate<S> requirement = s -> true;
	Command<S> command;
	protected LiteralArgumentBuilder(String literal) { this.literal = literal; }
	public static <S> LiteralArgumentBuilder<S> literal(String name) { return new LiteralArgumentBuilder<>(name); }
	/**
	 * Only literal children are accepted here, while Brigadier's then also takes argument builders
	 * and nodes.
	 */
	public LiteralArgumentBuilder<S> then(LiteralArgumentBuilder<S> child) { children.add(child); return this; }
	public LiteralArgumentBuilder<S> requires(Predicate<S> r) { requirement = r; return this; }
	public LiteralArgumentBuilder<S> executes(Command<S> c) { command = c; return this; }
	public String getLiteral() { return literal; }
	public Command<S> getCommand() { return command; }
	public Predicate<S> getRequirement() { return requirement; }
	public List<LiteralArgumentBuilder<S>> getArguments() { return children; }
}
