/*
 * Unit tests of Bdd that run without the window. Each test builds a Bdd with a chosen ordering and
 * clears the static SellaLia_2.historyList. It then calls ite, And or cofaktor and checks the
 * returned nodes and the history entries those calls appended.
 */
package SellaLia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The rules of Bdd that the computation rests on: ite's terminal cases, the computed table, cofactors. */
public class BddTest {

	/**
	 * Ordering position i+1 gets variable ordering[i], so bdd(2, 1) puts x2 first; clearing the
	 * list keeps earlier tests' entries out of entry().
	 */
	private static Bdd bdd(int... ordering) {
		Bdd bdd = new Bdd();
		for (int i = 0; i < ordering.length; i++) bdd.SetOrder(i + 1, ordering[i]);
		SellaLia_2.historyList.clear();
		return bdd;
	}

	private static BddHistory entry(int fromEnd) {
		return (BddHistory) SellaLia_2.historyList.get(SellaLia_2.historyList.size() - 1 - fromEnd);
	}

	@Test
	public void terminalCasesReturnTheirOperandAndHighlightItsPane() {
		Bdd bdd = bdd(1, 2);
		Node x1 = bdd.GetNode(1), x2 = bdd.GetNode(2);
		// Rows are F, G, H and the expected result: ite(1,G,H)=G, ite(0,G,H)=H, ite(F,1,0)=F and
		// ite(F,G,G)=G. highLight is the pane the newest entry marks, for example 2 for the G
		// returned in row one.
		Node[][] cases = {{Bdd.ONE, x1, x2, x1}, {Bdd.ZERO, x1, x2, x2}, {x1, Bdd.ONE, Bdd.ZERO, x1}, {x1, x2, x2, x2}};
		int[] highLight = {2, 3, 1, 2};
		for (int i = 0; i < cases.length; i++) {
			Node r = bdd.ite(cases[i][0], cases[i][1], cases[i][2]);
			assertEquals(cases[i][3].toString(), r.toString());
			assertEquals(0, Bdd.recursionDepth);
			assertEquals(5, entry(0).lineNumber);
			assertEquals(4, entry(1).lineNumber);
			assertEquals(highLight[i], entry(0).highLight);
			assertSame(cases[i][3], entry(1).iteResult);
		}
	}

	@Test
	public void computedTableHitReturnsTheCachedResultWithoutRecordingTheRecursion() {
		Bdd bdd = bdd(1, 2);
		Node x1 = bdd.GetNode(1), x2 = bdd.GetNode(2);
		Node first = bdd.And(x1, x2);
		// The first And makes no cache hit, and clearing afterwards leaves only the second call's
		// entries.
		assertEquals(0, Bdd.cacheCounter);
		SellaLia_2.historyList.clear();
		Node again = bdd.And(x1, x2);
		assertEquals(first.toString(), again.toString());
		assertTrue(Bdd.cacheCounter > 0);
		int[] lines = new int[SellaLia_2.historyList.size()];
		for (int i = 0; i < lines.length; i++) {
			lines[i] = ((BddHistory) SellaLia_2.historyList.get(i)).lineNumber;
			assertEquals(1, ((BddHistory) SellaLia_2.historyList.get(i)).recursionDepth);
		}
		assertArrayEquals(new int[] {0, 3, 7, 8}, lines);
		assertEquals(7, entry(1).actionCode);
		assertEquals(first.toString(), entry(0).finalNode.toString());
		assertEquals(0, Bdd.recursionDepth);
	}

	@Test
	public void cofactorsFollowTheVariableOrdering() {
		Bdd bdd = bdd(2, 1);
		Node x1 = bdd.GetNode(1), x2 = bdd.GetNode(2);
		// Under 2<1 the first variable among x1, x2 and ZERO is 2.
		assertEquals(2, bdd.GetFirstPi(x1, x2, Bdd.ZERO));
		// x2 comes first, so x1 does not depend on it
		assertSame(x1, bdd.cofaktor(true, x1, 2));
		assertSame(x1, bdd.cofaktor(false, x1, 2));
		assertSame(Bdd.ONE, bdd.cofaktor(true, x1, 1));
		assertSame(Bdd.ZERO, bdd.cofaktor(false, x1, 1));
		assertEquals("(x[2],(x[1],1,0),0)", bdd.And(x1, x2).toString());
	}
}
