// Stand-in for Minecraft's Component.
package net.minecraft.network.chat;
import java.util.*;
public final class Component {
	public static final Map<String, String> LANG = new HashMap<>();
	final String key;
	final Object[] args;
	private Component(String key, Object[] args) { this.key = key; this.args = args; }
	public static Component translatable(String key, Object... args) { return new Component(key, args); }
	public String getString() {
		if (!LANG.containsKey(key)) return key;
		// Component arguments are formatted with toString here and are not resolved as in
		// Minecraft.
		try { return String.format(LANG.get(key), args); } catch (IllegalFormatException e) { return LANG.get(key); }
	}
}
