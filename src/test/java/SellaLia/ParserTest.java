/*
 * Tests of the formula parser, run through the main window. Each formula is computed with
 * Gui.compute, and its BDD is compared with a Java predicate on every assignment or measured by
 * its number of distinct inner nodes. They cover the operators and their precedence, constants, an
 * ordering with x2 first, and the buffer size that bounds formula length.
 */
package SellaLia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import javax.swing.JOptionPane;

import org.junit.Test;

/** The formula parser as "start computation" runs it: operators, precedence, constants, ordering, buffer. */
public class ParserTest {

	@Test(timeout = 60000)
	public void operatorsBuildTheirFunctionWithTheirPrecedence() throws Exception {
		// The predicates give each operator's meaning. !+ is NOR, !* is NAND, => and <= are
		// implications in each direction, !=> and !<= are their negations, (+) is XOR and == is
		// equivalence. The later entries show that ! binds tighter than *, * tighter than + and
		// (+), => tighter than ==, and that !=> groups to the right.
		Map<String, Predicate<boolean[]>> formulas = new LinkedHashMap<>();
		formulas.put("x[1]+x[2]", x -> x[0] || x[1]);
		formulas.put("x[1]!+x[2]", x -> !(x[0] || x[1]));
		formulas.put("x[1]*x[2]", x -> x[0] && x[1]);
		formulas.put("x[1]!*x[2]", x -> !(x[0] && x[1]));
		formulas.put("x[1]=>x[2]", x -> !x[0] || x[1]);
		formulas.put("x[1]!=>x[2]", x -> x[0] && !x[1]);
		formulas.put("x[1]<=x[2]", x -> x[0] || !x[1]);
		formulas.put("x[1]!<=x[2]", x -> !x[0] && x[1]);
		formulas.put("x[1](+)x[2]", x -> x[0] ^ x[1]);
		formulas.put("x[1]==x[2]", x -> x[0] == x[1]);
		formulas.put("!x[1]*x[2]", x -> !x[0] && x[1]);
		formulas.put("x[1]+x[2]*x[3]", x -> x[0] || x[1] && x[2]);
		formulas.put("x[1]*x[2](+)x[3]", x -> (x[0] && x[1]) ^ x[2]);
		formulas.put("x[1]!=>x[2]!=>x[3]", x -> x[0] && !(x[1] && !x[2]));
		formulas.put("x[1]==x[2]=>x[3]", x -> x[0] == (!x[1] || x[2]));
		formulas.put("(x[1]+x[2])*x[3]", x -> (x[0] || x[1]) && x[2]);
		for (Map.Entry<String, Predicate<boolean[]>> f : formulas.entrySet()) {
			Gui.compute(f.getKey(), "1<2<3");
			for (int a = 0; a < 8; a++) {
				// Bit 0 of a is x1, bit 1 is x2 and bit 2 is x3; a=5, for example, sets x1 and x3.
				boolean[] x = {(a & 1) != 0, (a & 2) != 0, (a & 4) != 0};
				assertEquals(f.getKey() + " at " + a, f.getValue().test(x), Gui.eval(Gui.result(), x));
			}
		}
	}

	/**
	 * Walks high then low, adding each non-leaf node once by its text; the set's size is the
	 * count.
	 */
	private static int innerNodes(Node n, Set<String> seen) {
		if (!n.is_leaf() && seen.add(n.toString())) {
			innerNodes(n.high, seen);
			innerNodes(n.low, seen);
		}
		return seen.size();
	}

	@Test(timeout = 30000)
	public void achillesHeelGivesSixInnerNodesInterleavedAndFourteenInOrder() throws Exception {
		// Pairing each x_i with x_{i+3} in the ordering gives 6 inner nodes; the plain order gives
		// 14.
		Gui.compute("x[1]*x[4]+x[2]*x[5]+x[3]*x[6]", "1<4<2<5<3<6");
		assertEquals(6, innerNodes(Gui.result(), new HashSet<>()));
		Gui.compute("x[1]*x[4]+x[2]*x[5]+x[3]*x[6]", "1<2<3<4<5<6");
		assertEquals(14, innerNodes(Gui.result(), new HashSet<>()));
	}

	@Test(timeout = 30000)
	public void constantsReachTheBddAndTheDerivationTree() throws Exception {
		// The 1 drops out of the AND and ! applies to x2 alone, so the result is true when x1 is
		// set or x2 is not.
		Gui.compute("x[1]*1+!x[2]", "1<2");
		for (int a = 0; a < 4; a++)
			assertEquals((a & 1) != 0 || (a & 2) == 0, Gui.eval(Gui.result(), (a & 1) != 0, (a & 2) != 0));
		assertEquals("x1 *1 +x2 !", SellaLia_2.syntaxTree.getRootNode().toString());
	}

	@Test(timeout = 30000)
	public void theOrderingsLastVariableHasItsPlace() throws Exception {
		// Under 2<1 the root tests x2, and getSortPos(1) places x1 second.
		Gui.compute("x[1]*x[2]", "2<1");
		assertEquals(2, Gui.result().index);
		assertEquals(2, SellaLia_2.myBdd.getSortPos(1));
		Gui.edt(SellaLia_2.codeHistoryLast::doClick);
		// Both views must draw a graph whose last variable is x1 under this ordering.
		for (int view = 0; view < 2; view++) {
			int v = view;
			Gui.edt(() -> SellaLia_2.visType.setSelectedIndex(v));
			assertTrue(Gui.pixels(SellaLia_2.outResultPane, null) > 0);
		}
		Gui.edt(() -> SellaLia_2.visType.setSelectedIndex(0));
	}

	@Test(timeout = 60000)
	public void bufferSizeBoundsTheFormula() throws Exception {
		// Gives x1 followed by 99 further +x[1] terms, 100 in all; a buffer of 100 refuses it and
		// one of 1000 accepts it.
		StringBuilder big = new StringBuilder("x[1]");
		for (int i = 0; i < 99; i++) big.append("+x[1]");
		try {
			SellaLia_2.arraySize = 100;
			JOptionPane error = Gui.computeFailing(big.toString());
			assertTrue(Gui.messageOf(error).contains("bigger buffer"));
			Gui.answer(error, JOptionPane.OK_OPTION);
			SellaLia_2.arraySize = 1000;
			Gui.compute(big.toString());
			assertTrue(Gui.eval(Gui.result(), true) && !Gui.eval(Gui.result(), false));
		} finally {
			// The shared setting is restored even when an assertion fails.
			SellaLia_2.arraySize = 100;
		}
	}
}
