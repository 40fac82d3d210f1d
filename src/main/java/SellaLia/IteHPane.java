package SellaLia;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

// This class is for the PaintPane, to draw the H graph.
class IteHPane extends JPanel {
	// Variable to store the graph.
	public static Node HParam = null;
	/**
	 * Static like the F pane: all instances share the graph, text and highlight.
	 */
	public static String info;
	public static int highLight = 0;
	
	public void paintGraph(Node newHParam, String newInfo, int newHighLight) {
		HParam = newHParam;
		info = newInfo;
		highLight = newHighLight;
		repaint();
	}
	
	public void paintComponent(Graphics g) {
		Graphics2D ig = (Graphics2D) g;
		// Highlight value 3 marks this pane; 1 and 2 belong to the F and G panes.
		if (highLight==3)
			g.setColor(new Color(253,255,227));
		else
			g.setColor(Color.white);
		g.fillRect(0,0,getSize().width, getSize().height);
		// Draw graph, if it is not null
		if (HParam != null) {
			HParam.drawGraph(ig, SellaLia_2.myBdd, getSize().width, 
					getSize().height, "", 0, false, 0, null);
		}
	}

	/**
	 * Only the graph is cleared; info and highlight keep their values.
	 */
	public void clear() {
		HParam = null;
		repaint();
	}
}
