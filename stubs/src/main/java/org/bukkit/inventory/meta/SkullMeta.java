// Stand-in for Bukkit's SkullMeta: the meta of a head.
package org.bukkit.inventory.meta;

public class SkullMeta extends ItemMeta {

	public void setOwner(String owner) {
		// the stand-in draws no skins, so the owner is not kept
	}
}
