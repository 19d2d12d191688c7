package seldenix.report.pl.commands;

import java.util.Set;

import seldenix.report.pl.MyConfig;
import seldenix.report.pl.MyConfigManager;
import seldenix.report.pl.reportmain;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /reportget <player>: prints one online player's record from reported.yml to anyone
 * holding report.reportget.
 */
public class getreports implements CommandExecutor {
	
	MyConfigManager manager;
	MyConfig reported;
	private reportmain pl;
	
	public getreports(reportmain plugin) 
	{

		pl = plugin; 

	}
	
	public boolean onCommand (CommandSender sender, Command cmd, String label, String[] args) 
		{
			
			manager = new MyConfigManager(pl);
			reported = manager.getNewConfig("reported.yml", new String[] { "Here You See All The Reported Players" });
			reported.saveConfig();
			
				if (!sender.hasPermission("report.reportget")) 
					{

						sender.sendMessage(ChatColor.DARK_RED + " You dont have permission to this command!");
						return true;

					}
		
				if (args.length == 0)
					{
						
						sender.sendMessage(ChatColor.DARK_RED + "Try Using /gerreports <Player>");
						return true;
						
					}
			
				if (args.length > 1) 
					{
						
						sender.sendMessage(ChatColor.DARK_RED + "Try Using /gerreports <Player>");
						return true;
				
					}
		
			// Only online players resolve here; a name of an offline player goes to the "Is Not A
			// Player" branch.
			Player p = Bukkit.getPlayer(args[0]);
			
				if (p != null) 
					{
					
						// Both sections are probed first; if either read throws, for example
						// because the player has no entry yet, the player counts as never reported
						// and nothing else prints.
						try
						{
							
						reported.getConfigurationSection("Reports." + p.getName() + "." + "ReportedFor.").getKeys(false);	
						reported.getConfigurationSection("Reports." + p.getName() + "." + "ReportedBy.").getKeys(false);
							
						}
					catch (Exception e) 
						{
					
							sender.sendMessage(ChatColor.DARK_RED + p.getName() + " Has never been reported");
							return true;
							
						}
					
						Set<String> rpfor = reported.getConfigurationSection("Reports." + p.getName() + "." + "ReportedFor.").getKeys(false);
					 	Set<String> rpby = reported.getConfigurationSection("Reports." + p.getName() + "." + "ReportedBy.").getKeys(false);
					 	
					 	
					 	// Colour bands for the total: below 5 green, 5 to 19 yellow, 20 and up
					 	// dark red. The bands don't overlap, so exactly one heading and value pair
					 	// prints.
					 	int reptimes = reported.getInt("Reports." + p.getName() + ".TimesReported");
					 	
					 	
					 	sender.sendMessage(ChatColor.BOLD + p.getName());
				
					 	if (reptimes < 5) sender.sendMessage(ChatColor.RED + "Times Reported:");
					 	if (reptimes < 5) sender.sendMessage(ChatColor.GREEN + "" + reptimes);
					 	
					 	if (reptimes > 4 && reptimes < 20) sender.sendMessage(ChatColor.RED + "Times Reported:");
					 	if (reptimes > 4 && reptimes < 20) sender.sendMessage(ChatColor.YELLOW + "" + reptimes);
					 	
					 	if (reptimes > 19) sender.sendMessage(ChatColor.RED + "Times Reported:");
					 	if (reptimes > 19) sender.sendMessage(ChatColor.DARK_RED + "" + reptimes);
					 	
					 	sender.sendMessage(ChatColor.RED + "Reported By:");
					 	
					 	for (String s : rpby) 
					 		{
					 			
					 			sender.sendMessage(ChatColor.AQUA + s);
					 		
					 		}
					 	
					 	sender.sendMessage(ChatColor.RED + "Reported For:");
					 	
					 	for (String s : rpfor) 
					 		{
					 			
					 			// A reason stored with a count of 0 or less prints no line.
					 			int times = reported.getInt("Reports." + p.getName() + ".ReportedFor" + "." + s);
					 			
						 		if (times == 1) sender.sendMessage(ChatColor.AQUA + "Reported " + times + " time " + "for " + s);
						 		
						 		if (times > 1) sender.sendMessage(ChatColor.AQUA + "Reported " + times + " times " + "for " + s);
						 		
					 		}
					 	
					}
			
				else 
					{
						
						sender.sendMessage(ChatColor.DARK_RED + "Error: " + args[0] + " Is Not A Player!");
						// Returning false makes Bukkit also show the command's usage text.
						return false;
						
					}
			
			return true;
			
		}
}
