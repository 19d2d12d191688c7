package seldenix.report.pl.commands;

import seldenix.report.pl.MyConfig;
import seldenix.report.pl.MyConfigManager;
import seldenix.report.pl.reportmain;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /reportmenu, which edits the nine menu slots in reportmenu.yml. Only players with
 * report.reportmenu may use it.
 */
public class repmenu implements CommandExecutor {
	
	MyConfigManager manager;
	MyConfig reportmenu;
	private reportmain pl;
	
	public repmenu(reportmain plugin) 
		{
		
			pl = plugin; 
	
		}
	
	public boolean onCommand (CommandSender sender, Command cmd, String label, String[] args) 
		{
			
			manager = new MyConfigManager(pl);
			reportmenu = manager.getNewConfig("reportmenu.yml", new String[] { "Here Your Report Menu Settings Are Stord" });
			reportmenu.saveConfig();
			
				if (!(sender instanceof Player)) 
					{
					
						sender.sendMessage("You Need To Be A Player To Use This Command!");
						return true;
					
					}
			
			Player p = (Player) sender;
			
				if (!p.hasPermission("report.reportmenu")) 
					{
					
						p.sendMessage(ChatColor.DARK_RED + "You Dont Have Permissin To This Command!");
						return true;
					
					}
			
				if (args.length == 0) 
					{
						p.sendMessage(ChatColor.DARK_RED + "/reportmenu help " + ChatColor.RESET + "To get help with the menu settings");
						return true;
					}
			
				// With one argument, set and remove only print their usage. Any other word falls
				// through to the hint and then to the final return false, so Bukkit adds the usage
				// text.
				if (args.length == 1) 
					{
							//if statments to decide subcommands for arg[0]
							String arg = args[0];
							
							//help command
							if (arg.equalsIgnoreCase("help")) {
									
									p.sendMessage(ChatColor.DARK_AQUA + "Commands:");
									p.sendMessage(ChatColor.AQUA + "/reportmenu set <Slot1-9> <Name> The Item Will Be The One In Your Hand");
									p.sendMessage(ChatColor.DARK_AQUA + "/reportmenu remove <Slot1-9> To Remove A Slot From The Menu");
									p.sendMessage(ChatColor.AQUA + "/reportmenu reload To Reload The Menu");
									return true;
								
								}
							
							//reload command
							if (arg.equalsIgnoreCase("reload")) {
								
									reportmenu.reloadConfig();
									p.sendMessage(ChatColor.AQUA + "Reportmenu Reloaded");
									// The click listener in reportmain reads slot names from the
									// copy it loaded at enable, so the server is reloaded to pick
									// up the change.
									pl.getServer().reload();
									return true;
								
								}
							
							if (arg.equalsIgnoreCase("set")) 
								{
									p.sendMessage(ChatColor.DARK_RED + "Error: try using /reportmenu set <Slot> <Name>");
									return true;
								
								}
									
							if (arg.equalsIgnoreCase("remove")) 
								{
										
									p.sendMessage(ChatColor.DARK_RED + "Error: try using /reportmenu remove <Slot>");
									return true;
									
								}
							//if statments end
							p.sendMessage("Use" + ChatColor.DARK_RED + "/reportmenu help " + ChatColor.RESET + "To get help with the menu settings");
							
					}
						//end of args == 1
				
				
				if (args.length == 2) 
					{
							//if statments to decide subcommands for arg[0]
							String arg = args[0];
							
							if (arg.equalsIgnoreCase("set")) 
								{
									p.sendMessage(ChatColor.DARK_RED + "Error: try using /reportmenu set <Slot> <Name>");
									return true;
							
								}
							
							if (arg.equalsIgnoreCase("remove")) {
								
								// Slots run from 1 to 9. Text that is not a number returns false,
								// so Bukkit adds the usage text.
								int slot = 0;
							
								try 
									{
								
										slot = Integer.parseInt(args[1]);
										
									}
								catch (NumberFormatException e) 
									{
									
										p.sendMessage(ChatColor.DARK_RED + "Error: try using /reportmenu remove <Slot>");
										return false;
									
									}
								
								if (slot > 9 || slot < 1)
									{
										
										p.sendMessage(ChatColor.DARK_RED + "Error: try using /reportmenu remove <Slot>");
										return true;
										
									}
								
								// The key is built from the raw argument text rather than the
								// parsed number.
								String name = reportmenu.getString("Menu.Slot" + args[1] + ".Name");
								
								if (name.equalsIgnoreCase("empty")) 
									{
										
										p.sendMessage(ChatColor.DARK_RED + "This Slot Is Already Empty!");
										return true;
										
									}
								
								int id = reportmenu.getInt("Menu.Slot" + args[1] + ".Item");
								
								p.sendMessage(ChatColor.GREEN + "You Successfully Removed " + ChatColor.translateAlternateColorCodes('&', name) + ChatColor.GREEN + " From Slot(" + args[1] + ") With Item ID(" + id + ")");
								
								// An emptied slot is stored as name "empty" and item 0, the same
								// marker rConfigcreate writes and the report menu skips.
								reportmenu.set("Menu.Slot" + args[1] + ".Name", "empty");
								reportmenu.set("Menu.Slot" + args[1] + ".Item", 0);
								reportmenu.saveConfig();
								pl.getServer().reload();
								return true;
								
							}
							//if statments end
							p.sendMessage("Use" + ChatColor.DARK_RED + "/reportmenu help " + ChatColor.RESET + "To get help with the menu settings");
							return true;
							
					}
						//end of args == 2
					
				
				if (args.length == 3)
					{
					
						if (args[0].equalsIgnoreCase("set"))
							{
							
								// Type id 0 is air, meaning the hand is empty.
								if (p.getItemInHand().getTypeId() == 0) 
									{
										
										p.sendMessage(ChatColor.DARK_RED + "You need to have a item in your hand");
										return true;
										
									}
							
								int slot = 0;
							
								try 
									{
								
										slot = Integer.parseInt(args[1]);
										
									}
								catch (NumberFormatException e) 
									{
									
									p.sendMessage(ChatColor.DARK_RED + args[1] + " Is not a number");
									return false;
									
									}
								
								if (slot > 9 || slot < 1) 
									{
							
										p.sendMessage(ChatColor.DARK_RED + "" + slot + " Is not a number between 1 and 9");
										return true;
										
									}
								
								// The name is stored with its & codes untranslated; translation
								// happens only when it is displayed or compared.
								reportmenu.set("Menu.Slot" + args[1] + ".Name", args[2]);
								reportmenu.set("Menu.Slot" + args[1] + ".Item", p.getItemInHand().getTypeId());
								
								p.sendMessage(ChatColor.translateAlternateColorCodes('&', args[2]) + ChatColor.GREEN + " Is now in Slot(" + args[1] + ") and the items ID is " + p.getItemInHand().getTypeId());
								reportmenu.saveConfig();
								reportmenu.reloadConfig();
								reportmenu.saveConfig();
								// The file is saved before the reload, so the reloaded plugin
								// reads the new slot.
								pl.getServer().reload();
								return true;
								
							}
						
						p.sendMessage("Use" + ChatColor.DARK_RED + "/reportmenu help " + ChatColor.RESET + "To get help with the menu settings");
							
					}
					//end of args == 3
				
				if (args.length > 3)
					{
						
						p.sendMessage("Use" + ChatColor.DARK_RED + "/reportmenu help " + ChatColor.RESET + "To get help with the menu settings");
						
					}
					//end of args > 3
			return false;
		}
}
