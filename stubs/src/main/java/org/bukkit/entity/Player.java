// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.Bukkit;

public class Player
{
	final String name;

	public Player(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}

	public void kickPlayer(String reason)
	{
		// Fires no PlayerKickEvent, unlike Bukkit.
		System.out.println(name + " was kicked: " + reason);
		Bukkit.quit(name);
	}
}
