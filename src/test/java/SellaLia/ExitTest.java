/*
 * Tests of leaving the program. Answering No to Quit is checked in this JVM's shared window. Yes,
 * closing the window and both applets end the process, so each runs in a child JVM through
 * ChildProgram, whose exit code child returns.
 */
package SellaLia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.swing.JOptionPane;

import org.junit.Test;

/** Quitting, closing the main window, the applets. */
public class ExitTest {

	@Test(timeout = 30000)
	public void quitAsksAndNoKeepsTheProgramRunning() throws Exception {
		Gui.menu("Quit");
		JOptionPane question = Gui.awaitMessage();
		assertEquals("Are you sure to quit?", Gui.messageOf(question));
		Gui.answer(question, JOptionPane.NO_OPTION);
		Gui.settle();
		assertTrue(Gui.window().isShowing());
	}

	@Test(timeout = 60000)
	public void quitWithYesAndClosingTheWindowExit() throws Exception {
		// ChildProgram exits with 2 when its wait runs out, so 0 means the program ended by
		// itself.
		assertEquals(0, child("quit"));
		assertEquals(0, child("close"));
	}

	@Test(timeout = 120000)
	public void appletsOpenTheMainWindow() throws Exception {
		assertEquals(0, child("applet", "SellaLia.sellaLiaApplet"));
		assertEquals(0, child("applet", "SellaLia.TestApplet"));
	}

	private static int child(String... args) throws Exception {
		// The command runs this JVM's java with the same class path, then ChildProgram and args.
		String[] command = new String[args.length + 4];
		command[0] = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		command[1] = "-cp";
		command[2] = System.getProperty("java.class.path");
		command[3] = ChildProgram.class.getName();
		System.arraycopy(args, 0, command, 4, args.length);
		Process p = new ProcessBuilder(command).inheritIO().start();
		// A child still running after 50 seconds fails the test; its output goes to this console.
		assertTrue(p.waitFor(50, TimeUnit.SECONDS));
		return p.exitValue();
	}
}
