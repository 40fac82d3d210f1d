/*
 * Example host for the applets sellaLiaApplet and TestApplet, doing the browser's part and no more:
 * it creates the applet class named on the command line, puts it in a frame and calls init() and
 * start(). Run it as the README says, for example:
 *   java -cp 'target/classes:target/dependency/*' examples/AppletHost.java SellaLia.TestApplet
 */
import java.applet.Applet;

import javax.swing.JFrame;

public class AppletHost {
	public static void main(String[] args) throws Exception {
		Applet applet = (Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
		JFrame frame = new JFrame(args[0]);
		frame.getContentPane().add(applet);
		frame.setSize(200, 100);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setVisible(true);
		applet.init();
		applet.start();
	}
}
