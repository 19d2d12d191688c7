package seldenix.report.pl.commands;

import seldenix.report.pl.MyConfig;
import seldenix.report.pl.MyConfigManager;
import seldenix.report.pl.reportmain;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.SkullType;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

/**
 * Handles /report <player>: opens a 27-slot menu of reasons for an online target, for holders of
 * report.report.
 */
public class report implements CommandExecutor {
	
	MyConfigManager manager;
	MyConfig reportmenu;
	MyConfig reported;
	private reportmain pl;
	
	public report(reportmain plugin) {
		
		pl = plugin; 
	}

	public boolean onCommand (CommandSender sender, Command cmd, String label, String[] args) {
		
		
		manager = new MyConfigManager(pl);
		reported = manager.getNewConfig("reported.yml", new String[] { "Here You See All The Reported Players" });
		reportmenu = manager.getNewConfig("reportmenu.yml", new String[] { "Here Your Report Menu Settings Are Stord" });
		reported.saveConfig();
		reportmenu.saveConfig();
		
		if (!(sender instanceof Player)) {
				
				sender.sendMessage("You Need To Be A Player To Youse This Command");
				return true;
				
		}
		
			if (!sender.hasPermission("report.report")) {
		
					sender.sendMessage(ChatColor.DARK_RED + " You dont have permission to this command!");
					return true;
				
			}
	
			Player player = (Player) sender;
	
				if (args.length == 0) {
					
					player.sendMessage(ChatColor.DARK_RED + "Try Using /report <player>");
					return true;
				
									}
		
				if (args.length > 1) {
					
					player.sendMessage(ChatColor.DARK_RED + "Try Using /report <player>");
			
					return true;
					
				 }
		
		
		Player p = Bukkit.getPlayer(args[0]);
	
		
			if (p != null) {
				
					// Targets holding report.unreportable are refused before the self-report check
					// runs.
					if (p.hasPermission("report.unreportable")) {
						
								player.sendMessage(ChatColor.DARK_RED + "You Cant Report This Player!");
								return true;
							
							}
					
					if (p.getName().equalsIgnoreCase(player.getName())) {
						
								player.sendMessage(ChatColor.DARK_RED + "You Cant Report Your Self");
								return true;
								
							
							}
					
					
						// Any value under ReportedBy for this reporter means they have already
						// reported the target, so each reporter can report a target only once.
						String repbycheck = reported.getString("Reports." + p.getName() + ".ReportedBy" + "." + player.getName());
							
							{
							
									if (repbycheck == null) {
										
										// The click listener in reportmain recognises this menu by
										// the title "Report", compared without case.
										Inventory inv = Bukkit.createInventory(null, 27, "Report");
						
										// The target's skull goes in slot 22. The listener reads
										// the target's name back from its display name.
										ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1, (short) SkullType.PLAYER.ordinal());
										SkullMeta skullmeta = (SkullMeta) skull.getItemMeta();
						
										skullmeta.setOwner(p.getName()); 
										skullmeta.setDisplayName(p.getName());
										skull.setItemMeta(skullmeta);
						
										// Config slots 1 to 9 fill inventory slots 0 to 8.
										for (int slotnumber = 1; slotnumber < 10; slotnumber++) {			//get the items 1-9
						 					
											String name = reportmenu.getString("Menu.Slot" + slotnumber + ".Name");
											int itemid = reportmenu.getInt("Menu.Slot" + slotnumber + ".Item");
									
												if (!name.equalsIgnoreCase("empty")) {			//make sure its not empty
												
													ItemStack item = new ItemStack(itemid);
											
														ItemMeta im = item.getItemMeta();
														im.setDisplayName(ChatColor.translateAlternateColorCodes('&', name));
														item.setItemMeta(im);
														inv.setItem(slotnumber - 1, item);
														// The skull is placed only when at least one slot is
														// filled. With an all-empty menu, slot 22 stays null
														// and the command refuses to open the menu.
														inv.setItem(22, skull);
												
													} // if !slotX empty
												
										}	//for slotnumber 1 - 9 end
									
								if (inv.getItem(22) == null) {
									
									player.sendMessage(ChatColor.DARK_RED + "This command is out of function try agien later");
									return true;
									
								}
									
								player.openInventory(inv);
									
								return true;
	
							}	//if repby name == null end
	
				else {
					
						player.sendMessage(ChatColor.DARK_RED + "You Have Already Reported " + p.getName());
						return true;
						
					} //if repby name != null end
					
							}
					
			} //if player is null end
	
			// An offline target reaches this line, so Bukkit shows the usage text.
			return false;
				
	} // onCommand end
	
} // class end
