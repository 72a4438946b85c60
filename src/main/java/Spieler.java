import theater.Actor;
import theater.Description;
import theater.Invisible;
import theater.Performance;

/**
 * Klasse für den Spieler. Setzt Damen auf das Spielfeld
 */
public class Spieler extends Actor {
	/** aktiv, während der Spieler eine Dame platziert oder entfernt */
	private boolean active;


	/**
	 * legt neuen Spieler an; setzt unsichtbar,
	 * setzt aktiv auf false
	 */
	public Spieler() {
		setVisible(false);
		active = false;
	}

	/**
	 * Copy constructor. It stays invisible and takes over the active flag.
	 */
	public Spieler(Spieler other) {
		super(other);
		setVisible(false);
		active = other.active;
	}

	/**
	 * überprüft Spielfeld-Größe
	 * @return Spielfeld-Größe
	 */
	@Description("<html>Liefert die aktuelle Größe des Spielfeldes.</html>")
	public int getSize() {
		Performance.getPerformance().lock();
		try {
			return ((Spielfeld) getStage()).getSize();
		} finally {
			Performance.getPerformance().unlock();
		}
	}

	/**
	 * Platziert eine Dame auf das entsprechende Feld (falls Koordinaten gültig und Regeln eingehalten)
	 * @param row
	 * @param column
	 */
	@Description("<html>Platziert eine Dame auf das angegebene Feld (erster Parameter = Reihe, zweiter Parameter = Spalte).<br>Fehler, wenn ungültige Koordinaten übergeben oder die Regeln des Damenproblems verletzt werden.</html>")
	public void setQueen(int row, int column) {
		Performance.getPerformance().lock();
		try {
			// Coordinates are checked before the rules because checkRules indexes the grid
			// directly.
			checkCoord(row, column);
			checkRules(row, column);
			Spielfeld stage = (Spielfeld) getStage();
			// Spielfeld.add rejects a Dame during a running performance unless the solist is
			// active. So the flag is set only around this call.
			active = true;
			stage.add(new Dame(), column, row);
			active = false;
			// The grid is marked after the Dame is on the stage. A failed check above leaves both
			// the stage and the grid unchanged.
			stage.setDame(row, column);
		} finally {
			Performance.getPerformance().unlock();
		}
	}

	/**
	 * überprüft, ob In entsprechenden Feld Dame vorhanden (falls Koordinaten gültig)
	 * @param row
	 * @param column
	 * @return true, falls Dame vorhanden, sonst false
	 */
	@Description("<html>Überprüft, ob sich auf dem angegebenen Feld (erster Parameter = Reihe, zweiter Parameter = Spalte) eine Dame befindet.<br>Fehler, wenn ungültige Koordinaten übergeben werden.</html>")
	public boolean isQueen(int row, int column) {
		Performance.getPerformance().lock();
		try {
			checkCoord(row, column);
			return ((Spielfeld) getStage()).isDame(row, column);
		} finally {
			Performance.getPerformance().unlock();
		}
	}

	/**
	 * Entfernt eine Dame vom angegebenen Feld
	 * @param row
	 * @param column
	 */
	@Description("<html>Entfernt eine Dame vom angegebenen Feld (erster Parameter = Reihe, zweiter Parameter = Spalte).<br>Fehler, wenn ungültige Koordinaten übergeben werden.</html>")
	public void removeQueen(int row, int column) {
		Performance.getPerformance().lock();
		try {
			checkCoord(row, column);
			// The grid decides whether a queen exists. get(0) then takes the first Dame object on
			// that cell, so the grid and the stage objects must stay in step.
			if (isQueen(row, column)) {
				Spielfeld stage = (Spielfeld) getStage();
				// active lets Spielfeld.remove accept this Dame during a running performance.
				active = true;
				stage.remove(stage.getComponentsAt(column, row, new Class[] {Dame.class}).get(0));
				active = false;
				stage.removeDame(row, column);
			} else {
				throw new RuntimeException("Keine Dame vorhanden: (" + row + "/" + column + ")");
			}
		} finally {
			Performance.getPerformance().unlock();
		}
	}

	/**
	 * prüft ab, ob aktiv (Dame wird gerade platziert oder entfernt)
	 * @return true, falls aktiv, sonst false
	 */
	@Invisible boolean isActive() {
		return active;
	}

	/**
	 * überprüft, ob angegebene Koordinaten auf dem Spielfeld liegen
	 * @param row
	 * @param column
	 * @throws RuntimeException, falls Koordinaten nicht gültig
	 */
	@Invisible private void checkCoord(int row, int column) throws RuntimeException {
		Spielfeld stage = (Spielfeld) getStage();
		// Valid range is 0 to getSize()-1 for both row and column. For example, size 5 allows
		// 0..4.
		if (row < 0 || column < 0 || row >= stage.getSize() || column >=stage.getSize())
			throw new RuntimeException("Ungültige Koordinaten: (" + row + "/" + column + ")");
	}

	/**
	 * prüft ab, ob Regeln eigehalten werden (keine andere Dame in Reihe,
	 * Spalte oder Diagonale des angegebenen Feldes)
	 * @param row
	 * @param column
	 * @throws RuntimeException
	 */
	@Invisible private void checkRules(int row, int column) throws RuntimeException {
		// Uses the same rule check as dragging a queen with the mouse.
		if (!((Spielfeld) getStage()).checkSetDame(row, column))
			throw new RuntimeException("Verletzung der Regeln des Damenproblems: (" + row + "/" + column + ")");
	}
}
