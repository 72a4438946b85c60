import theater.Actor;
import theater.Component;
import theater.Performance;
import theater.Prop;
import theater.Stage;

/** Klasse für das Spielfeld. Überprüft Regeln, verwaltet platzierte Damen. */
public class Spielfeld extends Stage {
	/** Mindestgröße Spielfeld */
	static final int MIN_SIZE = 1;
	/** Höchstgröße Spielfeld */
	static final int MAX_SIZE = 8;
	/** Kachelgröße */
	static final int CELL_SIZE = 50;
	/** speichert, welches Feld mit Dame belegt */
	boolean feld[][];

	/**
	 * legt neues Spielfeld an,
	 * setzt alle Felder erst mal frei
	 */
	public Spielfeld() {
		super(MAX_SIZE, MAX_SIZE, CELL_SIZE);
		setBackground("kachel-weiss.gif");

		// Even rows get black tiles at odd columns and odd rows at even columns, so cell (0,0)
		// stays white.
		for (int i = 0; i < MAX_SIZE; i = i+2) {
			for (int j = 1; j < MAX_SIZE; j = j+2) {
				add(new KachelSchwarz(), j, i);
			}
		}
		for (int i = 1; i < MAX_SIZE; i = i+2) {
			for (int j = 0; j < MAX_SIZE; j = j+2) {
				add(new KachelSchwarz(), j, i);
			}
		}
		setSolist(Actor.createSolist(), 0, 0);

		// Always MAX_SIZE x MAX_SIZE, so every size from MIN_SIZE to MAX_SIZE indexes
		// inside the array.
		feld = new boolean[MAX_SIZE][MAX_SIZE];
		for (int row = 0; row<MAX_SIZE; row++) {
			for (int column = 0; column<MAX_SIZE; column++) {
				feld[row][column] = false;
			}
		}

	}

	/**
	 * setzt Spielfeldgröße, setzt Anzahl Zeilen und Anzahl Spalten
	 * @param size
	 */
	void setSize(int size) {
		setSize(size, size);
	}

	/**
	 * überprüft Spielfeldgröße
	 * @return Anzahl Zeilen
	 */
	int getSize() {
		// Only the row count is read. setSize(int) keeps the board square.
		return getNumberOfRows();
	}

	/**
	 * überprüft, ob die Regeln des Damenproblems verletzt werden würden,
	 * wenn man eine Dame in die angegebene Zelle setzt
	 * (true, falls keine Dame in der angegebenen Spalte,
	 * Reihe oder Diagonale vorhanden, sonst false)
	 * @param row
	 * @param column
	 * @return true, falls Regeln des Damenproblems nicht verletzt, sonst false
	 */
	boolean checkSetDame(int row, int column) {
		int size = getSize();

		// The row and column scans stay within the current size, not the full 8x8 array.
		for (int r = 0; r < size; r++)
			if (feld[r][column]) return false;
		for (int c = 0; c < size; c++)
			if (feld[row][c]) return false;
		// The four diagonal walks start at the cell itself. For example, row 2, column 3 walking
		// up-left visits (2,3), (1,2) and (0,1).
		int r = row;
		int c = column;
		while (r >= 0 && c >= 0) {
			if (feld[r--][c--]) return false;
		}
		r = row;
		c = column;
		while (r < size && c >= 0) {
			if (feld[r++][c--]) return false;
		}
		r = row;
		c = column;
		while (r >= 0 && c < size) {
			if (feld[r--][c++]) return false;
		}
		r = row;
		c = column;
		while (r < size && c < size) {
			if (feld[r++][c++]) return false;
		}
		return true;
	}

	/**
	 * setzt Dame auf das entsprechende Feld
	 * @param row
	 * @param column
	 */
	void setDame(int row, int column) {
		feld[row][column] = true;
	}

	/**
	 * prüft, ob auf dem entsprechenden Feld eine Dame steht
	 * @param row
	 * @param column
	 * @return true, falls Dame vorhanden, sonst false
	 */
	boolean isDame(int row, int column) {
		return feld[row][column];
	}

	/**
	 * entfernt Dame vom entsprechenden Feld
	 * @param row
	 * @param column
	 */
	void removeDame(int row, int column) {
		feld[row][column] = false;
	}

	/** {@inheritDoc} */
	@Override
	public void add(Prop prop, int column, int row) {
		if (prop.getClass() == Dame.class) {
			MyPerformance performance = (MyPerformance) Performance.getPerformance();
			Spieler solist = (Spieler) performance.getActiveStage().getSolist();
			// During a performance only a Dame added by the solist while it is active gets
			// through. Other queens are dropped.
			if (performance.isRunning() && ! solist.isActive()) return;
		}
		super.add(prop, column, row);
	}

	/** {@inheritDoc} */
	@Override
	public void remove(Component prop) {
		// Black tiles are never removed, so clearing cells keeps the board pattern.
		if (prop.getClass() == KachelSchwarz.class) return;
		if (prop.getClass() == Dame.class) {
			MyPerformance performance = (MyPerformance) Performance.getPerformance();
			Spieler solist = (Spieler) performance.getActiveStage().getSolist();
			if (performance.isRunning() && ! solist.isActive()) return;
			// Only a queen that is on the stage clears its grid cell.
			if (((Dame) prop).added) removeDame(prop.getRow(), prop.getColumn());
		}
		super.remove(prop);
	}
}
