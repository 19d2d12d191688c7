// Stand-in for Bukkit's Player: a sender with a hand and the chest it has open.
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.Set;

import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Player extends CommandSender implements OfflinePlayer {

	private ItemStack hand = new ItemStack(0);
	private Inventory open;

	public Player(PrintStream out, String name, Set<String> permissions) {
		super(out, name, permissions);
	}

	public ItemStack getItemInHand() {
		return hand;
	}

	public void setItemInHand(ItemStack item) {
		hand = item;
	}

	/**
	 * Null when no chest is open, unlike Bukkit, whose view is never null.
	 */
	public Inventory getOpenInventory() {
		return open;
	}

	public void openInventory(Inventory inventory) {
		open = inventory;
		sendMessage("(chest \"" + inventory.getTitle() + "\" opens)");
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			ItemStack item = inventory.getItem(slot);
			if (item != null) sendMessage("(slot " + slot + ": " + item.getItemMeta().getDisplayName() + ", item " + item.getTypeId() + ")");
		}
	}

	public void closeInventory() {
		sendMessage("(chest \"" + open.getTitle() + "\" closes)");
		open = null;
	}
}
