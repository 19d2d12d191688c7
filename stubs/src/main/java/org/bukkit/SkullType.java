// Stand-in for Bukkit's SkullType: the skull kind that the plug-in uses.
package org.bukkit;

public enum SkullType {

	PLAYER
}
