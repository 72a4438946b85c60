/*
 * Tests the queens simulation on a stage built as the host builds it, and drives it through the
 * solist's commands, the mouse handlers, the resize dialog and a performance's started and stopped
 * state. Most checks compare a snapshot of the whole 8x8 grid, taken by damen(), before and after
 * an action, so a refused action must leave both the grid and the Dame components unchanged. Each
 * test gets a fresh stage from aufbauen().
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;

import theater.Actor;
import theater.Component;
import theater.Prop;

/** Tests der Simulation, aufgebaut wie vom Simulator: Solist Spieler, MyPerformance, Spielfeld. */
public class SpielfeldTest {
	static final Class[] DAME = {Dame.class};
	/**
	 * The empty board: 64 cells, each with no grid mark and no Dame component.
	 */
	static final String LEER = ".0".repeat(64);
	MyPerformance performance;
	Spielfeld stage;
	Spieler solist;

	@Before
	public void aufbauen() {
		// Set before the stage is built; the cast of the solist to Spieler below depends on it.
		Actor.setSolistClass(Spieler.class);
		performance = new MyPerformance();
		stage = new Spielfeld();
		performance.setActiveStage(stage);
		solist = (Spieler) stage.getSolist();
	}

	/** Gitter und Anzahl Damen auf der Bühne einer Zelle, z.B. "X1" */
	String zelle(int row, int column) {
		// getComponentsAt takes the column first, so the arguments swap here; a placed queen gives
		// "X1".
		return (stage.isDame(row, column) ? "X" : ".") + stage.getComponentsAt(column, row, DAME).size();
	}

	/** alle Zellen des 8x8-Gitters */
	String damen() {
		StringBuilder s = new StringBuilder();
		for (int row = 0; row < 8; row++) {
			for (int column = 0; column < 8; column++) s.append(zelle(row, column));
		}
		return s.toString();
	}

	/**
	 * Expects exactly this message and an unchanged snapshot afterwards, so a refused command may
	 * change nothing.
	 */
	void fehler(String meldung, ThrowingRunnable befehl) {
		String vorher = damen();
		assertEquals(meldung, assertThrows(RuntimeException.class, befehl).getMessage());
		assertEquals(vorher, damen());
	}

	/**
	 * stage.add calls setLocation, which can take the prop off again, so the returned Dame need
	 * not be on the stage.
	 */
	Prop maus(int row, int column) {
		Prop dame = new NewDame().newProp();
		stage.add(dame, column, row);
		return dame;
	}

	@Test
	public void brett() {
		assertEquals(8, stage.getSize());
		for (int row = 0; row < 8; row++) {
			for (int column = 0; column < 8; column++) {
				assertEquals((row + column) % 2, stage.getComponentsAt(column, row, new Class[] {KachelSchwarz.class}).size());
			}
		}
		assertEquals(0, solist.getColumn());
		assertEquals(0, solist.getRow());
		assertFalse(solist.isVisible());
		assertEquals(LEER, damen());
	}

	@Test
	public void befehle() {
		solist.setQueen(3, 3);
		assertTrue(solist.isQueen(3, 3));
		assertFalse(solist.isQueen(3, 4));
		assertEquals("X1", zelle(3, 3));
		assertEquals(8, solist.getSize());
		fehler("Ungültige Koordinaten: (-1/0)", () -> solist.setQueen(-1, 0));
		fehler("Ungültige Koordinaten: (0/8)", () -> solist.setQueen(0, 8));
		fehler("Ungültige Koordinaten: (8/0)", () -> solist.isQueen(8, 0));
		fehler("Ungültige Koordinaten: (0/-1)", () -> solist.removeQueen(0, -1));
		// With a queen at (3/3), these hit its row, its column and both diagonals, each from both
		// sides.
		fehler("Verletzung der Regeln des Damenproblems: (3/6)", () -> solist.setQueen(3, 6));
		fehler("Verletzung der Regeln des Damenproblems: (6/3)", () -> solist.setQueen(6, 3));
		fehler("Verletzung der Regeln des Damenproblems: (0/0)", () -> solist.setQueen(0, 0));
		fehler("Verletzung der Regeln des Damenproblems: (6/6)", () -> solist.setQueen(6, 6));
		fehler("Verletzung der Regeln des Damenproblems: (5/1)", () -> solist.setQueen(5, 1));
		fehler("Verletzung der Regeln des Damenproblems: (1/5)", () -> solist.setQueen(1, 5));
		fehler("Keine Dame vorhanden: (0/1)", () -> solist.removeQueen(0, 1));
		solist.removeQueen(3, 3);
		assertFalse(solist.isQueen(3, 3));
		assertEquals(LEER, damen());
	}

	@Test
	public void mausSetzen() {
		Dame dame = (Dame) maus(1, 2);
		assertTrue(dame.added);
		assertEquals("X1", zelle(1, 2));
		String vorher = damen();
		Dame falsch = (Dame) maus(1, 5);
		assertFalse(falsch.added);
		assertEquals(vorher, damen());
	}

	@Test
	public void ziehen() {
		solist.setQueen(0, 0);
		Component dame = maus(1, 2);
		// setLocation takes the column first, so this moves the queen from column 2 to column 5 of
		// row 1.
		dame.setLocation(5, 1);
		assertEquals("X1", zelle(1, 5));
		assertEquals(".0", zelle(1, 2));
		String vorher = damen();
		// Each move is refused: (3/3) shares a diagonal with the queen at (0/0), and the other two
		// lie off the board.
		dame.setLocation(3, 3);
		dame.setLocation(8, 1);
		dame.setLocation(5, -1);
		assertEquals(vorher, damen());
		assertEquals(5, dame.getColumn());
		assertEquals(1, dame.getRow());
	}

	@Test
	public void loeschen() {
		maus(2, 3);
		new DameLoeschen().handleClick(stage, solist, 3, 2, stage.getComponentsAt(3, 2, DAME));
		assertEquals(LEER, damen());
	}

	@Test
	public void groesse() {
		solist.setQueen(1, 1);
		solist.setQueen(2, 5);
		solist.setQueen(5, 3);
		// Shrinking to 5 keeps (1/1) but drops the queens at (2/5) and (5/3), which lie outside
		// rows and columns 0 to 4.
		Simulator.groesse(stage, "5");
		assertEquals(5, stage.getSize());
		assertTrue(solist.isQueen(1, 1));
		assertEquals(".0", zelle(2, 5));
		assertEquals(".0", zelle(5, 3));
		String fuenf = damen();
		// A null answer cancels the dialog.
		for (String antwort : new String[] {"x", "0", null}) {
			Simulator.groesse(stage, antwort);
			assertEquals(5, stage.getSize());
		}
		// The queens dropped by the shrink do not come back.
		Simulator.groesse(stage, "12");
		assertEquals(8, stage.getSize());
		assertEquals(fuenf, damen());
	}

	@Test
	public void auffuehrung() {
		Component dame = maus(1, 2);
		// While started() is in effect, the expected result is that mouse placing, dragging,
		// click-deleting, resizing and a direct add change nothing, while the solist's commands
		// still work.
		performance.started();
		String vorher = damen();
		assertNull(new NewDame().newProp());
		dame.setLocation(5, 1);
		new DameLoeschen().handleClick(stage, solist, 2, 1, stage.getComponentsAt(2, 1, DAME));
		Simulator.groesse(stage, "5");
		stage.add(new Dame(), 4, 4);
		assertEquals(8, stage.getSize());
		assertEquals(vorher, damen());
		solist.setQueen(4, 6);
		assertEquals("X1", zelle(4, 6));
		solist.removeQueen(1, 2);
		assertEquals(".0", zelle(1, 2));
		// After stopped(), mouse input works again; the click removes the queen set at (4/6).
		performance.stopped();
		assertTrue(new NewDame().newProp() instanceof Dame);
		new DameLoeschen().handleClick(stage, solist, 6, 4, stage.getComponentsAt(6, 4, DAME));
		assertEquals(LEER, damen());
	}
}
