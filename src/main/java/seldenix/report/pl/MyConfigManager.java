package seldenix.report.pl;

import java.io.File;
import java.io.IOException;

import org.bukkit.plugin.java.JavaPlugin;

public class MyConfigManager {
	
	private JavaPlugin plugin;
	
	public MyConfigManager(JavaPlugin plugin) {
		
		this.plugin = plugin;
	}
	
	public MyConfig getNewConfig(String fileName, String[] header) {//the config file in the plugins folder, made when missing
		
		File file = new File(plugin.getDataFolder(), fileName);
		
		if (!file.exists()) {
			
			try
				{
				
					// Makes the data folder and any folders named in fileName first, as
					// createNewFile fails when the folder is missing.
					file.getParentFile().mkdirs();
					file.createNewFile();
					
				}
			catch (IOException e)
				{
				
					throw new IllegalStateException("Could not create " + file, e);
					
				}
			
		}
		
		return new MyConfig(file, header);
	}
	
}
