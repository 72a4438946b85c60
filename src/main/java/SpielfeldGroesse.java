import javax.swing.JOptionPane;

import theater.ActionHandler;
import theater.Actor;
import theater.Performance;
import theater.Stage;

/**
 * Klasse für Anpassung der SpielfeldGröße auf dem Spielfeld wenn Cursor danach klickt
 */

public class SpielfeldGroesse extends ActionHandler {
	/**
	 * fragt die neue Spielfeldgröße ab, setzt sie und entfernt Damen außerhalb des Spielfeldes
	 * @param stage
	 * @param solist
	 */
	public void handleAction(Stage stage, Actor solist) {
		// Resizing is not possible while a performance runs.
		if (((MyPerformance) Performance.getPerformance()).isRunning()) return;
		int minSize = Spielfeld.MIN_SIZE;
		int maxSize = Spielfeld.MAX_SIZE;
		Spielfeld spielfeld = (Spielfeld) stage;
		String str = JOptionPane.showInputDialog(null, "Spielfeldgröße", spielfeld.getSize());
		int size;
		// Cancel, non-numeric input or a value below MIN_SIZE leaves the board unchanged. Values
		// above MAX_SIZE are capped to 8.
		if (str == null) return;
		try {
			size = Integer.parseInt(str);
			if (size > maxSize) size = maxSize;
			else if (size < minSize) return;
		} catch (NumberFormatException e) {
			return;
		}

		spielfeld.setSize(size);
		// After shrinking, queens and grid cells in rows and columns from size to 7 are cleared.
		// For example, size 5 clears rows and columns 5 to 7, so a later enlargement starts those
		// cells empty.
		for( int row = size; row < maxSize; ++row) {
			for( int column = 0; column < maxSize; ++column) {
				spielfeld.remove(spielfeld.getComponentsAt(column, row, new Class[] {Dame.class}));
				spielfeld.removeDame(row, column);
			}
		}
		for( int column = size; column < maxSize; ++column) {
			for( int row = 0; row < maxSize; ++row) {
				spielfeld.remove(spielfeld.getComponentsAt(column, row, new Class[] {Dame.class}));
				spielfeld.removeDame(row, column);
			}
		}
	}


}
