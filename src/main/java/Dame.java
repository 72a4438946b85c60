import theater.Invisible;
import theater.Performance;
import theater.Prop;
import theater.Stage;

/** Klasse für die Damen auf dem Spielfeld. Steuert platzierte Damen. */

public class Dame extends Prop {
	/** gibt an, ob Dame auf Spielfeld angelegt */
	boolean added = false;


	/**
	 * legt neue Dame an, setzt Bild und Z-Koordinate
	 */
	public Dame() {
		// Z-coordinate 1 draws the queen above the black tiles, which keep the default.
		setImage("dame.gif");
		setZCoordinate(1);
	}

	@Invisible
	public void addedToStage(Stage stage) {
		added = true;
	}

	@Invisible
	public void removedFromStage(Stage stage) {
		added = false;
	}

	/**
	 * überprüft, ob Regeln eingehalten werden; eine neue Dame, die die Regeln
	 * verletzt, wird wieder entfernt
	 * @param column
	 * @param row
	 */
	@Override
	@Invisible
	public void setLocation(int column, int row) {
		Performance.getPerformance().lock();
		try {
			// Staying on the same cell returns early, so the queen is not cleared and checked
			// against itself.
			if (column == getColumn() && row == getRow()) return;
			Spielfeld stage = (Spielfeld) getStage();
			if (column < 0 || row < 0 || column >= stage.getSize() || row >= stage.getSize()) return;
			if (added) {
				// While a performance runs, dragging a placed queen is ignored.
				if (((MyPerformance) Performance.getPerformance()).isRunning()) return;
				// Clear the old cell first so the rule check does not hit this queen. Restore it
				// if the move is rejected.
				stage.removeDame(getRow(), getColumn());
				if (stage.checkSetDame(row, column)) {
					stage.setDame(row, column);
					super.setLocation(column, row);
				} else {
					stage.setDame(getRow(), getColumn());
				}
			} else {
				if (stage.checkSetDame(row, column)) {
					stage.setDame(row, column);
					super.setLocation(column, row);
				} else {
					// A new queen that breaks the rules is taken off the stage again.
					stage.remove(this);
				}
			}
		} finally {
			Performance.getPerformance().unlock();
		}
	}
}
