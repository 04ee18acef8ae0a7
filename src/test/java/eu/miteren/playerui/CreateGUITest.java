/*
 * Drives the player window through the Bukkit console: tests feed join, quit and gui lines, wait
 * for the main thread with capture, then check button texts, colours and count against the printed
 * output. Before each test Alex and Steve quit and gui runs again, so no player carries over
 * between tests.
 */
package eu.miteren.playerui;

import static eu.miteren.playerui.CreateGUI.*;
import static org.junit.Assert.*;

import java.awt.Color;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.concurrent.CompletableFuture;

import javax.swing.JButton;

import org.bukkit.Bukkit;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class CreateGUITest
{
	/**
	 * Shared by all tests; capture resets it, so each result holds only one task's output.
	 */
	static final ByteArrayOutputStream console = new ByteArrayOutputStream();

	@BeforeClass
	public static void start() throws Exception
	{
		System.setOut(new PrintStream(console, true));
		// A stack trace from a main-thread task that throws lands in the buffer too, failing the
		// empty-output checks.
		System.setErr(System.out);
		Bukkit.start();
	}

	@Before
	public void emptyWindow() throws Exception
	{
		run("quit Alex");
		run("quit Steve");
		run("gui");
	}

	/** What the console prints while the task and what it queues on the main thread run. */
	static String capture(Runnable task) throws Exception
	{
		console.reset();
		task.run();
		// The main thread runs tasks singly in order, so once this empty marker runs, every task
		// queued before it is done; tasks queued after it are not awaited.
		CompletableFuture.runAsync(() -> {}, r -> Bukkit.getScheduler().runTask(null, r)).get();
		return console.toString();
	}

	static String run(String line) throws Exception
	{
		return capture(() -> Bukkit.console(line));
	}

	/** Button 1 follows the reason field. */
	static JButton button(int i)
	{
		return (JButton) jp.getComponent(i);
	}

	@Test
	public void guiShowsOneGreenButtonPerPlayer() throws Exception
	{
		run("join Alex");
		run("join Steve");
		assertTrue(run("gui").contains("Command called"));
		assertEquals("Players", f.getTitle());
		assertEquals(3, jp.getComponentCount());
		assertEquals(Color.GREEN, button(1).getBackground());
		assertEquals(Color.GREEN, button(2).getBackground());
	}

	@Test
	public void clickKicksWithTheReasonOnce() throws Exception
	{
		run("join Alex");
		run("gui");
		// Steve joins after gui, so the loop covers a button built by gui and one added on join.
		run("join Steve");
		jtf.setText("griefing");
		for (int i = 1; i < 3; i++)
		{
			JButton b = button(i);
			assertTrue(capture(b::doClick).contains(b.getText() + " was kicked: griefing"));
			assertNull(Bukkit.getPlayer(b.getText()));
			assertEquals(Color.RED, b.getBackground());
			assertEquals("", capture(b::doClick));
		}
	}

	@Test
	public void joinAddsAVisibleButtonOrTurnsARedOneGreen() throws Exception
	{
		run("join Alex");
		JButton b = button(1);
		assertEquals(Color.GREEN, b.getBackground());
		assertTrue(b.isValid() && b.getWidth() > 0);
		run("quit Alex");
		run("join Alex");
		assertEquals(Color.GREEN, b.getBackground());
		// Rejoining reuses Alex's button rather than adding a second.
		assertEquals(2, jp.getComponentCount());
	}

	@Test
	public void joinWithNoWindowBuildsItLater() throws Exception
	{
		jp = null;
		run("join Alex");
		assertNull(jp);
		// At 50 ms a tick, 6000 ms lets a delayed task of up to 120 ticks run.
		Thread.sleep(6000);
		assertEquals("Alex", button(1).getText());
	}

	@Test
	public void quitTurnsTheButtonRed() throws Exception
	{
		run("join Alex");
		run("join Steve");
		run("quit Alex");
		assertEquals(Color.RED, button(1).getBackground());
		jp = null;
		assertEquals("", run("quit Steve"));
	}
}
