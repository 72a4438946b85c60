import java.util.List;

import theater.Actor;
import theater.ClickHandler;
import theater.Component;
import theater.Performance;
import theater.Stage;

/**
 * Klasse zum löschen von Damen auf dem Spielfeld, wenn Cursor danach klickt
 */

public class DameLoeschen extends ClickHandler {
	/**
	 * löscht Dame beim klicken auf Spielfeld
	 * @param stage
	 * @param solist
	 * @param column
	 * @param row
	 * @param objects
	 */
	public void handleClick(Stage stage, Actor solist, int column, int row, List<Component> objects) {
		// Clicks are ignored while a performance runs.
		if (((MyPerformance) Performance.getPerformance()).isRunning()) return;
		((Spielfeld) stage).removeDame(row, column);
		stage.remove(stage.getComponentsAt(column, row, new Class[] {Dame.class}));
	}
}
