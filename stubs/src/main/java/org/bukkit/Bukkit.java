// Stand-in for the Bukkit API and its game server: a console that loads the plugin by plugin.yml.
package org.bukkit;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public final class Bukkit
{
	static final Map<String, Player> players = new LinkedHashMap<>();
	static final BukkitScheduler scheduler = new BukkitScheduler();
	static Map<?, ?> commands;
	static JavaPlugin plugin;

	public static Player getPlayer(String name)
	{
		// Exact, case-sensitive lookup; Bukkit falls back to a case-insensitive name-prefix match.
		return players.get(name);
	}

	/**
	 * Bukkit returns a Collection here, not an Iterable.
	 */
	public static Iterable<Player> getOnlinePlayers()
	{
		return players.values();
	}

	public static BukkitScheduler getScheduler()
	{
		return scheduler;
	}

	public static void main(String[] args) throws Exception
	{
		start();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine())
		{
			console(in.nextLine());
		}
		scheduler.runTask(plugin, () -> System.exit(0));
	}

	public static void start() throws Exception
	{
		Map<String, Object> yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		commands = (Map<?, ?>) yml.get("commands");
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
		scheduler.runTask(plugin, plugin::onEnable);
	}

	public static void console(String line)
	{
		scheduler.runTask(plugin, () ->
		{
			String[] w = line.split(" ");
			if (w[0].equals("join"))
			{
				players.put(w[1], new Player(w[1]));
				plugin.getServer().getPluginManager().callEvent(new PlayerJoinEvent(getPlayer(w[1])));
			}
			else if (w[0].equals("quit"))
			{
				quit(w[1]);
			}
			else if (commands.containsKey(w[0]))
			{
				plugin.onCommand(new CommandSender(), new Command(w[0]), w[0], Arrays.copyOfRange(w, 1, w.length));
			}
		});
	}

	public static void quit(String name)
	{
		Player p = players.remove(name);
		if (p != null)
		{
			plugin.getServer().getPluginManager().callEvent(new PlayerQuitEvent(p));
		}
	}
}
