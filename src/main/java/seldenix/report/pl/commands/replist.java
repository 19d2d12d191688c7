package seldenix.report.pl.commands;

import java.util.Set;

import seldenix.report.pl.MyConfig;
import seldenix.report.pl.MyConfigManager;
import seldenix.report.pl.reportmain;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Handles /reportlist: lists every player key under Reports with its total, for holders of
 * report.reportlist.
 */
public class replist implements CommandExecutor {
	
	MyConfigManager manager;
	MyConfig reported;
	private reportmain pl;
	
	public replist(reportmain plugin) {
		
		pl = plugin; 
	}
	
	public boolean onCommand (CommandSender sender, Command cmd, String label, String[] args) {
		
		
		manager = new MyConfigManager(pl);
		reported = manager.getNewConfig("reported.yml", new String[] { "Here You See All The Reported Players" });
		reported.saveConfig();
		
		if (!sender.hasPermission("report.reportlist")) {
			
			sender.sendMessage(ChatColor.DARK_RED + " You dont have permission to this command!");
			return true;
		}
		
		// If reading the Reports section throws, for example when nobody has been reported yet,
		// the list is treated as empty.
		try 
			{
			
				reported.getConfigurationSection("Reports.").getKeys(false);
			
			}
		catch ( Exception e) 
			{
			
				sender.sendMessage(ChatColor.DARK_RED + "There is no reported players");
				return true;
			}
		
		Set<String> players = reported.getConfigurationSection("Reports.").getKeys(false);
		sender.sendMessage(ChatColor.GREEN + "" + players.size() + " Players Are Reported");
			
		for (String s : players) 
			{
				// Colour bands: 1 to 4 green (the word is "Report" at exactly 1), 5 to 9 yellow,
				// 10 to 14 red, 15 to 19 dark red, 20 and up dark red underlined. A count of 0 or
				// less prints no line but still counts in the total above.
				int reptimes = reported.getInt("Reports." + s + ".TimesReported");
			
				if (reptimes == 1) 
					{
						sender.sendMessage(ChatColor.GREEN + "" + ChatColor.BOLD + s + " Has " + reptimes + " Report");
					
					}
			
				if (reptimes > 0 && reptimes < 5 )
					{
						
						if (reptimes > 1)
							{
					 		
								sender.sendMessage(ChatColor.GREEN + "" + ChatColor.BOLD + s + " Has " + reptimes + " Reports");
							
							}
					
					}
			
				if (reptimes  > 4 && reptimes < 10) 
					{
				
						sender.sendMessage(ChatColor.YELLOW + "" + ChatColor.BOLD + s + " Has " + reptimes + " Reports");
				
					}
			
				if (reptimes  > 9 && reptimes < 15) 
					{
				
						sender.sendMessage(ChatColor.RED + "" + ChatColor.BOLD + s + " Has " + reptimes + " Reports");
				
					}
			
				if (reptimes  > 14 && reptimes < 20) 
					{
				
						sender.sendMessage(ChatColor.DARK_RED + "" + ChatColor.BOLD + s + " Has " + reptimes + " Reports");
				
					}
			
				if (reptimes  > 19) 
					{
				
						sender.sendMessage(ChatColor.DARK_RED + "" + ChatColor.BOLD + ChatColor.UNDERLINE + s + " Has " + reptimes + " Reports");
					
					}
			}
		
		
		return true;
	
	}
}
