/*
 * Shows a Swing window with a text field for a kick reason and one button per online player, and
 * keeps it in step as players join and quit. creategui builds the frame from scratch, and the join
 * and quit handlers then add or recolour buttons in the shared static panel. A button's background
 * is its state: green means the name can be kicked, and red means the player was kicked or has
 * left. Kicks go through the server scheduler with the plugin held in main, so main must be set
 * before any button is clicked.
 */
package eu.miteren.playerui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class CreateGUI implements Listener
{
	/**
	 * Set by Main.onEnable and used as the owner of every scheduled task.
	 */
	public static Main main;
	
	public static JFrame f;
	public static JTextField jtf;
	public static JPanel jp;
	
	public static Player getplr(String name) 
	{
		return Bukkit.getPlayer(name);
	}
	
	public static void creategui()
	{
			System.out.println("GUI created.");
			// Rebuilding disposes the earlier frame, so repeated calls leave a single window open.
			if (f != null)
			{
				f.dispose();
			}
			f = new JFrame("Players");
			jp = new JPanel(); 
			jp.setBackground(Color.GRAY);
			jp.setSize(200, 200);
			jtf = new JTextField(30); 
			jtf.setToolTipText("Write the reason here.");
			jp.add(jtf);
				for(final Player p : Bukkit.getOnlinePlayers()) 
				{
					System.out.println("Looping.");

					final JButton b = new JButton();
					b.setName(p.getName());
					b.setText(p.getName());
					b.setToolTipText("Kick " + b.getText());
					b.setBackground(Color.GREEN);
							b.addActionListener(new ActionListener() 
							{
							
								@Override
								public void actionPerformed(ActionEvent e) 
								{
									// A click on a red button schedules nothing, so a kicked name
									// cannot be kicked twice.
									if (!(b.getBackground().equals(Color.RED)))
									{
										// The kick runs as a task on the server's main thread, and
										// the reason is read from jtf when that task runs.
										Bukkit.getScheduler().runTask(main, new Runnable() 
										{
											public void run() 
											{
												getplr(b.getText()).kickPlayer(jtf.getText());
												b.setBackground(Color.RED);
											}
										});
									}
								}
							});
					jp.add(b);
					System.out.println("Button added.");
				}
				f.setLayout(new BorderLayout());
				f.add(jp, BorderLayout.CENTER);
				f.setSize(500, 500);
				// pack resizes the frame to fit its contents, replacing the 500 by 500 size set
				// just above.
				f.pack();
				f.setVisible(true);
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) 
	{
		final Player player = e.getPlayer();
		try
		{
			// Before any window exists jp is null, so this loop throws and control passes to the
			// catch block.
			for(Component c : jp.getComponents()) 
			{
				// A returning player whose button is red gets it turned green again instead of a
				// second button.
				if ((c instanceof JButton) && (((JButton) c).getText().equals(player.getName())) && (c.getBackground().equals(Color.RED))) 
				{
					c.setBackground(Color.GREEN);
					System.out.println("Returning.");
					return;
				}
			}
			System.out.println("It should work!");
			final JButton b = new JButton();
			b.setText(player.getName());
			b.setToolTipText("Kick " + b.getText());
			b.setBackground(Color.GREEN);
			b.addActionListener(new ActionListener() 
			{
				
				@Override
				public void actionPerformed(ActionEvent e) 
				{
					if (!(b.getBackground().equals(Color.RED)))
					{
						Bukkit.getScheduler().runTask(main, new Runnable() 
						{
							public void run() 
							{
								getplr(b.getText()).kickPlayer(jtf.getText());
								b.setBackground(Color.RED);
							}
						});
					}
				}
			});
			System.out.println("YES IT SHOULD DEFENITELY WORK.");
			jp.add(b);
			// Adding the panel again and packing lets the frame grow to fit the new button.
			f.add(jp, BorderLayout.CENTER);
			f.pack();
		}
		catch (Exception ef) 
		{
			// GUI not available yet: build it after a short delay
			Bukkit.getScheduler().scheduleSyncDelayedTask(main, new Runnable() 
			{
				public void run() 
				{
					// After 100 ticks the window is built only if nothing has built it in the
					// meantime.
					if (jp == null)
					{
						creategui();
					}
				}
			}, 100L);
		}
		
		}
		
		
			
	@EventHandler
	public void onQuit(PlayerQuitEvent e) 
	{
		if (jp == null)
		{
			return;
		}
		for(Component c : jp.getComponents()) 
		{
			// Only a green button with the leaving player's name turns red.
			if ((c instanceof JButton) && (((JButton) c).getText().equals(e.getPlayer().getName())) && (c.getBackground().equals(Color.GREEN))) 
			{
				c.setBackground(Color.RED);
			} 
		}
	}
}
