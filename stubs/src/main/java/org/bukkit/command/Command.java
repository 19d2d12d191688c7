// Stand-in for Bukkit's Command: what an executor is handed.
package org.bukkit.command;

public class Command {
}
