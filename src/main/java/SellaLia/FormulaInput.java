package SellaLia;

import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

// Class for the dialog box of the main window, where the formula can
// be typed in
public class FormulaInput extends JDialog implements ActionListener {
	// Buttons at the GUI
	JButton okButton;
	/**
	 * The dialog is modal, so the constructor does not return until the dialog is hidden; the
	 * caller can then read SellaLia_2.startCalc.
	 */
	JButton cancelButton;
	// Text field for the formula
	JTextField formulaInput;
	// Combo box for the formula
	JComboBox formulaBox;
	// Text field for the ordering
	JTextField orderingInput;
	
	
	// Constructor, which takes the father frame and the position
	// of the upper left corner of the dialog.
	public FormulaInput(JFrame father, int x, int y) {
		// First, we set the properties of this dialog frame
		super(father,"Formula- and ordering input", true);
		setSize(640,480);
		setLocation(x,y);
		// Create the Container for the window objects and configure his layout manager
		GridBagLayout gridBag = new GridBagLayout();
	    GridBagConstraints constraints = new GridBagConstraints();
		Container contentPane = new JPanel();
		contentPane.setLayout(gridBag);
		
		// Create the formula label
		buildConstraints(constraints,0,0,1,1,10,20);
		constraints.fill = GridBagConstraints.NONE;
		constraints.anchor = GridBagConstraints.EAST;
		JLabel formulaLabel = new JLabel("Formel: ", SwingConstants.LEFT);
		gridBag.setConstraints(formulaLabel,constraints);
		contentPane.add(formulaLabel);
		// Create the editable combo box for formula input
		buildConstraints(constraints,1,0,1,1,90,0);
		constraints.fill = GridBagConstraints.HORIZONTAL;
		formulaBox = new JComboBox();		
		// Item 0 is the formula currently in the main window; actionPerformed treats indices 1 to
		// 3 as the predefined examples, so any reordering here must be mirrored there.
		formulaBox.addItem(SellaLia_2.formulaInput.getText());
		formulaBox.addItem("easy example formula");
		formulaBox.addItem("Achilles' Heel formula with optimal variable ordering");
		formulaBox.addItem("Achilles' Heel formula without optimal variable ordering");		
		formulaBox.setSelectedIndex(0);
		formulaBox.setEditable(true);
		formulaBox.addActionListener(this);
		// This field is never added to the layout; input is read from the combo box editor
		// instead.
		formulaInput = new JTextField(SellaLia_2.formulaInput.getText());
		gridBag.setConstraints(formulaBox,constraints);
		contentPane.add(formulaBox);
		
		// Create the ordering label
		buildConstraints(constraints,0,1,1,1,0,20);
		constraints.fill = GridBagConstraints.NONE;
		constraints.anchor = GridBagConstraints.EAST;
		JLabel orderingLabel = new JLabel("variable ordering: ", SwingConstants.LEFT);
		gridBag.setConstraints(orderingLabel,constraints);
		contentPane.add(orderingLabel);
		// Create the text field for the ordering input
		buildConstraints(constraints,1,1,1,1,0,0);
		constraints.fill = GridBagConstraints.HORIZONTAL;
		orderingInput = new JTextField(SellaLia_2.orderingInput.getText());
		gridBag.setConstraints(orderingInput,constraints);
		contentPane.add(orderingInput);
		
		// Create the hints which are shown to the user
		JPanel comments = new JPanel();
		comments.setBorder(new TitledBorder(new EtchedBorder(), "Comments"));
		String c = "";
		c=c+"Hints for formula input: \n\n";
		c=c+" +   logical Or\n";
		c=c+"!+   negated Or\n";
		c=c+" *   logical And\n";
		c=c+"!*   negated And\n";
		c=c+" =>  implication\n";
		c=c+"!=>  negated Implication\n";
		c=c+" <=  back implication\n";
		c=c+"!<=  negated back implication\n";
		c=c+"(+)  exclusive Or\n";
		c=c+"==   equivalence\n";
		c=c+"!    negation\n";
		c=c+"1    positive constant\n";
		c=c+"0    negative constant\n\n";
		c=c+"Variables are denoted with x[[0-9]+].\n";
		c=c+"Additional, expressions can be set into brackets.\n";
		c=c+"Example: x[1]+(x[2]*x[3])";
		JTextArea hints = new JTextArea(c,20,60);
		hints.setFont(new Font("monospaced",Font.PLAIN,13));
		hints.setEditable(false);
		hints.setLineWrap(true);
		hints.setBackground(new Color(204,204,204));
		comments.add(hints);
		// Place the comments in the constraints
		buildConstraints(constraints,0,2,2,1,0,40);
		constraints.fill = GridBagConstraints.BOTH;
		constraints.anchor = GridBagConstraints.CENTER;
		gridBag.setConstraints(comments,constraints);
		contentPane.add(comments);

		// Add the okButton and the cancelButton to the GUI
		buildConstraints(constraints,0,3,2,1,0,20);
		constraints.fill = GridBagConstraints.NONE;
		constraints.anchor = GridBagConstraints.CENTER;
		okButton = new JButton("Calculate!");
		cancelButton = new JButton("Cancel");		
		okButton.addActionListener(this);
		cancelButton.addActionListener(this);
		// Put the buttons in a panel, in order to place
		// the buttons centered
		JPanel p = new JPanel();
		p.add(cancelButton);
		p.add(okButton);
		gridBag.setConstraints(p,constraints);
		contentPane.add(p);

		// All components must be added before setVisible, because the modal call blocks until the
		// dialog is closed.
		setContentPane(contentPane);
		setVisible(true);
	}
	
	
	// Construct the layout of the window
	void buildConstraints(GridBagConstraints gbc, int gx, int gy,
		int gw, int gh, int wx, int wy) {
		gbc.gridx = gx;
		gbc.gridy = gy;
		gbc.gridwidth = gw;
		gbc.gridheight = gh;
		gbc.weightx = wx;
		gbc.weighty = wy;
	}


	// If the user clicks on "Calculate!", then the formula and the ordering are
	// written in the correponding fields of the main program.
	// "startCalc" is set to "true", in order the main program
	// starts the calculation, and this dialog is closed.
	// If the user selects a predefined formula, fill the formula and ordering
	// fields with these values.
	public void actionPerformed(ActionEvent e) {
		Object esrc = e.getSource();
		if (esrc==okButton) {
			// The editor item is read rather than the selected item, so text the user typed
			// without pressing Enter is also taken.
			SellaLia_2.formulaInput.setText((String)formulaBox.getEditor().getItem());
			SellaLia_2.orderingInput.setText(orderingInput.getText());
			// Hiding the modal dialog releases the blocked constructor, after which the main
			// program sees startCalc set.
			SellaLia_2.startCalc = true;
			setVisible(false);
		}
		else if (esrc==formulaBox) {
			// Selecting index 0 or typing a new formula changes nothing here; only the three
			// example entries overwrite the fields.
			if (formulaBox.getSelectedIndex()==1) {
				formulaBox.setSelectedItem("x[1]=>x[2]=>(x[3]*x[4])");
				// The ordering lists variables 1 to 20 even though the formula uses four, so later
				// variables still have a defined position.
				orderingInput.setText("1<2<3<4<5<6<7<8<9<10<11<12<13<14<15<16<17<18<19<20");
			}
			else if (formulaBox.getSelectedIndex()==2) {
				formulaBox.setSelectedItem("x[1]*x[4]+x[2]*x[5]+x[3]*x[6]");
				// Interleaving each pair that is ANDed (1 with 4, 2 with 5, 3 with 6) is the good
				// ordering for this formula; index 3 uses the same formula with plain ascending
				// order for comparison.
				orderingInput.setText("1<4<2<5<3<6<7<8<9<10<11<12<13<14<15<16<17<18<19<20");
			}
			else if (formulaBox.getSelectedIndex()==3) {
				formulaBox.setSelectedItem("x[1]*x[4]+x[2]*x[5]+x[3]*x[6]");
				orderingInput.setText("1<2<3<4<5<6<7<8<9<10<11<12<13<14<15<16<17<18<19<20");
			}
		}
		else if (esrc==cancelButton) {
			// Cancel leaves the main fields and startCalc untouched.
			setVisible(false);
		}
	}
	
}
