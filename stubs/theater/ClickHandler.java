/* Stand-in for the simulator's framework (package theater), which no registry serves: it keeps the
 * state that the simulation reads and writes, and draws nothing. */
package theater;

import java.util.List;

/** Handles a mouse click on a cell; the host calls it. */
public abstract class ClickHandler {
	public abstract void handleClick(Stage stage, Actor solist, int column, int row, List<Component> objects);
}
