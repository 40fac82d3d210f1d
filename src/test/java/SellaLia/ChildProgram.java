package SellaLia;

import java.awt.event.WindowEvent;
import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;

import javax.swing.JOptionPane;
import javax.tools.ToolProvider;

/**
 * The program in a child JVM for ExitTest, driven as a user does: "close" closes the main window,
 * "quit" answers Yes to File > Quit, and "applet NAME" runs the README's applet example. It exits
 * with 0 only through the program itself or, for an applet, once the main window is open.
 */
public class ChildProgram {
	public static void main(String[] args) throws Exception {
		if (args[0].equals("applet")) {
			File classes = Files.createTempDirectory("host").toFile();
			ToolProvider.getSystemJavaCompiler().run(null, null, null, "-nowarn", "-d", classes.getPath(),
					"examples/AppletHost.java");
			URLClassLoader loader = new URLClassLoader(new URL[] {classes.toURI().toURL()});
			loader.loadClass("AppletHost").getMethod("main", String[].class).invoke(null, (Object) new String[] {args[1]});
			Gui.await(w -> w instanceof SellaLia_2);
			System.exit(0);
		}
		SellaLia_2 window = Gui.window();
		if (args[0].equals("close")) {
			Gui.later(() -> window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING)));
		} else {
			Gui.menu("Quit");
			Gui.answer(Gui.awaitMessage(), JOptionPane.YES_OPTION);
		}
		Thread.sleep(10000);
		System.exit(2);
	}
}
