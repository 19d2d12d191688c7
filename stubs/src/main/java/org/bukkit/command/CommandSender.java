// Stand-in for Bukkit's CommandSender: prints each message it gets as [name] text.
package org.bukkit.command;

import java.io.PrintStream;
import java.util.Set;

public class CommandSender {

	private final PrintStream out;
	private final String name;
	private final Set<String> permissions;

	public CommandSender(PrintStream out, String name, Set<String> permissions) {
		this.out = out;
		this.name = name;
		this.permissions = permissions;
	}

	public String getName() {
		return name;
	}

	public boolean hasPermission(String permission) {
		return permissions == null || permissions.contains(permission);
	}

	public void sendMessage(String message) {
		out.println("[" + name + "] " + message);
	}
}
