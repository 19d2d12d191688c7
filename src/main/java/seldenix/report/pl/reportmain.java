package seldenix.report.pl;

import seldenix.report.pl.commands.getreports;
import seldenix.report.pl.commands.replist;
import seldenix.report.pl.commands.repmenu;
import seldenix.report.pl.commands.report;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin entry point. It registers the commands, permissions and the report-menu click listener,
 * and keeps its own copies of both yml files loaded at enable.
 */
public class reportmain extends JavaPlugin implements Listener {
	
	MyConfigManager manager;
	MyConfig reported;
	MyConfig satarreport;
	MyConfig reportmenu;

	public Permission report = new Permission("report.report");
	public Permission reportmenuperm = new Permission("report.reportmenu");
	public Permission reportget = new Permission("report.reportget");
	public Permission reportgetlist = new Permission("report.reportlist");
	public Permission reportno = new Permission("report.unreportable");
		
	public void onEnable() {//this happens when the servers turned on.
		
		// rConfig must run before rConfigcreate, which reads the reportmenu it loads.
		rConfig();
		rConfigcreate();
		rCommands();
		rEvents();
		rPermissions();
		
	}
	
	public void onDisable() {//happens when the server is turned off.
		
		
	}
	
	public void config() {
		
		
		
	}

	public void rPermissions() {
		
		PluginManager pm = this.getServer().getPluginManager();

		pm.addPermission(report);
		pm.addPermission(reportget);
		pm.addPermission(reportgetlist);
		pm.addPermission(reportmenuperm);
		pm.addPermission(reportno);
		
	}
	
	public void rCommands() {
		
		getCommand("reportmenu").setExecutor(new repmenu(this));
		getCommand("report").setExecutor(new report(this));
		getCommand("reportlist").setExecutor(new replist(this));
		getCommand("reportget").setExecutor(new getreports(this));
		
		
	}
	
	public void rEvents() {
		
		PluginManager pm = this.getServer().getPluginManager();
		pm.registerEvents(this, this);
		
	}
	
	public void rConfig() {
		
		manager = new MyConfigManager(this);
		
		reported = manager.getNewConfig("reported.yml", new String[] { "Here You See All The Reported Players" });
		reportmenu = manager.getNewConfig("reportmenu.yml", new String[] { "Here Your Report Menu Settings Are Stord" });
		reported.saveConfig();
		reportmenu.saveConfig();
		
		
	}
	
	public void rConfigcreate() {
		
		// Defaults are written only when Slot1 has no name. A file with Slot1 set but other slots
		// missing gets no defaults.
		String generate = reportmenu.getString("Menu.Slot1.Name");
		
		if (generate == null) {
			
			for (int slot = 1; slot < 10; slot++)
				{
					
				reportmenu.set("Menu.Slot" + slot + ".Name", "empty");
				reportmenu.set("Menu.Slot" + slot + ".Item", 0);
				
				reportmenu.saveConfig();
				
				}
			
			return;
			
		}
		
	}
	
	@EventHandler
	public void Playerinvclick(InventoryClickEvent event) {
		
		Inventory inv = event.getClickedInventory();
		
		// The clicked inventory is null when the click lands outside any inventory.
		if (inv == null) 
			{
					
				return;
				
			}
		
		// Any inventory titled "report", in any case, is handled as the report menu.
		if (inv.getTitle().equalsIgnoreCase("report"))
			{
				
			if (!(event.getWhoClicked() instanceof Player)) return;
			Player player = (Player) event.getWhoClicked();
				
			if (!player.hasPermission("report.report"))
				{
						
						player.sendMessage(ChatColor.DARK_RED + "You Dont Have Permission To This!");
						return;
						
				}
			
			if (event.getCurrentItem().getType() == null) return;
			
			
				for (int i = 1; i < 10; i++) //get the items 1-9
					{
						String name = ChatColor.translateAlternateColorCodes('&', reportmenu.getString("Menu.Slot" + i + ".Name"));
						String itemname;
						
						// If reading the clicked item's display name throws, the click is
						// cancelled and nothing is recorded.
						try
							{
							
								event.getCurrentItem().getItemMeta().getDisplayName(); //make sure its not empty
							
							}
						catch (Exception e)
							{
									
								event.setCancelled(true);
								return;
									
							}
						
						itemname = event.getCurrentItem().getItemMeta().getDisplayName();
						
						// A click on the skull in slot 22 is cancelled without recording a report.
						if (itemname.equalsIgnoreCase(inv.getItem(22).getItemMeta().getDisplayName()))
							{
								
								event.setCancelled(true);
								return;
								
							}
						
						if (name.equalsIgnoreCase(itemname))
							{
						
								ItemStack skull = inv.getItem(22);
								ItemMeta skullmeta = skull.getItemMeta();
								String pname = skullmeta.getDisplayName();
								// The target is recovered from the skull's display name, which
								// report set to the player's name.
								OfflinePlayer p = Bukkit.getOfflinePlayer(pname);
						
								// Each report adds 1 to TimesReported and 1 to the count under
								// ReportedFor.<reason>, and marks the reporter under ReportedBy so
								// a second /report is refused. Example: a target at 4 total and 1
								// for a reason moves to 5 and 2.
								int reptimes = reported.getInt("Reports." + p.getName() + ".TimesReported");
								// The reason key is the name after & colour translation, so it
								// differs from the raw text in reportmenu.yml whenever & codes are
								// used.
								int times = reported.getInt("Reports." + p.getName() + ".ReportedFor" + "." + name);
						 
								
								reported.set("Reports." + p.getName() + ".TimesReported", reptimes + 1);
						
								reported.set("Reports." + p.getName() + ".ReportedBy" + "." + player.getName() , "yes");
								reported.set("Reports." + p.getName() + ".ReportedFor" + "." + name, times + 1);
								reported.saveConfig();
						
						
								event.setCancelled(true);
								player.closeInventory();
						
								player.sendMessage(pname + ChatColor.GREEN + " Successfully Reported For " + name);
						
								return;
						
							}
						
					}
				
			}
		
	}
	
}
