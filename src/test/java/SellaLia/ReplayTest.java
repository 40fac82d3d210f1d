package SellaLia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Automatic execution and audio commentary. */
public class ReplayTest {

	@Test(timeout = 60000)
	public void automaticExecutionReplaysTheHistoryUntilStopped() throws Exception {
		SellaLia_2 window = Gui.window();
		Gui.edt(() -> SellaLia_2.formulaInput.setText("x[1]*x[2]+x[3]"));
		SellaLia_2.autoRun = true;
		SellaLia_2.autoTime = 1;
		SellaLia_2.autoLoop = false;
		SellaLia_2.audioComment = false;
		try {
			Gui.edt(SellaLia_2.evalFormulaButton::doClick);
			// the replay starts at step 1 and moves on after the pause
			while (SellaLia_2.codeHistory.getValue() != 1) Thread.sleep(20);
			while (SellaLia_2.codeHistory.getValue() < 2) Thread.sleep(20);
			assertEquals("stop computation!", SellaLia_2.evalFormulaButton.getLabel());
			assertFalse(SellaLia_2.codeHistoryNext.isEnabled());
			Gui.edt(SellaLia_2.evalFormulaButton::doClick);
			assertEquals("start computation", SellaLia_2.evalFormulaButton.getLabel());
			assertNull(window.runner);
			int stopped = SellaLia_2.codeHistory.getValue();
			Thread.sleep(1500);
			assertEquals(stopped, SellaLia_2.codeHistory.getValue());

			// a replay that does not loop ends at the last step, and the button starts anew
			Gui.edt(() -> SellaLia_2.formulaInput.setText("!x[1]"));
			Gui.edt(SellaLia_2.evalFormulaButton::doClick);
			while (window.runner != null) Thread.sleep(20);
			assertEquals(SellaLia_2.codeHistory.getMaximum(), SellaLia_2.codeHistory.getValue());
			assertEquals("start computation", SellaLia_2.evalFormulaButton.getLabel());
			Gui.edt(SellaLia_2.evalFormulaButton::doClick);
			while (!"stop computation!".equals(SellaLia_2.evalFormulaButton.getLabel())) Thread.sleep(20);
			Gui.edt(SellaLia_2.evalFormulaButton::doClick);
		} finally {
			SellaLia_2.autoRun = false;
			SellaLia_2.autoTime = 5;
			SellaLia_2.autoLoop = true;
		}
	}

	@Test(timeout = 60000)
	public void speakerPlaysTheStepsClipAndAtStepOneReadsTheFormula() throws Exception {
		Gui.compute("!x[1]");
		long start = System.currentTimeMillis();
		Gui.edt(SellaLia_2.codeHistorySpeak::doClick);
		// itestart, then nicht and x1 for the formula, then ableitungsgraph, each for its length
		// and 400 ms
		assertTrue(System.currentTimeMillis() - start >= 5900 + 1750 + 1900 + 6200);
	}
}
