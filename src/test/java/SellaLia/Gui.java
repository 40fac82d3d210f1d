package SellaLia;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.lang.reflect.InvocationTargetException;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/** Starts the program's main window once per test JVM and drives it as a user does. */
final class Gui {
	private static SellaLia_2 window;

	interface Action {
		void run() throws Exception;
	}

	static SellaLia_2 window() throws Exception {
		if (window == null) {
			edt(() -> SellaLia_2.main(new String[0]));
			window = (SellaLia_2) await(w -> w instanceof SellaLia_2);
		}
		return window;
	}

	/** Runs a on the event thread and waits for it; its exception is thrown here. */
	static void edt(Action a) throws Exception {
		try {
			SwingUtilities.invokeAndWait(() -> {
				try {
					a.run();
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			});
		} catch (InvocationTargetException e) {
			throw new AssertionError(e.getCause());
		}
	}

	/** Waits until the event thread has finished what is queued, such as an action whose dialog has closed. */
	static void settle() throws Exception {
		edt(() -> { });
	}

	/** For actions that open a modal dialog: runs a on the event thread without waiting. */
	static void later(Runnable a) {
		SwingUtilities.invokeLater(a);
	}

	static Window await(Predicate<Window> p) throws InterruptedException {
		for (int i = 0; i < 200; i++) {
			for (Window w : Window.getWindows())
				if (w.isShowing() && p.test(w)) return w;
			Thread.sleep(50);
		}
		throw new AssertionError("the window did not open");
	}

	static <T extends Component> T find(Component c, Class<T> type, Predicate<T> p) {
		if (type.isInstance(c) && p.test(type.cast(c))) return type.cast(c);
		Component[] children = c instanceof JMenu ? ((JMenu) c).getMenuComponents()
				: c instanceof Container ? ((Container) c).getComponents() : new Component[0];
		for (Component child : children) {
			T t = find(child, type, p);
			if (t != null) return t;
		}
		return null;
	}

	static AbstractButton button(Component c, String text) {
		return find(c, AbstractButton.class, b -> text.equals(b.getText()));
	}

	/** Presses the menu item text of the main window later, for items that open a modal dialog. */
	static void menu(String text) throws Exception {
		AbstractButton item = find(window().getJMenuBar(), AbstractButton.class, b -> text.equals(b.getText()));
		later(item::doClick);
	}

	static <T extends Window> T await(Class<T> type) throws InterruptedException {
		return type.cast(await(type::isInstance));
	}

	/** Waits for a JOptionPane message or question. */
	static JOptionPane awaitMessage() throws InterruptedException {
		Window w = await(d -> d instanceof JDialog && find(d, JOptionPane.class, p -> true) != null);
		return find(w, JOptionPane.class, p -> true);
	}

	static void answer(JOptionPane pane, int value) throws Exception {
		edt(() -> pane.setValue(value));
	}

	static String messageOf(JOptionPane pane) {
		return String.valueOf(pane.getMessage());
	}

	/** Types formula and ordering into the main window and presses "start computation". */
	static void compute(String formula, String ordering) throws Exception {
		window();
		edt(() -> {
			SellaLia_2.autoRun = false;
			SellaLia_2.formulaInput.setText(formula);
			SellaLia_2.orderingInput.setText(ordering);
			SellaLia_2.evalFormulaButton.doClick();
		});
	}

	/** Computes a formula that fails and returns the error message that it shows. */
	static JOptionPane computeFailing(String formula) throws Exception {
		window();
		edt(() -> SellaLia_2.formulaInput.setText(formula));
		later(SellaLia_2.evalFormulaButton::doClick);
		return awaitMessage();
	}

	static void compute(String formula) throws Exception {
		compute(formula, "1<2<3<4<5<6<7<8<9<10");
	}

	static BddHistory current() {
		return (BddHistory) SellaLia_2.historyList.get(SellaLia_2.codeHistory.getValue() - 1);
	}

	/** The BDD of the last formula that the last computation built. */
	static Node result() {
		return ((BddHistory) SellaLia_2.historyList.getLast()).finalNode;
	}

	static boolean eval(Node n, boolean... x) {
		if (n.index == Node.ONE) return true;
		if (n.index == Node.ZERO) return false;
		return eval(x[n.index - 1] ? n.high : n.low, x);
	}

	/** Paints pane as Swing does and counts the pixels of colour c, or those not white for null. */
	static int pixels(JComponent pane, Color c) throws Exception {
		BufferedImage image = new BufferedImage(pane.getWidth(), pane.getHeight(), BufferedImage.TYPE_INT_RGB);
		edt(() -> pane.paint(image.createGraphics()));
		int count = 0;
		for (int x = 0; x < image.getWidth(); x++)
			for (int y = 0; y < image.getHeight(); y++) {
				int rgb = image.getRGB(x, y) & 0xffffff;
				if (c == null ? rgb != 0xffffff : rgb == (c.getRGB() & 0xffffff)) count++;
			}
		return count;
	}
}
