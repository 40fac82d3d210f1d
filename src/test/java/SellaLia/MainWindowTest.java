/*
 * GUI tests of the main window, using the shared instance from Gui. Gui.compute types a formula
 * and an ordering and presses start computation. The tests then read the static history list, the
 * slider and its buttons, the four ite panes, the result views and the derivation tree. Results
 * are checked with Gui.eval, whose arguments give x1, x2 and so on in order. Dialogs opened by
 * buttons are reached through open and closed through close, and panes are painted into images
 * whose non-white pixels are counted.
 */
package SellaLia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.JToolBar;

import org.junit.Test;

/** The main window, the computation, the history and the panes. */
public class MainWindowTest {

	@Test(timeout = 30000)
	public void startOpensTheMainWindow() throws Exception {
		SellaLia_2 w = Gui.window();
		assertTrue(w.isShowing());
		for (String menu : new String[] {"File", "BDD", "Options"})
			assertNotNull(menu, Gui.button(w.getJMenuBar(), menu));
		// The toolbar holds three buttons.
		assertEquals(3, Gui.find(w, JToolBar.class, t -> true).getComponentCount());
		assertNotNull(Gui.button(w, "start computation"));
		// The code list has the 19 ite lines that BddHistory.lineNumber indexes, 0 to 18.
		assertEquals(19, SellaLia_2.codeList.getItemCount());
		assertTrue(SellaLia_2.outTreePane.isShowing() && SellaLia_2.outResultPane.isShowing());
		assertTrue(SellaLia_2.outIteFPane.isShowing() && SellaLia_2.outIteHPane.isShowing());
		// Index 1 shows the graph returned by the ite call; index 0 animates the recursion graph.
		assertEquals("ite Return graph", SellaLia_2.visType.getItemAt(1));
	}

	@Test(timeout = 30000)
	public void computeRecordsTheHistoryAndShowsTheFirstStep() throws Exception {
		Gui.compute("x[1]=>x[2]=>(x[3]*x[4])", "1<2<3<4");
		assertTrue(SellaLia_2.historyList.size() > 1);
		assertEquals(SellaLia_2.historyList.size(), SellaLia_2.codeHistory.getMaximum());
		assertTrue(SellaLia_2.codeHistoryNext.isEnabled() && SellaLia_2.codeHistoryLast.isEnabled());
		BddHistory first = (BddHistory) SellaLia_2.historyList.getFirst();
		assertSame(first, Gui.current());
		assertSame(first.iteF, IteFPane.FParam);
		assertEquals(0, SellaLia_2.codeList.getSelectedIndex());
		assertEquals("1", SellaLia_2.recursionLabel.getText());
		// x1 => (x2 => x3*x4) is false only for x1, x2 and not x3*x4
		assertFalse(Gui.eval(Gui.result(), true, true, true, false));
		assertTrue(Gui.eval(Gui.result(), true, false, false, false));

		// x1 + !x1 is the constant 1, not a node for x1 with two equal children
		Gui.compute("x[1]+!x[1]", "1");
		assertEquals("1", Gui.result().toString());
		// a character that no rule matches is dropped, also one past ASCII
		Gui.compute("x[1]*x[2]\u00e9", "1<2");
		assertEquals("(x[1],(x[2],1,0),0)", Gui.result().toString());

		// A formula ending in an operator fails; the message is answered so that later tests are
		// not blocked.
		JOptionPane error = Gui.computeFailing("x[1]+");
		assertTrue(Gui.messageOf(error).startsWith("An error occured during computation"));
		Gui.answer(error, JOptionPane.OK_OPTION);
	}

	@Test(timeout = 30000)
	public void historyButtonsSliderAndStepOverShowTheRecordedStep() throws Exception {
		Gui.compute("x[1]*x[2]+x[3]");
		// The maximum equals the number of history entries.
		int last = SellaLia_2.codeHistory.getMaximum();
		Gui.edt(() -> SellaLia_2.codeHistoryNext.doClick());
		assertShown(2);
		Gui.edt(() -> SellaLia_2.codeHistoryLast.doClick());
		assertShown(last);
		Gui.edt(() -> SellaLia_2.codeHistoryPrev.doClick());
		assertShown(last - 1);
		Gui.edt(() -> SellaLia_2.codeHistoryFirst.doClick());
		assertShown(1);
		// Setting the slider directly shows that step just as the buttons do.
		Gui.edt(() -> SellaLia_2.codeHistory.setValue(4));
		assertShown(4);

		// step over is offered on a recursive call and skips the deeper entries
		Gui.edt(() -> {
			do SellaLia_2.codeHistoryNext.doClick();
			while (Gui.current().lineNumber != 12 || Gui.current().iteResult != null);
		});
		assertTrue(SellaLia_2.codeHistoryStepOver.isEnabled());
		int depth = Gui.current().recursionDepth;
		int from = SellaLia_2.codeHistory.getValue();
		Gui.edt(() -> SellaLia_2.codeHistoryStepOver.doClick());
		int to = SellaLia_2.codeHistory.getValue();
		assertTrue(to > from + 1);
		for (int p = from + 1; p < to; p++)
			assertTrue(((BddHistory) SellaLia_2.historyList.get(p - 1)).recursionDepth > depth);
		assertEquals(depth, Gui.current().recursionDepth);
		assertEquals(12, Gui.current().lineNumber);
		assertShown(to);
		assertFalse(SellaLia_2.codeHistoryStepOver.isEnabled());
	}

	/**
	 * Slider positions are 1-based, so position p shows history entry p-1. That entry's
	 * parameters, result, highlight, code line and depth must be the ones shown.
	 */
	private static void assertShown(int position) {
		assertEquals(position, SellaLia_2.codeHistory.getValue());
		BddHistory h = (BddHistory) SellaLia_2.historyList.get(position - 1);
		assertSame(h.iteF, IteFPane.FParam);
		assertSame(h.iteG, IteGPane.GParam);
		assertSame(h.iteH, IteHPane.HParam);
		assertSame(h.iteResult, ResultPane.Result);
		assertEquals(h.highLight, IteHPane.highLight);
		assertEquals(h.lineNumber, SellaLia_2.codeList.getSelectedIndex());
		assertEquals(String.valueOf(h.recursionDepth), SellaLia_2.recursionLabel.getText());
	}

	@Test(timeout = 30000)
	public void detailsShowTheCurrentStepOrSayThatNoneExists() throws Exception {
		// After a failed computation, Details says that no step exists.
		Gui.answer(Gui.computeFailing("x[1]*"), JOptionPane.OK_OPTION);
		Gui.later(() -> SellaLia_2.codeDetails.doClick());
		JOptionPane none = Gui.awaitMessage();
		assertTrue(Gui.messageOf(none).startsWith("No Detail information exists"));
		Gui.answer(none, JOptionPane.OK_OPTION);

		Gui.compute("x[1]*x[2]");
		Gui.edt(() -> SellaLia_2.codeHistoryNext.doClick());
		// Details shows the step's detail text and names its code line.
		InfoDialog details = open(SellaLia_2.codeDetails);
		assertEquals(Gui.current().text, Gui.find(details, JTextArea.class, t -> true).getText());
		assertNotNull(Gui.find(details, JLabel.class,
				l -> l.getText().equals("Information about source line " + Gui.current().lineNumber)));
		close(details);
	}

	@Test(timeout = 30000)
	public void statisticsShowCacheSavingsCallsAndPosition() throws Exception {
		// The repeated factor makes some ite calls hit the cache, so the savings count is above 0.
		Gui.compute("(x[1]+x[2])*(x[1]+x[2])");
		Gui.edt(() -> SellaLia_2.codeHistoryLast.doClick());
		InfoDialog statistics = open(SellaLia_2.codeHistoryInfo);
		String text = Gui.find(statistics, JTextArea.class, t -> true).getText();
		assertTrue(Bdd.cacheCounter > 0);
		assertTrue(text, text.contains("ite-Call savings through cache: " + Bdd.cacheCounter + "\n"));
		assertTrue(text, text.contains("Number of ite-calls: " + Bdd.recursionCount + "\n"));
		int max = SellaLia_2.codeHistory.getMaximum();
		// At the last step the position reads, for example, 20 of 20 when there are 20 entries.
		assertTrue(text, text.contains("actual Position: " + max + " of " + max));
		close(statistics);
	}

	@Test(timeout = 30000)
	public void resultPaneAnimatesTheRecursionGraphOrShowsTheReturnedGraph() throws Exception {
		Gui.compute("x[1]*x[2]+x[3]");
		// In view 0, more of the recursion graph is drawn at the last step than at step 2.
		Gui.edt(() -> SellaLia_2.visType.setSelectedIndex(0));
		Gui.edt(() -> SellaLia_2.codeHistoryNext.doClick());
		int early = Gui.pixels(SellaLia_2.outResultPane, null);
		Gui.edt(() -> SellaLia_2.codeHistoryLast.doClick());
		assertTrue(Gui.pixels(SellaLia_2.outResultPane, null) > early);

		// In view 1, the result pane holds the step's returned graph.
		Gui.edt(() -> SellaLia_2.visType.setSelectedIndex(1));
		Gui.edt(() -> SellaLia_2.codeHistoryPrev.doClick());
		assertSame(Gui.current().iteResult, ResultPane.Result);
		assertTrue(Gui.pixels(SellaLia_2.outResultPane, null) > 0);
		Gui.edt(() -> SellaLia_2.visType.setSelectedIndex(0));

		// an edge led round one node is checked again on its next piece, and led round the next node
		Gui.edt(() -> {
			// The vertical edge at x=100, from y 40 to 240, passes the node at (100,100) and then
			// meets (120,170). The assertion expects the point 40 to the right of that second
			// node, (160,170).
			Node.collisionTable.clear();
			Node.collisionTable.add(new Point(100, 100));
			Node.collisionTable.add(new Point(120, 170));
			Graphics2D g = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB).createGraphics();
			Node edge = new Node(1);
			edge.setStroke(g, false);
			edge.drawLine(g, new Point(100, 40), new Point(100, 240), 40);
		});
		assertTrue(Node.collisionTable.contains(new Point(160, 170)));
	}

	@Test(timeout = 30000)
	public void recursionGraphDrawsAfterATopLevelTerminalCase() throws Exception {
		// Adding 0 gives the top-level ite a terminal case; the graph must still draw, and the
		// result is x1*x2.
		Gui.compute("x[1]*x[2]+0", "1<2");
		Gui.edt(() -> SellaLia_2.codeHistoryLast.doClick());
		assertTrue(Gui.pixels(SellaLia_2.outResultPane, null) > 0);
		assertTrue(Gui.eval(Gui.result(), true, true) && !Gui.eval(Gui.result(), true, false));
	}

	@Test(timeout = 30000)
	public void aComputationThatFailsInsideIteLeavesNoDepthBehind() throws Exception {
		// The ordering lacks x5 and x6, so the first run fails. The second run sets 1<2<...<10 and
		// must start again at depth 1 with a result.
		Gui.edt(() -> SellaLia_2.orderingInput.setText("2<1<3"));
		Gui.answer(Gui.computeFailing("x[5]==x[6](+)1"), JOptionPane.OK_OPTION);
		Gui.compute("x[5]==x[6](+)1");
		assertEquals("1", SellaLia_2.recursionLabel.getText());
		assertNotNull(Gui.result());
	}

	@Test(timeout = 30000)
	public void derivationTreeMarksTheOperationShown() throws Exception {
		Gui.compute("x[1]=>x[2]=>(x[3]*x[4])", "1<2<3<4");
		formulaNode root = SellaLia_2.syntaxTree.getRootNode();
		assertEquals("x1 =>x2 =>x3 *x4", root.toString());
		// each operation carries the index of its outermost ite call's first entry
		List<formulaNode> operations = new ArrayList<>();
		// Following low children from the root visits the three operations, outermost first. The
		// innermost, x3*x4, is computed first, so its step number is 0.
		for (formulaNode n = root; n.high != null; n = n.low) operations.add(n);
		assertEquals(3, operations.size());
		for (formulaNode n : operations) {
			BddHistory start = (BddHistory) SellaLia_2.historyList.get(n.stepNumber);
			assertEquals(1, start.recursionDepth);
			assertEquals(0, start.lineNumber);
		}
		assertEquals(0, operations.get(2).stepNumber);
		// Colour of the marked operation in the tree, checked at the last step and at the root's
		// step.
		Color marked = new Color(0, 251, 255);
		Gui.edt(() -> SellaLia_2.codeHistoryLast.doClick());
		assertTrue(Gui.pixels(SellaLia_2.outTreePane, marked) > 0);
		Gui.edt(() -> SellaLia_2.codeHistory.setValue(root.stepNumber));
		assertTrue(Gui.pixels(SellaLia_2.outTreePane, marked) > 0);
	}

	@Test(timeout = 60000)
	public void paneInfoOpensTheTextAndItsMagnification() throws Exception {
		Gui.compute("x[1]*x[2]+x[3]");
		Gui.edt(() -> SellaLia_2.codeHistory.setValue(12));
		JButton[] infos = {SellaLia_2.infoFPanelButton, SellaLia_2.infoGPanelButton,
				SellaLia_2.infoHPanelButton, SellaLia_2.infoResultPanelButton, SellaLia_2.infoTreePanelButton};
		String[] texts = {IteFPane.info, IteGPane.info, IteHPane.info, ResultPane.info, null};
		// Sources 1 to 5 are the F, G, H, result and tree panes, matching
		// DisplayGraphWindow.source.
		for (int source = 1; source <= 5; source++) {
			InfoDialog info = open(infos[source - 1]);
			String text = Gui.find(info, JTextArea.class, t -> true).getText();
			// The tree's info text contains the formula rather than a fixed text.
			if (source < 5) assertEquals(texts[source - 1], text);
			else assertTrue(text.contains(SellaLia_2.formel));
			AbstractButton magnify = Gui.button(info, "Graph magnification");
			Gui.later(magnify::doClick);
			DisplayGraphWindow big = Gui.await(DisplayGraphWindow.class);
			assertEquals(source, big.source);
			// Opening the magnification closes the info dialog, and disposing it leaves the main
			// window open.
			assertFalse(info.isShowing());
			assertTrue(Gui.pixels(Gui.find(big, ScopePane.class, p -> true), null) > 0);
			Gui.edt(big::dispose);
		}
		assertTrue(Gui.window().isShowing());
	}

	static InfoDialog open(JButton button) throws Exception {
		// Clicked later because the InfoDialog is modal.
		Gui.later(button::doClick);
		return Gui.await(InfoDialog.class);
	}

	static void close(InfoDialog dialog) throws Exception {
		AbstractButton ok = Gui.button(dialog, "Ok");
		// The click runs on the event thread, so the dialog is already hidden when the next line
		// checks it.
		Gui.edt(ok::doClick);
		assertFalse(dialog.isShowing());
	}
}
