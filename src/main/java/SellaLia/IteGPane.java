package SellaLia;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

// This class is for the PaintPane, to draw the G graph.
class IteGPane extends JPanel {
	// Variable to store the graph.
	public static Node GParam = null;
	/**
	 * Static like the F pane: all instances share the graph, text and highlight.
	 */
	public static String info;
	public static int highLight = 0;
	
	public void paintGraph(Node newGParam, String newInfo, int newHighLight) {
		GParam = newGParam;
		info = newInfo;
		highLight = newHighLight;
		repaint();
	}
	
	public void paintComponent(Graphics g) {
		Graphics2D ig = (Graphics2D) g;
		// Highlight value 2 marks this pane; 1 and 3 belong to the F and H panes.
		if (highLight==2)
			g.setColor(new Color(253,255,227));
		else
			g.setColor(Color.white);
		g.fillRect(0,0, getSize().width, getSize().height);
		// Draw graph, if it is not null
		if (GParam != null) {
			GParam.drawGraph(ig, SellaLia_2.myBdd, getSize().width, 
					getSize().height, "", 0, false, 0, null);
		}
	}

	/**
	 * Only the graph is cleared; info and highlight keep their values.
	 */
	public void clear() {
		GParam = null;
		repaint();
	}
}
