/*
 * Builds a full-screen Swing window where a Boolean formula and a variable ordering are entered.
 * The formula is parsed by a CUP parser over a Yylex scanner into a fresh Bdd and formulaTree, and
 * the result is then replayed step by step. The replay reads BddHistory entries from the static
 * historyList, which addHistory fills. Slider value v shows entry v-1 in the F, G, H and result
 * panes, the pseudo-code list and the depth label. Navigation buttons, the slider callback and the
 * auto-replay thread share this static state, and addHistory keeps the slider maximum equal to the
 * list size once entries exist. Sound clips narrate the current step on request or, with
 * audioComment, each auto-replayed step.
 */
package SellaLia;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.List;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.util.LinkedList;

import java_cup.runtime.lr_parser;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Runnable is used for the timed auto-replay thread and ChangeListener for the history slider.
 * ActionListener covers the navigation, info and start buttons, the combo box, the code list and
 * the formula field. This one frame is the listener for all of them, and actionPerformed
 * dispatches on the event source.
 */
public class SellaLia_2 extends JFrame
    implements Runnable,ActionListener,ChangeListener {
    /**
     * Holds the last formula text taken from the field or from a loaded file. The start button
     * stores it with a trailing ';', while startEval and the load actions store it without one.
     * The derivation tree info dialog shows whichever text was stored last.
     */
    public static String formel = "x[1]=>x[2]=>(x[3]*x[4]);";
    /**
     * Replaced by a new Bdd, sized by arraySize, at every evaluation, so setVariableOrder and the
     * parser always work on a freshly constructed instance.
     */
    public static Bdd myBdd = new Bdd();
    public static formulaTree syntaxTree = new formulaTree(); // For recursion graph
    // Main graphical panels
    BddPane outPane;
    static ResultPane outResultPane;
    static IteFPane outIteFPane;
    static IteGPane outIteGPane;
    static IteHPane outIteHPane;
    static TreePane outTreePane;
    // Info buttons
    static JButton infoHPanelButton;
    static JButton infoGPanelButton;
    static JButton infoFPanelButton;
    static JButton infoResultPanelButton;
    static JButton infoTreePanelButton;
    // Select view shown in outResultPane and outTreePane
    static JComboBox visType = new JComboBox();
    // Main application, shows relevant lines of the algorithm
    static List codeList;
    static boolean doStepIn   = false; // Step into the recursion of the algorithm
    static boolean doStepOver = false; // Step over the recursion of the algorithm
    static boolean doNext     = false; // Execute the next step
    // Buttons for application and navigation 
    static JButton codeDetails;
    static JButton codeShowFinalNode = new JButton("Recursion graph");
    static JButton codeShowAbleitungsBaum = new JButton("Derivation tree");
    static JButton codeHistoryPrev;
    static JButton codeHistoryNext;
    static JButton codeHistoryStepOver;
    static JButton codeHistoryFirst;
    static JButton codeHistoryLast;
    static JButton codeHistorySpeak;
    static JButton codeHistoryInfo;
    // Marks the current position in the derivation tree
    static int stepPosition;
    // Recursion depth
    static JLabel recursionLabel = new JLabel("1");
    // Slider to run through the derivation
    static JSlider codeHistory = new JSlider(1,1,1);
    // Flag, if the slider is used by user (true) or by program (false)
    // used for running through the derivation tree
    static boolean userSlide=true;
    // Buttons to run calculation
    static JButton evalFormulaButton = new JButton("start computation");
    // Boolean Expression to compute
    static  JTextField formulaInput =  new JTextField("x[1]=>x[2]=>(x[3]*x[4])",50);
    // Ordering of the variables
    static JTextField orderingInput =
        new JTextField("1<2<3<4<5<6<7<8<9<10<11<12<13<14<15<16<17<18<19<20",50);
    // Options for audio, slider...
    static boolean autoRun   = false; //autorun calculation
    /**
     * Seconds each replayed step stays on screen. run() sleeps autoTime*1000 ms, so the default of
     * 5 gives a 5000 ms pause per step.
     */
    static Integer autoTime  = new Integer(5); // duration for one calc. step
    /**
     * When true, run() passes over all deeper entries after showing a step on code row 12 or 13,
     * the two recursive ITE calls.
     */
    static boolean autoStepOver  = true; //jump over ite recursions
    /**
     * While this stays true, the do-while in run() starts the replay again from the first entry
     * instead of ending.
     */
    static boolean autoLoop  = true; //repeat continously
    /**
     * Read by run() before each pause. The speaker button plays the comment for the current step
     * regardless of this flag.
     */
    static boolean audioComment  = false; //use audioCom.
    /**
     * Passed to the Bdd constructor at each evaluation. The parse error dialog refers the user to
     * this setting for large OBDDs.
     */
    static Integer arraySize  = new Integer(100); //size of cache array
    /**
     * Read by the New and Formula input actions right after their FormulaInput dialog has been
     * constructed. When true it makes them call startEval once, and they then clear it.
     */
    static boolean startCalc = false;
    public boolean calc = false;
    /**
     * Thread executing run(). It is non-null from the start of auto replay until the stop branch
     * clears it or run() ends, and the start paths create a new one only while it is null.
     */
    public Thread runner;
    // Box to display Info about the panel
    InfoDialog showInfo;
    // Main app window
    public SellaLia_2() {

        // Builds the widgets top-down: image buttons, full-screen sizing, then menus and toolbar
        // in the frame's content pane. An inner panel follows, with the input rows at the top and
        // the replay grid in the center. Widget listeners are this frame, while menu and toolbar
        // entries are Action objects holding a reference to it. Navigation buttons start disabled
        // until a computation has produced history.
        super("SellaLia - Visualization of the BDD-ITE algorithm");
         // create image buttons first
        codeDetails        = new JButton(new ImageIcon(
                                        getClass().getResource("details.gif")));
        // Icons are looked up with getClass().getResource, so each GIF is resolved relative to
        // this class's package on the class path.
        codeHistoryPrev    = new JButton(new ImageIcon(
                                        getClass().getResource("prev.gif")));
        codeHistoryNext    = new JButton(new ImageIcon(
                                        getClass().getResource("next.gif")));
        codeHistoryStepOver= new JButton(new ImageIcon(
                                        getClass().getResource("jump.gif")));
        codeHistoryFirst   = new JButton(new ImageIcon(
                                        getClass().getResource("first.gif")));
        codeHistoryLast    = new JButton(new ImageIcon(
                                        getClass().getResource("last.gif")));
        codeHistorySpeak   = new JButton(new ImageIcon(
                                        getClass().getResource("speaker.gif")));
        codeHistoryInfo   = new JButton(new ImageIcon(
                                        getClass().getResource("info.gif")));
        // Images for every infopanel
        infoHPanelButton   = new JButton(new ImageIcon(
                                        getClass().getResource("details.gif")));
        // Each panel header gets its own button instance, although all five share one icon,
        // because a Swing component can sit in only one container.
        infoGPanelButton   = new JButton(new ImageIcon(
                                        getClass().getResource("details.gif")));
        infoFPanelButton   = new JButton(new ImageIcon(
                                        getClass().getResource("details.gif")));
        infoResultPanelButton=new JButton(new ImageIcon(
                                        getClass().getResource("details.gif")));
        infoTreePanelButton= new JButton(new ImageIcon(
                                        getClass().getResource("details.gif")));
        // The frame is placed at the top-left corner and sized to cover the whole screen.
        Dimension screenSize =
        Toolkit.getDefaultToolkit().getScreenSize();//get size of the screen
        setLocation(0,0);
        setSize(screenSize.width,screenSize.height);// and size the app with
        // it.
        // Create a layout manager
        GridBagLayout gridbag = new GridBagLayout();
        // One GridBagLayout and one constraints object serve both the input panel and the replay
        // grid. setConstraints stores a copy of c, so c can be rebuilt with buildConstraints
        // before each component without affecting earlier ones.
        GridBagConstraints c = new GridBagConstraints();
        // Add a catch window event to stop app
        addWindowListener(new ExitWindow());
        // Menu bar with submenus
        JMenuBar menuBar= new JMenuBar();// Create menu bar with 3 menus
        setJMenuBar(menuBar);
        JMenu fileMenu = new JMenu("File");//Filemenu contains new, load, save & quit
        JMenu BDDMenu = new JMenu("BDD"); //Expression menu
        JMenu OptionsMenu  = new JMenu("Options");
        menuBar.add(fileMenu);// parts
        menuBar.add(BDDMenu);
        menuBar.add(OptionsMenu);
        // Create actions of the menu list and add them to the menues;
        Action NewItem = new NewAction(this);
        Action LoadItem = new LoadAction(this);
        Action SaveItem = new SaveAction(this);
        Action QuitItem = new QuitAction(this);
        Action FormelItem = new FormelAction(this);
        Action OptionsItem = new OptionenAction(this);

        fileMenu.add(NewItem);
        fileMenu.add(LoadItem); // Adding actions to the end
        fileMenu.add(SaveItem); // of the pulldown menus
        fileMenu.add(QuitItem);
        BDDMenu.add(FormelItem);
        OptionsMenu.add(OptionsItem);
        // Create toolbar
        Container contentPane_up= getContentPane();
        contentPane_up.setLayout(new BorderLayout());
        // These toolbar actions repeat New, Load and Save from the File menu as icon-only buttons.
        Action NewAction = new BNewAction(this);
        Action LoadAction = new BLoadAction(this);
        Action SaveAction = new BSaveAction(this);
        JToolBar outToolBar=new JToolBar();
        outToolBar.add(NewAction);//Add shortcuts for new,
        outToolBar.add(LoadAction);// open
        outToolBar.add(SaveAction);// and save
        contentPane_up.add(outToolBar,"North");
        // Upper panel, consists of input fields
        Container contentPane= new JPanel();
        contentPane.setLayout(new BorderLayout());
        Container inputPanel = new JPanel();
        JLabel formelLabel = new JLabel("Formula:");
        JLabel orderingLabel = new JLabel("Variable ordering:");
        // Pressing Enter in the formula field also reaches actionPerformed, but no branch there
        // matches this field. An evaluation is therefore started only by the button or by the menu
        // and toolbar actions through startEval.
        formulaInput.addActionListener(this);
        evalFormulaButton.addActionListener(this);
        // Layout for the inputPanel
        inputPanel.setLayout(gridbag);
        // Position for the components
        c.fill = GridBagConstraints.NONE;
        c.anchor = GridBagConstraints.EAST;
        // Input grid: row 0 holds the formula label, the field, and the start button, which spans
        // rows 0 and 1. Row 1 holds the ordering label and its field. With weightx 10, 80 and 10,
        // the field column takes most of the spare width.
        buildConstraints(c, 0, 0, 1, 1, 10, 40);
        gridbag.setConstraints(formelLabel, c);
        inputPanel.add(formelLabel);
        // Components
        c.fill = GridBagConstraints.HORIZONTAL;
        buildConstraints(c, 1, 0, 1, 1, 80, 0);
        gridbag.setConstraints(formulaInput, c);
        inputPanel.add(formulaInput);
        c.fill = GridBagConstraints.NONE;
        buildConstraints(c, 2, 0, 1, 2, 10, 0);
        gridbag.setConstraints(evalFormulaButton, c);
        inputPanel.add(evalFormulaButton);
        c.fill = GridBagConstraints.NONE;
        c.anchor = GridBagConstraints.EAST;
        buildConstraints(c, 0, 1, 1, 1, 0, 40);
        gridbag.setConstraints(orderingLabel, c);
        inputPanel.add(orderingLabel);
        c.fill = GridBagConstraints.HORIZONTAL;
        buildConstraints(c, 1, 1, 1, 1, 0, 0);
        gridbag.setConstraints(orderingInput, c);
        inputPanel.add(orderingInput);
        contentPane.add(inputPanel,"North");
        // Lower panel with history bar, code list and graph panels
        JPanel gridPanel = new JPanel();
        gridPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
        gridPanel.setBackground(Color.white);
        c.fill = GridBagConstraints.BOTH;
        // Replay grid: row 0 is the history bar across all four columns. Row 1 has the code list
        // and the F, G and H panes in columns 0 to 3. Row 2 splits into the result view (columns
        // 0-1) and the derivation tree (columns 2-3), and its weighty of 62 gives it the larger
        // share of height.
        gridPanel.setLayout(gridbag);
        // Create history panel with the navigation buttons
        Container historyPanel = new JPanel();
        // The navigation buttons stay disabled until an evaluation succeeds in manual mode,
        // because their handlers read entries from historyList.
        codeHistoryNext.setEnabled(false);//disable it, with no available
        codeHistoryPrev.setEnabled(false); // calc.
        codeHistoryFirst.setEnabled(false);
        codeHistoryLast.setEnabled(false);
        codeHistoryStepOver.setEnabled(false);
        JPanel histContent = new JPanel();
        JLabel iteLabel = new JLabel("ite Alg.:", SwingConstants.LEFT);
        // Every programmatic setValue on the slider fires stateChanged as well. While userSlide is
        // true, the painting done by a button handler is therefore repeated by that callback.
        codeHistory.addChangeListener(this);
        codeHistory.setMajorTickSpacing(1);
        codeHistory.setMinorTickSpacing(1);
        codeHistory.setPaintTicks(false);
        codeHistoryStepOver.addActionListener(this);
        codeHistoryPrev.addActionListener(this);
        codeHistoryNext.addActionListener(this);
        codeHistoryFirst.addActionListener(this);
        codeHistoryLast.addActionListener(this);
        codeHistorySpeak.addActionListener(this);
        codeHistoryInfo.addActionListener(this);
        historyPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
        historyPanel.add(iteLabel);
        codeDetails.addActionListener(this);
        historyPanel.add(codeDetails);
        historyPanel.add(codeHistoryFirst);
        historyPanel.add(codeHistoryPrev);
        historyPanel.add(codeHistoryNext);
        historyPanel.add(codeHistoryStepOver);
        historyPanel.add(codeHistoryLast);
        historyPanel.add(codeHistoryInfo);
        historyPanel.add(codeHistorySpeak);
        historyPanel.add(codeHistory);
        // Layout
        historyPanel.add(new JLabel("Depth: "));
        historyPanel.add(recursionLabel);
        buildConstraints(c, 0, 0, 4, 1, 100, 0);
        c.fill = GridBagConstraints.BOTH;
        gridbag.setConstraints(historyPanel, c);
        gridPanel.add(historyPanel);
        // Panel for the ite algorithm code
        Container codeListPanel = new JPanel();
        // Rows are added in order, so row index k is the value that BddHistory.lineNumber passes
        // to codeList.select. Rows 12 and 13 are the two recursive ITE calls, which is why the
        // step-over checks test lineNumber 12 and 13.
        codeList = new List();
        codeList.addActionListener(this);
        codeList.setBackground(Color.white);
codeList.add("(0)  ITE(F;G;H) {");
codeList.add("(1)  /* Input:  OBDDs F,G,H reg. ordering pi */");
codeList.add("(2)  /* Output: a OBDD for ITE(f,g,h)");
codeList.add("(3)    If (Terminal case) {");
codeList.add("(4)      R = Find_or_add_unique_table(Result);");
codeList.add("(5)      Return R;");
codeList.add("(6)    }");
codeList.add("(7)    Else If (F,G,H) in ComputedTable {");
codeList.add("(8)      Return ComputedTable(F,G,H)");
codeList.add("(9)    }");
codeList.add("(10    Else {");
codeList.add("(11)     xi denotes 1. Var. in pi, depend. on  F,G or H");
codeList.add("(12)     T = ITE(Fxi,Gxi,Hxi);");
codeList.add("(13)     E = ITE(F!x1,G!xi,H!xi)");
codeList.add("(14)     R = Find_or_add_unique_table(xi,T,E);");
codeList.add("(15)     Insert_computed_table({F,G,H},R);");
codeList.add("(16)     Return R;");
codeList.add("(17)   }");
codeList.add("(18) }");

        codeListPanel.add(codeList);
        buildConstraints(c, 0, 1, 1, 1, 29, 35);
        c.fill = GridBagConstraints.BOTH;
        gridbag.setConstraints(codeList, c);
        gridPanel.add(codeList);

        infoFPanelButton.addActionListener(this);
        // Panel for info F
        JPanel gridInfoFPanel = new JPanel();
        gridInfoFPanel.setLayout(new BorderLayout());
        // Special Header
        JPanel iteFHeader = new JPanel();
        iteFHeader.setLayout(new BorderLayout());
        iteFHeader.setBackground(new Color(208,236,255));
        iteFHeader.add(new JLabel (" F Parameter:",SwingConstants.LEFT), BorderLayout.WEST);
        iteFHeader.add(infoFPanelButton, BorderLayout.EAST);
        outIteFPane = new IteFPane();
        gridInfoFPanel.add("North",iteFHeader);
        gridInfoFPanel.add("Center",outIteFPane);
        gridInfoFPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
        // This call is superseded by the setConstraints call after buildConstraints below, which
        // is the one that takes effect for this panel.
        gridbag.setConstraints(gridInfoFPanel,c);
        buildConstraints(c, 1, 1, 1, 1, 24, 31);
        c.fill = GridBagConstraints.BOTH;
        gridbag.setConstraints(gridInfoFPanel, c);
        gridPanel.add(gridInfoFPanel);
        // Panel for info G
        infoGPanelButton.addActionListener(this);
        JPanel gridInfoGPanel = new JPanel();
        gridInfoGPanel.setLayout(new BorderLayout());
        // Special Header
        JPanel iteGHeader = new JPanel();
        iteGHeader.setLayout(new BorderLayout());
        iteGHeader.setBackground(new Color(208,236,255));
        iteGHeader.add(new JLabel (" G Parameter:",SwingConstants.LEFT), BorderLayout.WEST);
        iteGHeader.add(infoGPanelButton, BorderLayout.EAST);
        outIteGPane = new IteGPane();
        gridInfoGPanel.add("North",iteGHeader);
        gridInfoGPanel.add("Center",outIteGPane);
        gridInfoGPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
        gridbag.setConstraints(gridInfoGPanel,c);
        buildConstraints(c, 2, 1, 1, 1, 24, 31);
        c.fill = GridBagConstraints.BOTH;
        gridbag.setConstraints(gridInfoGPanel, c);
        gridPanel.add(gridInfoGPanel);
        // Panel for info H
        infoHPanelButton.addActionListener(this);
        JPanel gridInfoHPanel = new JPanel();
        gridInfoHPanel.setLayout(new BorderLayout());
        // Special Header
        JPanel iteHHeader = new JPanel();
        iteHHeader.setLayout(new BorderLayout());
        iteHHeader.setBackground(new Color(208,236,255));
        iteHHeader.add(new JLabel (" H Parameter:",SwingConstants.LEFT), BorderLayout.WEST);
        iteHHeader.add(infoHPanelButton, BorderLayout.EAST);
        outIteHPane = new IteHPane();
        gridInfoHPanel.add("North",iteHHeader);
        gridInfoHPanel.add("Center",outIteHPane);
        gridInfoHPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
        gridbag.setConstraints(gridInfoHPanel,c);
        buildConstraints(c, 3, 1, 1, 1, 24, 31);
        c.fill = GridBagConstraints.BOTH;
        gridbag.setConstraints(gridInfoHPanel, c);
        gridPanel.add(gridInfoHPanel);
        // Panel for result graph
        infoResultPanelButton.addActionListener(this);
        Container outResultPanel = new JPanel();
        outResultPanel.setLayout(new BorderLayout());
        JPanel iteResultHeader  = new JPanel();
        iteResultHeader.setLayout(new BorderLayout() );
        iteResultHeader.setBackground(new Color(253,255,227));
        JLabel visTypeLabel = new JLabel("Visualization: ", SwingConstants.LEFT);
        // The two entries choose the result view. A change here only makes actionPerformed repaint
        // outResultPane.
        visType.addItem("ite Recursion graph");
        visType.addItem("ite Return graph");
        visType.addActionListener(this);
        JPanel visTypePanel = new JPanel();
        visTypePanel.setBackground(new Color(253,255,227));
        visTypePanel.setLayout(new FlowLayout(FlowLayout.LEFT));
        visTypePanel.add(visTypeLabel);
        visTypePanel.add(visType);
        iteResultHeader.add(visTypePanel,BorderLayout.WEST);
        iteResultHeader.add(infoResultPanelButton, BorderLayout.EAST);
        outResultPane = new  ResultPane();
        outResultPanel.add("North", iteResultHeader);
        outResultPanel.add("Center",outResultPane);
        buildConstraints(c, 0, 2, 2, 1,50, 62);
        c.fill = GridBagConstraints.BOTH;
        gridbag.setConstraints(outResultPanel, c);
        gridPanel.add(outResultPanel);
        // Panel for tree
        infoTreePanelButton.addActionListener(this);
        Container outTreePanel = new JPanel();
        outTreePanel.setLayout(new BorderLayout());
        JPanel treeHeader = new JPanel();
        treeHeader.setLayout(new BorderLayout() );
        treeHeader.setBackground(new Color(253,255,227));
        treeHeader.add(new JLabel("Derivation tree: ", SwingConstants.LEFT), BorderLayout.WEST);
        treeHeader.add(infoTreePanelButton, BorderLayout.EAST);
        outTreePanel.add("North", treeHeader);
        outTreePane = new  TreePane();
        outTreePanel.add("Center",outTreePane);
        buildConstraints(c, 2, 2, 2, 1,50,62);
        c.fill = GridBagConstraints.BOTH;
        gridbag.setConstraints(outTreePanel, c);
        gridPanel.add(outTreePanel);
        contentPane.add(gridPanel, "Center");
        // Add content to content pane
        contentPane_up.add(contentPane,"Center");
    }

    public static void main(String[] args) throws Exception {
        // The constructor builds and wires every component, so showing the frame is all that is
        // left to do.
        SellaLia_2 o = new SellaLia_2();
        o.show();
    }
    // Callback for slider
    public void stateChanged( ChangeEvent e) {
        // Slider value v shows historyList entry v-1; for example, value 3 paints the third
        // recorded step. Button handlers and run() also set the value from code, and those changes
        // pass through here too, since only addHistory clears userSlide.
        if ((e.getSource() == codeHistory) && (userSlide==true)
            // so the drawing is not executed while recursion in
            // run() is active
            &&(codeHistory.getMaximum()!=1)) {// no painting before caclulation
            BddHistory histTemp = (BddHistory) historyList.get((codeHistory.getValue())-1);
            outIteFPane.paintGraph(histTemp.iteF, histTemp.iteFText, histTemp.highLight);
            outIteGPane.paintGraph(histTemp.iteG, histTemp.iteGText, histTemp.highLight);
            outIteHPane.paintGraph(histTemp.iteH, histTemp.iteHText, histTemp.highLight);
            outResultPane.paintGraph(histTemp.iteResult, histTemp.iteResultText);
            codeList.select(histTemp.lineNumber);
            recursionLabel.setText(String.valueOf(histTemp.recursionDepth));
        }
    }

    // Callback for buttons, combo box and text field
    public synchronized void actionPerformed(ActionEvent e) {
        // Every navigation branch first moves the slider and then paints the entry at slider value
        // minus one, so the slider value is the only record of the current position. Events from
        // the code list are ignored by the outer test. This method is synchronized on the frame,
        // as are sayComment and playAudioFile, so a click waits while narration holds the lock.
        Object source = e.getSource();
        if (source != codeList) {
            if (source ==codeDetails) {
                // A maximum of 1 is the state set by the reset at the start of an evaluation, so
                // it is treated here as having nothing to show.
                if(codeHistory.getMaximum()!=1) {
                    BddHistory histTemp = (BddHistory) historyList.get(
                        (codeHistory.getValue())-1);
                    showInfo = new InfoDialog(this, 100, 100,
                        histTemp.text, histTemp.lineNumber, 5);
                }
                else {
                    JOptionPane.showMessageDialog(null,
            "No Detail information exists.\nPlease run a computation before.");
                }

            }
            else if (source ==codeHistoryFirst) {
                // JSlider clamps 0 up to its minimum of 1, so this reads and paints historyList
                // entry 0.
                codeHistory.setValue(0);
                BddHistory histTemp = (BddHistory) historyList.get((codeHistory.getValue())-1);
                     outIteFPane.paintGraph(histTemp.iteF, histTemp.iteFText, histTemp.highLight);
                     outIteGPane.paintGraph(histTemp.iteG, histTemp.iteGText, histTemp.highLight);
                     outIteHPane.paintGraph(histTemp.iteH, histTemp.iteHText, histTemp.highLight);
                     outResultPane.paintGraph(histTemp.iteResult, histTemp.iteResultText);
                     codeList.select(histTemp.lineNumber);
                     recursionLabel.setText(String.valueOf(histTemp.recursionDepth));
                     // First and Last always disable step-over, whereas Prev and Next enable it
                     // only when the reached entry is on row 12 or 13.
                     codeHistoryStepOver.setEnabled(false);
            }
            else if (source ==codeHistoryLast) {
                // The maximum equals the list size because addHistory keeps them in step, so this
                // paints the last recorded entry.
                codeHistory.setValue(codeHistory.getMaximum());
                BddHistory histTemp = (BddHistory) historyList.get((codeHistory.getValue())-1);
                     outIteFPane.paintGraph(histTemp.iteF, histTemp.iteFText, histTemp.highLight);
                     outIteGPane.paintGraph(histTemp.iteG, histTemp.iteGText, histTemp.highLight);
                     outIteHPane.paintGraph(histTemp.iteH, histTemp.iteHText, histTemp.highLight);
                     outResultPane.paintGraph(histTemp.iteResult, histTemp.iteResultText);
                     codeList.select(histTemp.lineNumber);
                     recursionLabel.setText(String.valueOf(histTemp.recursionDepth));
                     codeHistoryStepOver.setEnabled(false);
            }
            else if (source == codeHistoryPrev) {
                // The guard stops at value 1, so the index value-1 never goes below 0.
                if (codeHistory.getValue()>1) {
                    codeHistory.setValue(codeHistory.getValue()-1);
                    BddHistory histTemp = (BddHistory) historyList.get((codeHistory.getValue())-1);
                     outIteFPane.paintGraph(histTemp.iteF, histTemp.iteFText, histTemp.highLight);
                     outIteGPane.paintGraph(histTemp.iteG, histTemp.iteGText, histTemp.highLight);
                     outIteHPane.paintGraph(histTemp.iteH, histTemp.iteHText, histTemp.highLight);
                     outResultPane.paintGraph(histTemp.iteResult, histTemp.iteResultText);
                     codeList.select(histTemp.lineNumber);
                     recursionLabel.setText(String.valueOf(histTemp.recursionDepth));
                     // Step-over is offered only on the recursive call rows, because it skips the
                     // deeper entries that such a call produces.
                     if ((histTemp.lineNumber==12) || (histTemp.lineNumber==13)) {
                        codeHistoryStepOver.setEnabled(true);
                     }
                     else {
                        codeHistoryStepOver.setEnabled(false);
                     }
                }
            }
            else if (source == codeHistoryNext) {
                // The guard stops at the maximum, which is the position of the last recorded
                // entry.
                if (codeHistory.getValue()<(codeHistory.getMaximum())) {
                     codeHistory.setValue(codeHistory.getValue()+1);
                     BddHistory histTemp = (BddHistory) historyList.get((codeHistory.getValue())-1);
                     outIteFPane.paintGraph(histTemp.iteF, histTemp.iteFText, histTemp.highLight);
                     outIteGPane.paintGraph(histTemp.iteG, histTemp.iteGText, histTemp.highLight);
                     outIteHPane.paintGraph(histTemp.iteH, histTemp.iteHText, histTemp.highLight);
                     outResultPane.paintGraph(histTemp.iteResult, histTemp.iteResultText);
                     codeList.select(histTemp.lineNumber);
                     recursionLabel.setText(String.valueOf(histTemp.recursionDepth));
                     if ((histTemp.lineNumber==12) || (histTemp.lineNumber==13)) {
                        codeHistoryStepOver.setEnabled(true);
                     }
                     else {
                        codeHistoryStepOver.setEnabled(false);
                     }
                }
            }
            else if (source == codeHistoryStepOver) {
                // Remembers the depth of the current step, moves at least one entry forward, and
                // keeps moving while entries are deeper. Example: from depth 2 with following
                // depths 3, 4, 3, 2, it stops on the fourth following entry, the first one back at
                // depth 2.
                int stopLevel = ((BddHistory) historyList.get((codeHistory.getValue())-1)).recursionDepth;
                codeHistory.setValue(codeHistory.getValue()+1);
                BddHistory histTemp = (BddHistory) historyList.get((codeHistory.getValue())-1);
                while (stopLevel < histTemp.recursionDepth) {
                    codeHistory.setValue(codeHistory.getValue()+1);
                    histTemp = (BddHistory) historyList.get((codeHistory.getValue())-1);
                }
                outIteFPane.paintGraph(histTemp.iteF, histTemp.iteFText, histTemp.highLight);
                outIteGPane.paintGraph(histTemp.iteG, histTemp.iteGText, histTemp.highLight);
                outIteHPane.paintGraph(histTemp.iteH, histTemp.iteHText, histTemp.highLight);
                outResultPane.paintGraph(histTemp.iteResult, histTemp.iteResultText);
                codeList.select(histTemp.lineNumber);
                recursionLabel.setText(String.valueOf(histTemp.recursionDepth));
                codeHistoryStepOver.setEnabled(false);
            }
            else if (source == visType) { // select other graph for display
                     outResultPane.repaint();
            }
            else if (source == codeHistorySpeak) { // audio comment
                 sayComment();
            }
            else if (source == evalFormulaButton) {
                // The button label doubles as its mode. "start computation" resets and evaluates,
                // and any other label, such as the one run() sets, makes the click stop the
                // runner.
                if (evalFormulaButton.getLabel()=="start computation") {
                    myBdd=new Bdd(arraySize.intValue()); //init Bdd for every evaluation
                    boolean problem = false;
                    syntaxTree =null;
                    syntaxTree = new formulaTree(); // For recursion graph
                    // A maximum of 1 with an empty list is the state addHistory expects. The first
                    // recorded entry leaves the maximum at 1, and every later entry raises it by
                    // one.
                    codeHistory.setMaximum(1);
                    historyList.clear();
                    outResultPane.clear();
                    outIteFPane.clear();
                    outIteGPane.clear();
                    outIteHPane.clear();
                    // Must come after myBdd is replaced, because it writes the ordering into that
                    // new instance.
                    setVariableOrder();
                    // The parser is given the field text with a trailing ';', the same form as the
                    // default value of formel.
                    formel=formulaInput.getText()+";";
                    StringReader scanFormula = new StringReader(formel);
                    Yylex scanner = new Yylex(scanFormula);
                    // The parser receives myBdd and syntaxTree, so it works on the instances that
                    // were just reset.
                    lr_parser parser = new parser(scanner, myBdd, syntaxTree);
                    try {
                        parser.parse();
                    }
                    catch (Exception  exception) {
                        exception.printStackTrace();
                        // After any exception, the navigation stays disabled and the panes stay
                        // cleared. The message points to the buffer size under Options, which is
                        // arraySize.
                        JOptionPane.showMessageDialog(null,"An error occured during computation.\nPlease check your formula!\nVery big OBDDs need a bigger buffer (see Options).");
                        problem = true;
                    }
                    if (!problem) {
                        // Manual mode enables navigation and shows the first entry. Auto mode
                        // hands the replay to the runner thread, starting one only if none is
                        // active.
                        if (!autoRun) {
                        codeHistoryNext.setEnabled(true);
                        codeHistoryPrev.setEnabled(true);
                        codeHistoryFirst.setEnabled(true);
                        codeHistoryLast.setEnabled(true);
                        codeHistoryStepOver.setEnabled(false);
                        // Left
                        codeHistory.setValue(0);
                        // Reading entry 0 directly requires the parse to have recorded at least
                        // one step.
                        BddHistory histTemp = (BddHistory) historyList.get(0);
                        outIteFPane.paintGraph(histTemp.iteF, histTemp.iteFText, histTemp.highLight);
                        outIteGPane.paintGraph(histTemp.iteG, histTemp.iteGText, histTemp.highLight);
                        outIteHPane.paintGraph(histTemp.iteH, histTemp.iteHText, histTemp.highLight);
                        outResultPane.paintGraph(histTemp.iteResult, histTemp.iteResultText);
                        codeList.select(histTemp.lineNumber);
                        recursionLabel.setText(String.valueOf(histTemp.recursionDepth));
                     }
                     else {
                        if (runner ==null) {
                            runner=new Thread(this);
                            runner.start();
                        }
                     }
                    }
                }
            else {
                // Stops the replay thread and resets the label, so the next click starts a fresh
                // evaluation. The recorded history stays in place, and the navigation buttons keep
                // the disabled state that run() left them in.
                runner.stop();
                runner = null;
                evalFormulaButton.setLabel("start computation");
            }

            }
            else if (source == infoFPanelButton) {
                // Each panel info button opens an InfoDialog with the static info text of the
                // matching pane class.
                showInfo = new InfoDialog(this, 100, 100,  IteFPane.info,-1,1);
            }
            else if (source == infoGPanelButton) {
                showInfo = new InfoDialog(this, 100, 100,  IteGPane.info,-1,2);
            }
            else if (source == infoHPanelButton) {
                showInfo = new InfoDialog(this, 100, 100,  IteHPane.info,-1,3);
            }
            else if (source == infoResultPanelButton) {
                showInfo = new InfoDialog(this, 100, 100,  ResultPane.info,-1,4);
            }
            else if (source == infoTreePanelButton) {
                showInfo = new InfoDialog(this, 100, 100,
                "The descision tree for the formula\n"+formel+" is computed.\n Nodes, which are in the current computation are marked blue.\n",-1,5);
            }
            else if (source ==codeHistoryInfo) {
                // Shows the static counters kept by Bdd together with the position, written as "v
                // of max".
                showInfo = new InfoDialog(this, 100, 100,
                      "Statistics for computation: " +"\n\n" +
                      "ite-Call savings through cache: " + Bdd.cacheCounter + "\n\n"+
                      "Number of ite-calls: " + Bdd.recursionCount + "\n\n" +
                      "actual Position: " + String.valueOf(codeHistory.getValue()) +" of "+
                      String.valueOf(codeHistory.getMaximum()),-2,0);
            }

        }

    }
    // used by the formula menu and toolbar actions
    void startEval() {
        // Runs the same reset, parse and display sequence as the start-button branch of
        // actionPerformed, for the New and Formula input actions. It differs only in storing
        // formel without the ';' and in printing errors to standard output.
        if (evalFormulaButton.getLabel()=="start computation") {
            myBdd=new Bdd(arraySize.intValue()); //init Bdd for every evaluation
            boolean problem = false;
            syntaxTree =null;
            syntaxTree = new formulaTree(); // For recursion graph
            codeHistory.setMaximum(1);
            historyList.clear();
            outResultPane.clear();
            outIteFPane.clear();
            outIteGPane.clear();
            outIteHPane.clear();
            setVariableOrder();
            formel=formulaInput.getText(); //no more space deletion
            StringReader scanFormula = new StringReader((formulaInput.getText()+";"));//
            Yylex scanner = new Yylex(scanFormula);
            lr_parser parser = new parser(scanner, myBdd, syntaxTree);
            try { parser.parse();
                  }
            catch  (Exception  exception)
                     {  System.out.println("Error in execution: " + exception);
                        JOptionPane.showMessageDialog(null,"An error occured during computation.\nPlease check your formula!\nVery big OBDDs need a bigger buffer (see Options).");
                        problem = true;
                     }
            if (!problem) {
                if (!autoRun) {
                    codeHistoryNext.setEnabled(true);
                    codeHistoryPrev.setEnabled(true);
                    codeHistoryFirst.setEnabled(true);
                    codeHistoryLast.setEnabled(true);
                    codeHistoryStepOver.setEnabled(false);
                    // Left
                    codeHistory.setValue(0);
                    BddHistory histTemp = (BddHistory) historyList.get(0);
                    outIteFPane.paintGraph(histTemp.iteF, histTemp.iteFText, histTemp.highLight);
                    outIteGPane.paintGraph(histTemp.iteG, histTemp.iteGText, histTemp.highLight);
                    outIteHPane.paintGraph(histTemp.iteH, histTemp.iteHText, histTemp.highLight);
                    outResultPane.paintGraph(histTemp.iteResult, histTemp.iteResultText);
                    codeList.select(histTemp.lineNumber);
                    recursionLabel.setText(String.valueOf(histTemp.recursionDepth));
                }
                else {
                    if (runner ==null) {
                        runner=new Thread(this);
                        runner.start();
                    }
                }
            }
        }
        else {
            runner.stop();
            runner = null;
            evalFormulaButton.setLabel("start computation");
        }


    }
    // History of the computation steps, shown with the slider
    static LinkedList historyList= new LinkedList();
    // Filled as run of the ite recursion
    static void addHistory(Node iteF,Node iteG,
                           Node iteH, Node iteResult,
                           String iteFText, String iteGText,
                           String iteHText,String iteResultText,
                           int recursionDepth,int lineNumber,
                           String text,int stepCount,
                           Node finalNode,
                           int markedNode,Color nodeColor,
                           int actionCode,
                           int highLight) {
    // Wraps all arguments into one BddHistory and appends it. The slider maximum is raised only
    // from the second entry on, because the reset has already set it to 1 for the first. Three
    // calls therefore give maximums 1, 2 and 3 and leave the slider on 3. userSlide is cleared
    // around the slider update so that stateChanged does not paint while steps are being recorded.
    BddHistory histTemp = new BddHistory(iteF,iteG,iteH, iteResult,
                                    iteFText,iteGText,iteHText, iteResultText,
                                    recursionDepth,lineNumber,
                                    text,stepCount,
                                    finalNode,
                                    markedNode,nodeColor,
                                    actionCode,
                                    highLight);

         historyList.addLast(histTemp);
        if(historyList.size()>1){
            userSlide =false;
            codeHistory.setMaximum(codeHistory.getMaximum()+1);
            codeHistory.setValue(codeHistory.getMaximum());
            userSlide =true;
        }
    }
    /**
     * Auto replay: shows entry 0, then advances one entry per pause, narrating each step if
     * audioComment is set. It starts over from the beginning while autoLoop is true. Navigation is
     * disabled for the whole run, and the label change turns the start button into a stop button
     * that ends this thread.
     */
    public void run() {
    evalFormulaButton.setLabel("stop computation!");
        do {
            codeHistoryNext.setEnabled(false);
            codeHistoryPrev.setEnabled(false);
            codeHistoryFirst.setEnabled(false);
            codeHistoryLast.setEnabled(false);
            // Clamped to the slider minimum of 1, so each outer pass starts from historyList entry
            // 0.
            codeHistory.setValue(0);
            BddHistory histTemp = (BddHistory) historyList.get(0);
            outIteFPane.paintGraph(histTemp.iteF, histTemp.iteFText, histTemp.highLight);
            outIteGPane.paintGraph(histTemp.iteG, histTemp.iteGText, histTemp.highLight);
            outIteHPane.paintGraph(histTemp.iteH, histTemp.iteHText, histTemp.highLight);
            outResultPane.paintGraph(histTemp.iteResult, histTemp.iteResultText);
            codeList.select(histTemp.lineNumber);
            recursionLabel.setText(String.valueOf(histTemp.recursionDepth));
            if (audioComment) sayComment();
            try {
                // autoTime is in seconds; an interrupt only shortens the pause.
                Thread.sleep(autoTime.intValue()*1000);
            }
            catch (InterruptedException exc) {
            }
            // Slider changes made here reach stateChanged, because userSlide stays true. The panes
            // are therefore also painted through that callback.
            // i is the slider position at the top of each pass; the last pass shows the last entry.
            for (int i =codeHistory.getValue();i<codeHistory.getMaximum(); i++) {
                codeHistory.setValue(codeHistory.getValue()+1);
                histTemp = (BddHistory) historyList.get((codeHistory.getValue())-1);
                outIteFPane.paintGraph(histTemp.iteF, histTemp.iteFText, histTemp.highLight);
                outIteGPane.paintGraph(histTemp.iteG, histTemp.iteGText, histTemp.highLight);
                outIteHPane.paintGraph(histTemp.iteH, histTemp.iteHText, histTemp.highLight);
                outResultPane.paintGraph(histTemp.iteResult, histTemp.iteResultText);
                codeList.select(histTemp.lineNumber);
                recursionLabel.setText(String.valueOf(histTemp.recursionDepth));
                if (audioComment) sayComment();
                try {
                    Thread.sleep(autoTime.intValue()*1000);
                }
                catch (InterruptedException exc) {
                }
                // After a recursive call row, the entries of that call are skipped in the same way
                // as with the step-over button: the slider stops on the first entry that is not
                // deeper than the call.
                if (((histTemp.lineNumber==12) || (histTemp.lineNumber==13)) && (autoStepOver)) {
                    int stopLevel = histTemp.recursionDepth;
                    codeHistory.setValue(codeHistory.getValue()+1);
                    histTemp = (BddHistory) historyList.get((codeHistory.getValue())-1);
                    while (stopLevel < histTemp.recursionDepth) {
                        codeHistory.setValue(codeHistory.getValue()+1);
                        histTemp = (BddHistory) historyList.get((codeHistory.getValue())-1);
                    }
                // Backing up one lets the next pass advance onto that entry itself, so it is
                // painted and paused on. Example: the call is at position 10 at depth 2, and the
                // first entry back at depth 2 is at 17. The slider goes to 16, i becomes 15, i++
                // gives 16, and the next pass shows 17.
                codeHistory.setValue(codeHistory.getValue()-1);
                // The loop counter is resynchronised with the slider position after a skip, so
                // that after the loop's i++ it equals the position again.
                i=codeHistory.getValue()-1;
                }
            }
       } while (autoLoop);
       // The runner reference is cleared only when autoLoop is false, because otherwise the
       // do-while never ends. The button then starts a new computation again.
       evalFormulaButton.setLabel("start computation");
       runner=null;
    }
    // Build the (x y w h) describtor for the constraint model
    void buildConstraints(GridBagConstraints gbc,
                          int gx, int gy,
                          int w, int h,
                          int wx, int wy) {
        // Sets only grid position, span and weights on the shared constraints object. fill and
        // anchor keep whatever the caller set last, so callers set them separately. Weights are
        // relative shares of spare space, not sizes.
        gbc.gridx      = gx;
        gbc.gridy      = gy;
        gbc.gridwidth  = w;
        gbc.gridheight = h;
        gbc.weightx    = wx;
        gbc.weighty    = wy;
    }
    // Reads the variable ordering from the input field into the Bdd
    boolean setVariableOrder() {
        // Splits the field on '<' and gives position k, counted from 1, the k-th number. Example:
        // "3<1<2" calls SetOrder(1,3), SetOrder(2,1) and SetOrder(3,2). Entries must be bare
        // integers: Integer.valueOf throws NumberFormatException for spaces, an empty field, or an
        // empty part such as "1<<2". The result is true whenever no exception is thrown.
        String scanOrdering  = orderingInput.getText();
        int scanIndex =0;
        int comparePosition =0;
        int nodeNumber = 0;
        int searchFromLeft =scanOrdering.indexOf("<",scanIndex);
        while ( searchFromLeft  != -1 ) {
            nodeNumber = Integer.valueOf(
                        scanOrdering.substring(scanIndex, searchFromLeft)).intValue();
            myBdd.SetOrder(++comparePosition, nodeNumber);
            scanIndex = searchFromLeft+1;
            searchFromLeft    = scanOrdering.indexOf("<",scanIndex);
        }
        // the last entry has no '<' behind it
        myBdd.SetOrder(++comparePosition, Integer.valueOf(scanOrdering.substring(scanIndex)).intValue());
        return true;
    }
    // ---------------------------------------------------------------------
    // Part for audio comments
    // ---------------------------------------------------------------------
    synchronized public void sayComment() {
        // Chooses clips from the actionCode of the entry at the current slider position. The
        // tested codes do not overlap, so at most one group plays, and unlisted codes play
        // nothing. Code 0 at position 1 plays an intro clip, the spoken formula and a second clip,
        // while code 0 elsewhere plays one clip. In codes 101-110, 201-210 and 301-310, the code
        // minus the hundreds selects the variable clip, so 203 plays "sound/itepos.wav",
        // "sound/x3.wav", then "sound/bzglfgh.wav".
        BddHistory histTemp = (BddHistory) historyList.get((codeHistory.getValue())-1);
        if ((histTemp.actionCode==00)&&(codeHistory.getValue()==1)){
            //1
            playAudioFile("sound/itestart.wav",5500);
            sayFormula(formulaInput.getText());
            playAudioFile("sound/ableitungsgraph.wav", 5800);
        }
        if ((histTemp.actionCode==00)&&(codeHistory.getValue()!=1))
            playAudioFile("sound/iteaufruf.wav", 5420);
        if (histTemp.actionCode==6)
            playAudioFile("sound/terminalnein.wav", 2520);
        if (histTemp.actionCode==1)
            playAudioFile("sound/terminalja.wav", 2600);
        if (histTemp.actionCode==2)
            playAudioFile("sound/terminal1.wav", 7700);
        if (histTemp.actionCode==3)
            playAudioFile("sound/terminal2.wav", 6991);
        if (histTemp.actionCode==4)
            playAudioFile("sound/terminal3.wav", 9900);
        if (histTemp.actionCode==5)
            playAudioFile("sound/terminal4.wav", 8050);
        if (histTemp.actionCode==15)
            playAudioFile("sound/return.wav", 4000);
        if (histTemp.actionCode==7)
            playAudioFile("sound/ct1.wav", 9300);
        if (histTemp.actionCode==8)
            playAudioFile("sound/ct2.wav", 6700);
        if ((histTemp.actionCode>100)&&(histTemp.actionCode<111)){
            playAudioFile("sound/x"+(histTemp.actionCode-100)+".wav",1400);
            playAudioFile("sound/firstxi.wav", 9200);
        }
        if ((histTemp.actionCode>200)&&(histTemp.actionCode<211)){
            playAudioFile("sound/itepos.wav", 6200);
            playAudioFile("sound/x"+(histTemp.actionCode-200)+".wav",1400);
            playAudioFile("sound/bzglfgh.wav", 4100);
        }
        if ((histTemp.actionCode>300)&&(histTemp.actionCode<311)){
            playAudioFile("sound/iteneg.wav", 6300);
            playAudioFile("sound/x"+(histTemp.actionCode-300)+".wav",1400);
            playAudioFile("sound/bzglfgh.wav", 4100);
        }
        if (histTemp.actionCode==17)
            playAudioFile("sound/unique1.wav", 6100);
        if (histTemp.actionCode==14)
            playAudioFile("sound/unique2.wav", 7000);
        if (histTemp.actionCode==18)
            playAudioFile("sound/ct3.wav", 8800);
    }
    /**
     * Walks the formula once and plays one clip per recognised token. For multi-character tokens
     * it moves i forward beyond the loop's own i++. Characters with no branch, such as spaces, are
     * passed over silently.
     */
    synchronized public void sayFormula(String formel) {
    for (int i=0;i<=formel.length()-1;i++) {
        String tempString = formel.substring(i,i+1);
        // A '(' followed by '+' is read as one token: i+=2 plus the loop increment consumes three
        // characters.
        if (tempString.equals("("))
            if (!formel.substring(i+1,i+2).equals("+")) {
                playAudioFile("sound/klammerauf.wav", 2100);
            }
            else {//xi oder
                playAudioFile("sound/xoder.wav", 1200);
                i=i+2;
            }
        else if (tempString.equals(")"))
            playAudioFile("sound/klammerzu.wav", 1750);
        else if (tempString.equals("+"))
            playAudioFile("sound/oder.wav", 1150);
        else if (tempString.equals("*"))
            playAudioFile("sound/und.wav", 1050);
        else if (tempString.equals("="))
            if (formel.substring(i+1,i+2).equals("=")) {
                i++;//already read it
                playAudioFile("sound/aequivalent.wav", 1999);
            }
            else {
                playAudioFile("sound/impliziert.wav", 1450);
                i++;//already read it
            }
        else if (tempString.equals("<")) {
            i++;//already read it
            playAudioFile("sound/rueckimpliziert.wav", 1900);
        }
        else if (tempString.equals("!"))
            if (formel.substring(i+1,i+2).equals("+")) {
                i+=2;
                playAudioFile("sound/nichtoder.wav", 1550);
            }
            else if (formel.substring(i+1,i+2).equals("*")) {
                i+=2;
                playAudioFile("sound/nichtund.wav", 1550);
            }
            else if (formel.substring(i+1,i+2).equals("<")) {
                i+=3;
                playAudioFile("sound/rueckimpliziertnicht.wav", 1999);
            }
            else if (formel.substring(i+1,i+2).equals("=")) {
                i+=3;
                playAudioFile("sound/impliziertnicht.wav", 1750);
            }
            else {
           playAudioFile("sound/nicht.wav", 1350);
           }
        else if (tempString.equals("x")) {
            if (formel.substring(i+2,i+3).equals("1")) {
                i+=3;
                playAudioFile("sound/x1.wav", 1500);
            }
            else if (formel.substring(i+2,i+3).equals("2")) {
                i+=3;
                playAudioFile("sound/x2.wav", 1500);
            }
            else if (formel.substring(i+2,i+3).equals("3")) {
                i+=3;
                playAudioFile("sound/x3.wav", 1500);
            }
            else if (formel.substring(i+2,i+3).equals("4")) {
                playAudioFile("sound/x4.wav", 1500);
                i+=3;
            }
            else if (formel.substring(i+2,i+3).equals("5")) {
                playAudioFile("sound/x5.wav", 1500);
                i+=3;
            }
            else if (formel.substring(i+2,i+3).equals("6")) {
                playAudioFile("sound/x6.wav", 1500);
                i+=3;
            }
            else if (formel.substring(i+2,i+3).equals("7")) {
                playAudioFile("sound/x7.wav", 1500);
                i+=3;
            }
            else if (formel.substring(i+2,i+3).equals("8")) {
                playAudioFile("sound/x8.wav", 1500);
                i+=3;
            }
            else if (formel.substring(i+2,i+3).equals("9")) {
                playAudioFile("sound/x9.wav", 1500);
                i+=3;
            }
        }
        else if (tempString.equals("1"))
                playAudioFile("sound/eins.wav", 950);
        else if (tempString.equals("0"))
                playAudioFile("sound/null.wav", 990);
    }
    }
    // Play a sound file and wait until it is finished
    synchronized public void playAudioFile(String soundFileName, int sleepTime) {
            // Starts the clip, which plays while this method continues, then sleeps the given
            // milliseconds plus 400 so clips do not overlap; a clip passed 1400 waits 1800 ms. The
            // lock on this frame is held throughout, so narration blocks actionPerformed and
            // further narration until it ends. Exceptions from the sleep are ignored.
            synchronized(this) {
            // The sound files are resolved against the main class SellaLia.SellaLia_2.
            Applet.newAudioClip(SellaLia_2.class.getResource(soundFileName)).play();
            try {
                Thread.sleep(sleepTime+400);
            }
            catch (Exception exc) {
            }
        }
    }
    // ----------------------------------------------------------------------
    // Menu actions
    // ----------------------------------------------------------------------
    static class OptionenAction extends AbstractAction {
        /**
         * Opens the settings dialog for this frame when "Settings" is chosen. The dialog object is
         * not kept after construction.
         */
        private final SellaLia_2 owner;

        public OptionenAction( SellaLia_2  owner) {
            super("Settings");
            this.owner = owner;
        }
        public void actionPerformed(ActionEvent e) {
            OptionsDialog formOption=new OptionsDialog(owner,100,100);
        }
    }

    /**
     * Shows the FormulaInput dialog. If startCalc is true once the dialog's construction returns,
     * it evaluates through startEval. startCalc is cleared either way, so it cannot trigger a
     * later evaluation.
     */
    static class FormelAction extends AbstractAction {
        private final SellaLia_2 owner;

        public FormelAction (SellaLia_2 owner) {
            super("Formula input");
            this.owner = owner;
        }
        public void actionPerformed(ActionEvent e) {
            FormulaInput formDialog = new FormulaInput(owner,100,100);
            if (startCalc) {
                owner.startEval();
            }
        startCalc=false;
        }
    }

    static class QuitAction extends AbstractAction {
        private final SellaLia_2 owner;

        public QuitAction(SellaLia_2 owner) {
            super("Quit");
            this.owner = owner;
        }
        public void actionPerformed(ActionEvent e) {
            int result = JOptionPane.showConfirmDialog(owner,
            "Are you sure to quit?");
            // No, Cancel and closing the dialog all keep the application running.
            if(result==JOptionPane.YES_OPTION) System.exit(0);
        }

    }

    /**
     * Writes only the formula field text, not the ordering, to the chosen file. FileWriter uses
     * the platform default encoding and replaces any existing content. Cancelling the chooser does
     * nothing, and a write error is reported in a dialog.
     */
    static class SaveAction extends AbstractAction {
        private final SellaLia_2 owner;

        public SaveAction(SellaLia_2 owner) {
            super("Save");
            this.owner = owner;
        }
        public void actionPerformed(ActionEvent e) {
            JFileChooser chooserF = new JFileChooser();
            chooserF.addChoosableFileFilter(new BddFileFilter());
            int returnVal = chooserF.showDialog(owner, "Save");
            if(returnVal == JFileChooser.APPROVE_OPTION) {
                try {
                    File saveFile = chooserF.getSelectedFile();
                    FileWriter outFormel = new FileWriter(saveFile);
                    outFormel.write(formulaInput.getText());
                    outFormel.close();
                }
                catch (IOException ioex) {
                    ioex.printStackTrace();
                    JOptionPane.showMessageDialog(owner, "The formula could not be saved.\n" + ioex.getMessage());
                }
            }
        }
    }

    /**
     * Reads the whole chosen file into formel and the formula field without starting an
     * evaluation, leaving the ordering field unchanged. A read error is only printed to the error
     * stream.
     */
    static class LoadAction extends AbstractAction {
        private final SellaLia_2 owner;

        public LoadAction(SellaLia_2 owner) {
            super("Load");
            this.owner = owner;
        }
        public void actionPerformed(ActionEvent e) {
            JFileChooser chooserF = new JFileChooser();
            chooserF.addChoosableFileFilter(new BddFileFilter());
            int result = chooserF.showDialog(owner, "Load");
            if(result == JFileChooser.APPROVE_OPTION) {
                try {
                    File f = chooserF.getSelectedFile();
                    InputStreamReader inFormel = new FileReader(f);
                    // The buffer is sized from the file length in bytes, and the loop keeps
                    // reading because read may return fewer characters than requested. In a
                    // multi-byte default encoding there can be fewer characters than bytes: 10
                    // bytes holding two 2-byte characters give 8, and offs drops the unused tail.
                    int len = (int)f.length();
                    char[] fileLoad = new char[len];
                    int offs=0;
                    while (offs < len) {
                       int count = inFormel.read(fileLoad, offs, len-offs);
                       if (count < 0) break; // end of file reached
                       offs += count;
                    }
                    inFormel.close();
                    formel = new String(fileLoad, 0, offs);
                    formulaInput.setText(formel);
                }
                catch (IOException ioex) {
                    ioex.printStackTrace();
                }
            }
        }
    }

    /**
     * Behaves like FormelAction under the "New" label: the dialog, then startEval when startCalc
     * is set, then startCalc cleared.
     */
    static class NewAction extends AbstractAction {
        private final SellaLia_2 owner;

        public NewAction(SellaLia_2 owner) {
            super("New");
            this.owner = owner;
        }
        public void actionPerformed(ActionEvent e) {
            FormulaInput formDialog = new FormulaInput(owner,100,100);
            if (startCalc) {
                owner.startEval();
            }
        startCalc=false;
        }

    }
    // ----------------------------------------------------------------------
    // Toolbar actions
    // ----------------------------------------------------------------------
    static class BSaveAction extends  AbstractAction {
        private final SellaLia_2 owner;

        /**
         * No name is passed to super, so the toolbar button shows only the icon. Saving works
         * exactly as in SaveAction.
         */
        public BSaveAction (SellaLia_2 owner) {
            this.owner = owner;
            putValue(SMALL_ICON,new ImageIcon(
                                getClass().getResource("save.gif")));
        }
        public void actionPerformed(ActionEvent e) {
            JFileChooser chooserF = new JFileChooser();
            chooserF.addChoosableFileFilter(new BddFileFilter());
            int returnVal = chooserF.showDialog(owner, "Save");
            if(returnVal == JFileChooser.APPROVE_OPTION) {
                try {
                    File saveFile = chooserF.getSelectedFile();
                    FileWriter outFormel = new FileWriter(saveFile);
                    outFormel.write(formulaInput.getText());
                    outFormel.close();
                }
                catch (IOException ioex) {
                    ioex.printStackTrace();
                    JOptionPane.showMessageDialog(owner, "The formula could not be saved.\n" + ioex.getMessage());
                }
            }
        }
    }

    /**
     * Toolbar counterpart of LoadAction, with the same reading loop and the same effect on formel
     * and the formula field.
     */
    static class BLoadAction extends  AbstractAction {
        private final SellaLia_2 owner;

        public BLoadAction (SellaLia_2 owner) {
            this.owner = owner;
            putValue(SMALL_ICON,new ImageIcon(
                                getClass().getResource("open.gif")));

        }
        public void actionPerformed(ActionEvent e) {
            JFileChooser chooserF = new JFileChooser();
            chooserF.addChoosableFileFilter(new BddFileFilter());
            int result = chooserF.showDialog(owner, "Load");
            if(result == JFileChooser.APPROVE_OPTION) {
                try {
                    File f = chooserF.getSelectedFile();
                    InputStreamReader inFormel = new FileReader(f);
                    int len = (int)f.length();
                    char[] fileLoad = new char[len];
                    int offs=0;
                    while (offs < len) {
                       int count = inFormel.read(fileLoad, offs, len-offs);
                       if (count < 0) break; // end of file reached
                       offs += count;
                    }
                    inFormel.close();
                    formel = new String(fileLoad, 0, offs);
                    formulaInput.setText(formel);
                }
                catch (IOException ioex) {
                    ioex.printStackTrace();
                }
            }
        }
    }

    /**
     * Toolbar counterpart of NewAction, icon only, with the same dialog and startCalc handling.
     */
    static class BNewAction extends AbstractAction {
        private final SellaLia_2 owner;

        public BNewAction(SellaLia_2 owner) {
            this.owner = owner;
            putValue(SMALL_ICON,new ImageIcon(
                                getClass().getResource("new.gif")));

        }
        public void actionPerformed(ActionEvent e) {
            FormulaInput formDialog = new FormulaInput(owner,100,100);
            if (startCalc) {
                owner.startEval();
            }
        startCalc=false;
        }
    }

}
