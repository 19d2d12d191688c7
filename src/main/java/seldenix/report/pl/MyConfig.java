package seldenix.report.pl;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Holds one YAML file in memory: set changes only that copy until saveConfig, and reloadConfig
 * drops any unsaved changes.
 */
public class MyConfig {
	
	private File file;
	private String[] header;
	private YamlConfiguration config;
	
	public MyConfig(File file, String[] header) {
		
		this.file = file;
		this.header = header;
		reloadConfig();
	}
	
	public String getString(String path) {
		
		return config.getString(path);
	}
	
	public int getInt(String path) {
		
		return config.getInt(path);
	}
	
	public void set(String path, Object value) {
		
		config.set(path, value);
	}
	
	public ConfigurationSection getConfigurationSection(String path) {
		
		return config.getConfigurationSection(path);
	}
	
	public void reloadConfig() {//read the file again
		
		config = YamlConfiguration.loadConfiguration(file);
	}
	
	public void saveConfig() {//the header lines as comments, then the settings
		
		String text = "";
		
		config.options().header(null);//not the header read from the file: the lines below write it once
		
		// Each header line becomes "# line"; with an empty header array the settings start the
		// file.
		for (String line : header) text += "# " + line + "\n";
		
		try
			{
			
				Files.write(file.toPath(), (text + config.saveToString()).getBytes(StandardCharsets.UTF_8));
				
			}
		catch (IOException e)
			{
			
				throw new IllegalStateException("Could not save " + file, e);
				
			}
	}
	
}
