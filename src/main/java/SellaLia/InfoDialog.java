package SellaLia;

import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

// Class for the window, which presents detailed information about a node or the graph
public class InfoDialog  extends JDialog implements ActionListener {
	// Dialog buttons
	private JButton okButton;
	/**
	 * Opens a larger view of the graph; enabled only when the dialog describes a whole graph.
	 */
	private JButton newWindow;
	// Source variable, in order to denote the origin window of this dialog;
	// 1 - parameter F
	// 2 - parameter G
	// 3 - parameter H
	// 4 - result graph
	// 5 - derivation tree
	private int source;


	// Constructor, which takes the father frame, the position of the dialog,
	// the information text, the selectedLine value and the source variable.
	public InfoDialog(JFrame father, int x, int y, String content, int selectedLine, int source) {
		// First, we set the properties of this dialog frame
		super(father,"Detailinformationen", true);
		// Fixed size and no resizing, since the FlowLayout of a label, a 14 by 30 text area and
		// two buttons is laid out for this size.
		setSize(400,270);
		setResizable(false);
		setLocation(x,y);		
		this.source = source;
		// Create the container for the dialog and configure the layout manager
		Container contentPane = getContentPane();
		FlowLayout fl = new FlowLayout(FlowLayout.LEFT);
		contentPane.setLayout(fl);
		// Create both buttons
		okButton = new JButton("Ok");
		newWindow = new JButton("Graph magnification");
		// Create a Label, which depends on the current value of "selectedLine"
		JLabel label;
		// selectedLine is -1 for the whole graph, -2 for the computation, and otherwise a source
		// line number; only -1 allows magnification.
		if (selectedLine==-1) {
			newWindow.setEnabled(true);
			label = new JLabel("Information about the graph");
		}
		else if (selectedLine==-2) {
			newWindow.setEnabled(false);
			label = new JLabel("Information about the computation");
		}	
		else {
			newWindow.setEnabled(false);
			label = new JLabel("Information about source line "+selectedLine);
		}
		contentPane.add(label);
		// Add the information text
		JTextArea innerContent = new JTextArea(content,14,30);
		JScrollPane scroll = new JScrollPane();
		innerContent.setLineWrap(true);
		innerContent.setEditable(false);
		scroll.getViewport().add(innerContent);
		contentPane.add(scroll);
		// Add both buttons and register the action listeners, in order to
		// receive button clicks.
		okButton.addActionListener(this);
		okButton.setDefaultCapable(true);
		newWindow.addActionListener(this);
		contentPane.add(okButton);
		contentPane.add(newWindow);
		// Set the default button
		getRootPane().setDefaultButton(okButton);
		// The dialog is modal, so this constructor blocks at setVisible until Ok or magnification
		// hides it.
		okButton.requestFocus();
		setVisible(true);
	}


	// If the user clicks on "Ok", then this window is closed.
	// If the user clicks the button to open a bigger window
	// to display the graph, then a new Window is opened depending
	// on the value of "source".
	public void actionPerformed(ActionEvent e) {
		Object esrc = e.getSource();
		
		if (esrc == okButton) {
			setVisible(false);
		}
		else if (esrc == newWindow) {
			// Determine the title of the window
			String title = "";
			// For any source outside 1 to 5 the title stays empty, but the window is still opened
			// with that source.
			if (source == 1)
				title="of parameter F";
			else if (source == 2)
				title="of Parameter G";
			else if (source == 3)
				title="of Parameter H";
			else if (source == 4)
				title="of the result graph";
			else if (source == 5)
				title="of the derivation tree";	
			// New frame for the window
			new DisplayGraphWindow(title, source).show();
			// The info dialog closes once the magnified window has been shown.
			setVisible(false);
		}
	}
	
}
