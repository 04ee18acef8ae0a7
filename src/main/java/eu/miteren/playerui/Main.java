/*
 * Plugin entry point: on enable it stores itself in CreateGUI.main and registers the CreateGUI
 * listener, and the gui command builds or rebuilds the player window.
 */
package eu.miteren.playerui;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin
{
	@Override
	public void onEnable() 
	{
		CreateGUI.main = this;
		getServer().getPluginManager().registerEvents(this.cgui, this);
		System.out.println("[CreateGUI] Loaded. To make the UI, type /gui");
	}
	
	/**
	 * Created during field initialisation, so it exists before onEnable registers it.
	 */
	CreateGUI cgui = new CreateGUI();
	
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) 
	{
		
		if (command.getName().equalsIgnoreCase("gui")) 
		{
			sender.sendMessage("Command called");
			CreateGUI.creategui();
		}
		// Returning true for every command means Bukkit never shows a usage message.
		return true;
	}
}
