// Stand-in for the Bukkit server API: a plug-in's name, version, main class and commands.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Collections;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/**
 * Builds the description either from plugin.yml, reading name, version and main and an optional
 * commands map, or from the three values given.
 */
public class PluginDescriptionFile {
	private final String name, version, main;
	private final Map<String, Object> commands;

	/** Reads plugin.yml. */
	@SuppressWarnings("unchecked")
	public PluginDescriptionFile(InputStream stream) {
		Map<String, Object> map = new Yaml().load(stream);
		name = map.get("name").toString();
		version = map.get("version").toString();
		main = map.get("main").toString();
		commands = map.containsKey("commands") ? (Map<String, Object>) map.get("commands") : Collections.emptyMap();
	}

	public PluginDescriptionFile(String name, String version, String main) {
		this.name = name;
		this.version = version;
		this.main = main;
		this.commands = Collections.emptyMap();
	}

	public String getName() { return name; }

	public String getVersion() { return version; }

	public String getMain() { return main; }

	public Map<String, Object> getCommands() { return commands; }
}
