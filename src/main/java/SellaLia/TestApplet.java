/*
 * Opens a new SellaLia_2 frame each time the applet starts, closes it when the applet stops, and
 * paints a fixed greeting on the applet itself.
 */
package SellaLia;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JApplet;

public class TestApplet extends JApplet {
	SellaLia_2 sellaLiaFrame;

	public void start() {
		sellaLiaFrame = new SellaLia_2();
		sellaLiaFrame.show();}

	// start opens a new frame, so the one of the last start is closed here
	public void stop() {
		sellaLiaFrame.dispose();}

	public void paint(Graphics g) {
		Graphics2D g2 = (Graphics2D) g;
		g2.setColor(Color.black);
		g2.drawString("Hello World", 10, 10);}
}
