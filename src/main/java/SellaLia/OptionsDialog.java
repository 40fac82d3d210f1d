package SellaLia;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Modal options dialog. Static SellaLia_2 settings change only when OK is pressed with valid input.
 */
public class OptionsDialog extends JDialog implements ActionListener{

	// buttons kept as members so actionPerformed can recognize them
	JButton okButton;
	JButton cancelButton;

	public OptionsDialog(JFrame frame, int x, int y){
		// Modal, so setVisible(true) at the end of the constructor blocks until the dialog is
		// hidden.
		super(frame, "Visualization options", true);
		setSize(325, 355);
		// sets the location of the frame
		setLocation(x, y);
		// the array size should not be longer then...
		arraySize.setMaximumSize(new Dimension(30,10));
		// lauyout manager for the window.
		getContentPane().setLayout(new FlowLayout(FlowLayout.LEADING));

		// now create some panels as container on another
		JPanel optionPanel = new JPanel();
		// for the options ------------------
		JPanel optionLeft = new JPanel();

		JPanel optionRight = new JPanel();
		JPanel autoLeft = new JPanel();

		// formatting the panels
		optionLeft.setLayout(new GridLayout(4,1));
		optionRight.setLayout(new GridLayout(5,1));
		autoLeft.setLayout(new FlowLayout(FlowLayout.LEFT));

		optionPanel.setBorder(new TitledBorder( new EtchedBorder(), "Options"));

		// radio button groups
		ButtonGroup autoRadio = new ButtonGroup();
		// Button groups make each pair of choices mutually exclusive.
		autoRadio.add(radioUser);
		autoRadio.add(radioAuto);

		ButtonGroup gameRadio = new ButtonGroup();
		gameRadio.add(radioStepIn);
		gameRadio.add(radioStepOver);

		// end radio

		optionLeft.add(new JLabel("Buffer size: "));
		optionLeft.add(arraySize);
		optionLeft.add(radioUser);
		optionLeft.add(radioAuto);

		// trying to put the label and input field
		// in one jpanel to get it on one line

		autoLeft.add(new JLabel("Pause in sec.: "));
		autoLeft.add(inputTime);
		optionRight.add(autoLeft);

		optionRight.add(radioStepIn);
		optionRight.add(radioStepOver);
		optionRight.add(checkLoop);
		optionRight.add(checkAudio);

		GridBagLayout gridbag = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints();

		// GridBagLayout ist eingebunden...
		optionPanel.setLayout(gridbag);
		buildConstraints(c, 0, 0, 2, 1, 100, 0);

		c.fill = GridBagConstraints.NONE;
		c.anchor = GridBagConstraints.WEST;
		gridbag.setConstraints(optionLeft, c);
		optionPanel.add(optionLeft);

		JLabel spacer = new JLabel("    ");

		buildConstraints(c, 0, 1, 1, 1, 10, 0);
		c.fill = GridBagConstraints.NONE;
		c.anchor = GridBagConstraints.WEST;
		gridbag.setConstraints(spacer, c);
		optionPanel.add(spacer);

		buildConstraints(c, 1, 1, 1, 1, 90, 0);
		c.fill = GridBagConstraints.NONE;
		c.anchor = GridBagConstraints.WEST;
		gridbag.setConstraints(optionRight, c);
		optionPanel.add(optionRight);

		okButton = new JButton("Ok");
		cancelButton = new JButton("Cancel");

		okButton.addActionListener(this);
		cancelButton.addActionListener(this);

		JPanel exitPanel = new JPanel();
		exitPanel.add(cancelButton);
		exitPanel.add(okButton);

		getContentPane().add(optionPanel);
		getContentPane().add(exitPanel);

		setVisible(true);
	}

	/**
	* LayoutModule: Erstellt die Komponente/Koordinaten u.a. fuer GridBagLayout
	*/
	void buildConstraints(GridBagConstraints gbc,
		int gx, int gy, int gw, int gh, int wx, int wy){

			gbc.gridx = gx;
			gbc.gridy = gy;
			gbc.gridwidth = gw;
			gbc.gridheight = gh;
			gbc.weightx = wx;
			gbc.weighty = wy;
		}

	public void actionPerformed(ActionEvent e){
		if(e.getSource() == okButton){
			// Non-numeric text counts as 0, so it is refused with the field's message. The buffer
			// size is accepted from 100 to 1000 inclusive.
			if(valueOf(arraySize) >= 100 &&
			valueOf(arraySize) <= 1000){
				// The pause is accepted from 1 to 59, since the upper bound is exclusive.
				if(valueOf(inputTime) > 0 &&
				valueOf(inputTime) < 60){

					SellaLia_2.arraySize = Integer.valueOf(arraySize.getText());
					// Set the pause value
					SellaLia_2.autoTime = Integer.valueOf(inputTime.getText());
					// Sets the boolean values for the automatic execution
					SellaLia_2.autoRun = radioAuto.isSelected();
					SellaLia_2.autoStepOver = radioStepOver.isSelected();
					SellaLia_2.autoLoop = checkLoop.isSelected();
					SellaLia_2.audioComment = checkAudio.isSelected();

					setVisible(false);
				}else{
					JOptionPane.showMessageDialog(null, 
						"Bitte geben Sie ein Zeitintervall\nzwischen 1 und 60 Sekunden ein!");
				}
			}else{
				JOptionPane.showMessageDialog(null, 
					"Bitte geben Sie eine Arraygröße\nzwischen 100 und 1000 ein!");
			}
		}else{
			// Cancel or any other source closes the dialog without changing settings.
			setVisible(false);
		}
	}

	// the number in field, or 0 for text that is no number
	int valueOf(JTextField field){
		try{
			return Integer.parseInt(field.getText());
		}catch(NumberFormatException e){
			return 0;
		}
	}

	/**
	 * Field initializers run before the constructor body, so the controls show the settings
	 * current when the dialog is built.
	 */
	JRadioButton radioUser = new JRadioButton("User controls execution", !SellaLia_2.autoRun);
	JRadioButton radioAuto = new JRadioButton("Automatic execution", SellaLia_2.autoRun);
	JTextField inputTime = new JTextField(SellaLia_2.autoTime.toString(), 3);
	JCheckBox checkAudio = new JCheckBox("with audio commentary", SellaLia_2.audioComment);
	JRadioButton radioStepIn = new JRadioButton("run every recursion", !SellaLia_2.autoStepOver);
	JRadioButton radioStepOver = new JRadioButton("do not step into recursion", SellaLia_2.autoStepOver);
	JCheckBox checkLoop = new JCheckBox("Auto-loop", SellaLia_2.autoLoop);
	JTextField arraySize = new JTextField(SellaLia_2.arraySize.toString(), 3);
}
