package renmevia.libs.config;

import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the keys of a config with their default values, and the default file made from them.
 */
public class ModConfigProvider {
	private final List<Pair<String, Object>> configsList = new ArrayList<>();
	private String configContents = "";

	public void addKeyValuePair(Pair<String, Object> keyValuePair, String type) {
		configsList.add(keyValuePair);
		configContents += "# " + keyValuePair.getFirst() + " (" + type + ")\n" + keyValuePair.getFirst() + "=" + keyValuePair.getSecond() + "\n";
	}

	public List<Pair<String, Object>> getConfigsList() {
		return configsList;
	}

	public String get() {
		return configContents;
	}
}
