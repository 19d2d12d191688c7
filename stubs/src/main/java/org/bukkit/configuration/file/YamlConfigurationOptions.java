// Stand-in for Bukkit's YamlConfigurationOptions: the header a configuration writes above its settings.
package org.bukkit.configuration.file;

public class YamlConfigurationOptions {

	private String header;

	public String header() {
		return header;
	}

	public YamlConfigurationOptions header(String value) {
		header = value;
		return this;
	}
}
