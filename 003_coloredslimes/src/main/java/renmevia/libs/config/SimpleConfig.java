/*
 * request() must run before any getOrDefault call, because values stays empty until then. provider
 * must be set first whenever the file may be missing. Lookups of absent or malformed keys fall
 * back to the caller's default.
 */
package renmevia.libs.config;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;

/**
 * A plain key=value file in the game's config folder. A missing file is first written from the
 * provider's defaults.
 */
public class SimpleConfig {
	private final Map<String, String> values = new HashMap<>();
	private final String name;
	private ModConfigProvider provider;

	private SimpleConfig(String name) {
		this.name = name;
	}

	public static SimpleConfig of(String name) {
		return new SimpleConfig(name);
	}

	public SimpleConfig provider(ModConfigProvider provider) {
		this.provider = provider;
		return this;
	}

	public SimpleConfig request() {
		Path file = FabricLoader.getInstance().getConfigDir().resolve(name + ".properties");
		try {
			if (Files.notExists(file)) {
				Files.createDirectories(file.getParent());
				Files.writeString(file, provider.get());
			}
			for (String line : Files.readAllLines(file)) {
				// Splitting at the first '=' lets values contain '='. Comment lines and lines with
				// no key are skipped, and a repeated key keeps its last value.
				int separator = line.indexOf('=');
				if (!line.startsWith("#") && separator > 0) {
					values.put(line.substring(0, separator).trim(), line.substring(separator + 1).trim());
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException("Could not load config " + file, e);
		}
		return this;
	}

	// Only "true" or "false" count; anything else gives the default.
	public boolean getOrDefault(String key, boolean defaultValue) {
		String value = values.get(key);
		return "true".equalsIgnoreCase(value) || !"false".equalsIgnoreCase(value) && defaultValue;
	}

	public int getOrDefault(String key, int defaultValue) {
		try {
			// A missing key gives parseInt null, which throws NumberFormatException just as a
			// non-number such as high does, so both return the default.
			return Integer.parseInt(values.get(key));
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}
}
