/* Stand-in for the simulator's framework (package theater), which no registry serves: it keeps the
 * state that the simulation reads and writes, and draws nothing. */
package theater;

/** An actor; the stage's solist carries out the commands and the program. */
public class Actor extends Component {
	private static Class<? extends Actor> solistClass;

	public Actor() {
	}

	/** Copies the other actor's state. */
	public Actor(Actor other) {
		column = other.column;
		row = other.row;
		stage = other.stage;
		image = other.image;
		zCoordinate = other.zCoordinate;
		visible = other.visible;
	}

	/** Names the solist class; the host calls it before it builds the stage. */
	public static void setSolistClass(Class<? extends Actor> solistClass) {
		Actor.solistClass = solistClass;
	}

	/** @return a new instance of the solist class */
	public static Actor createSolist() {
		try {
			return solistClass.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The solist's program: empty unless a program class overrides it. */
	public void main() {
	}
}
