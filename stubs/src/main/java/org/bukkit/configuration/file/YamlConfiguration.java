// Stand-in for Bukkit's YamlConfiguration: a configuration read from and written as YAML, under the # header it was read with.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends ConfigurationSection {

	private final YamlConfigurationOptions options = new YamlConfigurationOptions();

	private YamlConfiguration(Map<String, Object> map) {
		super(map);
	}

	public static YamlConfiguration loadConfiguration(File file) {
		try {
			String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
			Map<String, Object> map = new Yaml().load(text);
			YamlConfiguration config = new YamlConfiguration(map == null ? new LinkedHashMap<String, Object>() : map);
			Matcher header = Pattern.compile("\\A(#.*\n)+").matcher(text);
			if (header.find()) config.options.header(header.group().replaceAll("(?m)^# ?", "").replaceAll("\n\\z", ""));
			return config;
		} catch (IOException e) {
			// A missing file throws here, unlike Bukkit, which returns an empty configuration.
			throw new UncheckedIOException(e);
		}
	}

	public YamlConfigurationOptions options() {
		return options;
	}

	public String saveToString() {
		DumperOptions dumper = new DumperOptions();
		dumper.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		return (options.header() == null ? "" : "# " + options.header().replace("\n", "\n# ") + "\n") + new Yaml(dumper).dump(map);
	}
}
