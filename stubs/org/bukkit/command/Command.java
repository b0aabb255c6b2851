// Bukkit API stand-in (README).
package org.bukkit.command;

public class Command {
}
