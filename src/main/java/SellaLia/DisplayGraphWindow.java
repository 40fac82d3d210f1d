package SellaLia;

import javax.swing.JFrame;

// Larger window for a graph, opened by "Graph magnification" of the InfoDialog. Its ScopePane
// draws what source names: 1 to 3 the F, G or H parameter, 4 the result graph, 5 the
// derivation tree. Closing it closes this window only.
class DisplayGraphWindow extends JFrame {
	int source;

	public DisplayGraphWindow(String title, int source) {
		super("Graph magnification " + title);
		this.source = source;
		setSize(800, 600);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		getContentPane().add(new ScopePane(this));
	}
}
