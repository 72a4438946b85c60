/* Stand-in for the simulator's framework (package theater), which no registry serves: it keeps the
 * state that the simulation reads and writes, and draws nothing. */
package theater;

/** A menu action; the host calls it. */
public abstract class ActionHandler {
	public abstract void handleAction(Stage stage, Actor solist);
}
