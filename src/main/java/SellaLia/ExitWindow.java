package SellaLia;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

// Window listener of the main window: closing it ends the program.
class ExitWindow extends WindowAdapter {
	public void windowClosing(WindowEvent e) {
		System.exit(0);
	}
}
