// Stand-in for Bukkit's Server and a Minecraft server: loads each plugin.yml, then runs the lines typed on standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	private final File folder;
	private final PrintStream out;
	private final CommandSender console;
	private final Map<String, Player> players = new HashMap<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private PluginManager pluginManager;

	public Server(File folder, PrintStream out) {
		this.folder = folder;
		this.out = out;
		console = new CommandSender(out, "CONSOLE", null);
		// Each new Server replaces the one Bukkit answers from, unlike Bukkit, which refuses a
		// second server.
		Bukkit.server = this;
	}

	public static void main(String[] args) throws IOException {
		Server server = new Server(new File("."), new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		server.load();
		server.run(new BufferedReader(new InputStreamReader(System.in, "UTF-8")));
	}

	@SuppressWarnings("unchecked")
	public void load() {
		pluginManager = new PluginManager();
		commands.clear();
		plugins.clear();
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		try {
			for (Enumeration<URL> urls = loader.getResources("plugin.yml"); urls.hasMoreElements(); ) {
				Map<String, Object> description;
				try (InputStream in = urls.nextElement().openStream()) {
					description = new Yaml().load(in);
				}
				Map<String, Map<String, Object>> pluginCommands = (Map<String, Map<String, Object>>) description.get("commands");
				for (Map.Entry<String, Map<String, Object>> command : pluginCommands.entrySet())
					commands.put(command.getKey(), new PluginCommand((String) command.getValue().get("usage")));
				JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader).newInstance();
				plugin.init(this, new File(folder, "plugins/" + description.get("name")));
				plugins.add(plugin);
				plugin.onEnable();
			}
		} catch (IOException | ReflectiveOperationException e) {
			throw new IllegalStateException("Could not load the plug-ins", e);
		}
	}

	public void reload() {
		for (JavaPlugin plugin : plugins) plugin.onDisable();
		load();
	}

	public void run(BufferedReader in) throws IOException {
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); )
			if (!line.trim().isEmpty())
				try {
					type(line);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
		for (JavaPlugin plugin : plugins) plugin.onDisable();
	}

	public void type(String line) {
		String[] words = line.trim().split("\\s+");
		Player player = getPlayer(words[0]);
		if (words[0].equals("join")) {
			players.put(words[1].toLowerCase(), new Player(out, words[1], new HashSet<>(Arrays.asList(words).subList(2, words.length))));
			out.println(words[1] + " joined the game");
		} else if (words[0].equals("quit")) {
			players.remove(words[1].toLowerCase());
			out.println(words[1] + " left the game");
		} else if (player == null || words.length == 1) {
			dispatch(console, words[0], Arrays.copyOfRange(words, 1, words.length));
		} else if (words[1].equals("hold")) {
			if (Material.getMaterial(Integer.parseInt(words[2])) == null) player.sendMessage("Unknown item id: " + words[2]);
			else player.setItemInHand(new ItemStack(Integer.parseInt(words[2])));
		} else if (words[1].equals("click")) {
			click(player, Integer.parseInt(words[2]));
		} else {
			dispatch(player, words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
		}
	}

	private void dispatch(CommandSender sender, String label, String[] args) {
		PluginCommand command = getPluginCommand(label);
		if (command == null) sender.sendMessage("Unknown command: " + label);
		else if (!command.getExecutor().onCommand(sender, command, label, args)) sender.sendMessage(command.getUsage().replace("<command>", label));
	}

	private void click(Player player, int slot) {
		Inventory chest = player.getOpenInventory();
		Inventory clicked = chest != null && slot >= 0 && slot < chest.getSize() ? chest : null;
		ItemStack current = clicked == null ? null : clicked.getItem(slot);
		InventoryClickEvent event = new InventoryClickEvent(player, clicked, clicked != null && current == null ? new ItemStack(0) : current);
		pluginManager.callEvent(event);
		if (event.isCancelled()) player.sendMessage("(click cancelled)");
	}

	public Player getPlayer(String name) {
		// Exact names only, unlike Bukkit's getPlayer, which also matches a name prefix;
		// getPlayerExact is Bukkit's exact lookup.
		return players.get(name.toLowerCase());
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}
}
