/* Stand-in for the simulator's framework (package theater), which no registry serves: it keeps the
 * state that the simulation reads and writes, and draws nothing. */
package theater;

/** Makes the prop that a mouse click places; the host calls it. */
public abstract class NewPropHandler {
	public abstract Prop newProp();
}
