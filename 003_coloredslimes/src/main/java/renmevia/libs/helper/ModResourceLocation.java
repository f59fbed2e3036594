/*
 * The Identifier is built once in the constructor, and the same instance is returned by every get
 * call.
 */
package renmevia.libs.helper;

import net.minecraft.resources.Identifier;

/**
 * An identifier under a mod's namespace.
 */
public class ModResourceLocation {
	private final Identifier identifier;

	public ModResourceLocation(String namespace, String path) {
		this.identifier = Identifier.fromNamespaceAndPath(namespace, path);
	}

	public Identifier get() {
		return identifier;
	}
}
