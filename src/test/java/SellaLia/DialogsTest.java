/*
 * GUI tests of the formula input, Load and Save, and settings dialogs, run on the one main window
 * that Gui shares across the test JVM. Each action that opens a modal dialog is started with
 * Gui.later or Gui.menu, so the test thread is not blocked. The test then finds the dialog with
 * Gui.await and works it through Gui.edt. The settings test changes static SellaLia_2 options, so
 * it puts back the values it began with before it ends.
 */
package SellaLia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JToolBar;
import javax.swing.plaf.basic.ComboPopup;

import org.junit.Test;

/** Formula input, Load and Save, settings. */
public class DialogsTest {

	@Test(timeout = 30000)
	public void formulaInputFillsAnExampleAndCalculatesOrCancels() throws Exception {
		// Computing a formula first opens the window and gives it a result that the dialog then
		// replaces.
		Gui.compute("x[1]*x[2]");
		Gui.menu("Formula input");
		FormulaInput input = Gui.await(FormulaInput.class);
		// Example 3 fills the six-variable formula with an ordering in plain order. Example 2,
		// picked next, gives the same formula with the interleaved ordering that Calculate copies
		// into the main window.
		assertEquals("x[1]*x[4]+x[2]*x[5]+x[3]*x[6]", choose(input, 3));
		assertTrue(input.orderingInput.getText().startsWith("1<2<3<4<5<6<7"));
		choose(input, 2);
		Gui.edt(Gui.button(input, "Calculate!")::doClick);
		Gui.settle();
		assertEquals("x[1]*x[4]+x[2]*x[5]+x[3]*x[6]", SellaLia_2.formulaInput.getText());
		assertTrue(SellaLia_2.orderingInput.getText().startsWith("1<4<2<5<3<6<7"));
		// Arguments map to x1 to x6 in order, so x1 and x4 set make the first product, and with it
		// the whole formula, true.
		assertTrue(Gui.eval(Gui.result(), false, true, false, false, true, false));

		// The step count is taken before the dialog is cancelled; Cancel must leave it, the
		// formula and the ordering as Calculate set them.
		int steps = SellaLia_2.historyList.size();
		// The first toolbar button opens the same FormulaInput dialog as the menu item.
		AbstractButton newButton = (AbstractButton) Gui.find(Gui.window(), JToolBar.class, t -> true).getComponent(0);
		Gui.later(newButton::doClick);
		FormulaInput cancelled = Gui.await(FormulaInput.class);
		assertEquals("x[1]=>x[2]=>(x[3]*x[4])", choose(cancelled, 1));
		Gui.edt(Gui.button(cancelled, "Cancel")::doClick);
		Gui.settle();
		assertEquals("x[1]*x[4]+x[2]*x[5]+x[3]*x[6]", SellaLia_2.formulaInput.getText());
		assertTrue(SellaLia_2.orderingInput.getText().startsWith("1<4<2<5"));
		assertEquals(steps, SellaLia_2.historyList.size());
	}

	/** Opens the formula list and clicks example index as the mouse does; returns the formula field's text. */
	private static String choose(FormulaInput input, int index) throws Exception {
		JComboBox<?> box = Gui.find(input, JComboBox.class, c -> true);
		Gui.edt(() -> box.setPopupVisible(true));
		// The combo's first accessible child is its popup, and the popup's JList holds the
		// examples.
		JList<?> list = ((ComboPopup) box.getUI().getAccessibleChild(box, 0)).getList();
		Gui.edt(() -> {
			Rectangle cell = list.getCellBounds(index, index);
			// A press and a release 5 pixels in from the cell's left edge, at half its height, act
			// as a mouse click on that item.
			for (int id : new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED})
				list.dispatchEvent(new MouseEvent(list, id, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK,
						cell.x + 5, cell.y + cell.height / 2, 1, false, MouseEvent.BUTTON1));
		});
		// The editor is read only after the events that the selection queued have run.
		Gui.settle();
		return (String) box.getEditor().getItem();
	}

	@Test(timeout = 30000)
	public void saveWritesTheFormulaAndLoadReadsItBack() throws Exception {
		// The .bdd suffix matches BddFileFilter; the file is removed when the JVM exits.
		File file = File.createTempFile("formula", ".bdd");
		file.deleteOnExit();
		Gui.compute("x[1](+)x[2]");
		Gui.menu("Save");
		JFileChooser save = chooser();
		assertTrue(Arrays.stream(save.getChoosableFileFilters()).anyMatch(f -> f instanceof BddFileFilter));
		// Selecting and approving on the event thread closes the chooser as its Save button would;
		// settle then waits for the write to finish.
		Gui.edt(() -> { save.setSelectedFile(file); save.approveSelection(); });
		Gui.settle();
		// The file holds exactly the formula text and nothing else.
		assertEquals("x[1](+)x[2]", new String(Files.readAllBytes(file.toPath())));

		// The field is changed first so that Load visibly restores the saved formula.
		Gui.edt(() -> SellaLia_2.formulaInput.setText("x[3]"));
		Gui.menu("Load");
		JFileChooser load = chooser();
		Gui.edt(() -> { load.setSelectedFile(file); load.approveSelection(); });
		Gui.settle();
		assertEquals("x[1](+)x[2]", SellaLia_2.formulaInput.getText());
	}

	/**
	 * Waits for a showing window that contains a JFileChooser and returns that chooser.
	 */
	private static JFileChooser chooser() throws Exception {
		return Gui.find(Gui.await(w -> Gui.find(w, JFileChooser.class, c -> true) != null),
				JFileChooser.class, c -> true);
	}

	@Test(timeout = 30000)
	public void settingsTakeValuesInRangeAndRefuseOthers() throws Exception {
		Gui.window();
		// These known values are set once the window exists; every refused entry must leave them
		// as they are.
		SellaLia_2.arraySize = 100;
		SellaLia_2.autoTime = 5;
		Gui.menu("Settings");
		OptionsDialog options = Gui.await(OptionsDialog.class);
		// Each row gives a buffer size, a number of seconds and a word the refusal must contain.
		// Sizes 99, 1001 and an empty field are refused, as are the times 0, 60 and 5s. Sizes 100
		// and 1000 pass.
		String[][] refusals = {{"99", "1", "Arraygr"}, {"1001", "59", "Arraygr"}, {"100", "0", "Sekunden"},
				{"1000", "60", "Sekunden"}, {"", "1", "Arraygr"}, {"100", "5s", "Sekunden"}};
		for (String[] wrong : refusals) {
			Gui.edt(() -> { options.arraySize.setText(wrong[0]); options.inputTime.setText(wrong[1]); });
			// OK is pressed later because the refusal opens a modal message; once it is answered,
			// the settings dialog is still open.
			Gui.later(options.okButton::doClick);
			JOptionPane refused = Gui.awaitMessage();
			assertTrue(Gui.messageOf(refused).contains(wrong[2]));
			Gui.answer(refused, JOptionPane.OK_OPTION);
			assertTrue(options.isShowing());
			assertEquals(100, SellaLia_2.arraySize.intValue());
			assertEquals(5, SellaLia_2.autoTime.intValue());
		}
		// The boundary values 1000 and 59 are accepted. Selecting radioStepIn clears autoStepOver,
		// and the boxes set autoRun, autoLoop and audioComment along with them.
		Gui.edt(() -> {
			options.arraySize.setText("1000");
			options.inputTime.setText("59");
			options.radioAuto.setSelected(true);
			options.radioStepIn.setSelected(true);
			options.checkLoop.setSelected(false);
			options.checkAudio.setSelected(true);
			options.okButton.doClick();
		});
		assertFalse(options.isShowing());
		assertEquals(1000, SellaLia_2.arraySize.intValue());
		assertEquals(59, SellaLia_2.autoTime.intValue());
		assertTrue(SellaLia_2.autoRun && SellaLia_2.audioComment);
		assertFalse(SellaLia_2.autoStepOver || SellaLia_2.autoLoop);

		Gui.menu("Settings");
		// The finished dialog is excluded so that the new one is found; its Cancel drops the
		// edited size.
		OptionsDialog cancelled = (OptionsDialog) Gui.await(d -> d instanceof OptionsDialog && d != options);
		Gui.edt(() -> { cancelled.arraySize.setText("500"); cancelled.cancelButton.doClick(); });
		assertEquals(1000, SellaLia_2.arraySize.intValue());

		// The static settings are restored because later tests share this window.
		SellaLia_2.arraySize = 100;
		SellaLia_2.autoTime = 5;
		SellaLia_2.autoRun = SellaLia_2.audioComment = false;
		SellaLia_2.autoStepOver = SellaLia_2.autoLoop = true;
	}
}
