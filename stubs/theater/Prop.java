/* Stand-in for the simulator's framework (package theater), which no registry serves: it keeps the
 * state that the simulation reads and writes, and draws nothing. */
package theater;

/** A passive thing on a stage. */
public class Prop extends Component {
}
