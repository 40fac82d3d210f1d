package SellaLia;

import javax.swing.JPanel;

// Type of SellaLia_2's field outPane, which no view uses.
class BddPane extends JPanel {
}
