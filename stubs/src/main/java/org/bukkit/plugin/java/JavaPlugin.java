// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

/**
 * Constructs anywhere; Bukkit's JavaPlugin requires loading by PluginClassLoader.
 */
public abstract class JavaPlugin
{
	static final Server server = new Server();

	public void onEnable()
	{
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
	{
		return false;
	}

	public Server getServer()
	{
		return server;
	}
}
