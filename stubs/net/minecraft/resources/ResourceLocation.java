// Stand-in for Minecraft's ResourceLocation.
package net.minecraft.resources;
public record ResourceLocation(String getNamespace, String getPath) {
	/**
	 * No characters are checked here, while Minecraft throws on an invalid namespace or path.
	 */
	public static ResourceLocation fromNamespaceAndPath(String ns, String path) { return new ResourceLocation(ns, path); }
	public static ResourceLocation withDefaultNamespace(String path) { return new ResourceLocation("minecraft", path); }
	public static ResourceLocation parse(String s) { int i = s.indexOf(':'); return i < 0 ? withDefaultNamespace(s) : new ResourceLocation(s.substring(0, i), s.substring(i + 1)); }
	public static ResourceLocation tryParse(String s) { ResourceLocation r = parse(s); return r.getNamespace.matches("[a-z0-9_.-]*") && r.getPath.matches("[a-z0-9/._-]*") ? r : null; }
	public String toString() { return getNamespace + ":" + getPath; }
}
