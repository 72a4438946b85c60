/* Stand-in for the simulator's framework (package theater), which no registry serves: it keeps the
 * state that the simulation reads and writes, and draws nothing. */
package theater;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The text of a solist's command. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Description {
	String value();
}
