package SellaLia;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

// The following classes are for the visualization of the three input graphs.
// The graph nodes are stored in the variables FParam, GParam and HParam.

// This class is for the PaintPane, to draw the F graph.
class IteFPane extends JPanel {
	// Variable to store the graph.
	public static Node FParam = null;
	// Variable to store the information text.
	public static String info;
	// 1 - highlight this pane, any other value - default
	static int highLight = 0;

	// Set the attributes for the drawing process and force an update.
	public void paintGraph(Node newFParam, String newInfo, int newHighLight) {
		// The graph, info text and highlight are static, so every IteFPane instance shares them
		// and draws the same state.
		FParam = newFParam;
		info = newInfo;
		highLight = newHighLight;
		repaint();
	}

	// Draw the graph.
	public void paintComponent(Graphics g) {
		Graphics2D ig = (Graphics2D) g;
		// Only the value 1 highlights this pane; the G and H panes react to 2 and 3, so a single
		// shared number can mark which of the three is active.
		if (highLight==1)
			g.setColor(new Color(253,255,227));
		else
			g.setColor(Color.white);
		g.fillRect(0,0, getSize().width, getSize().height);
		// Draw graph, if it is not null
		if (FParam != null) {
			FParam.drawGraph(ig, SellaLia_2.myBdd, getSize().width, 
					getSize().height, "", 0, false, 0, null);
		}
	}

	/**
	 * Clearing drops the graph but keeps info and highlight, so the background colour stays as it
	 * was.
	 */
	public void clear() {
		FParam = null;
		repaint();
	}
}
