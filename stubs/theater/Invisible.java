/* Stand-in for the simulator's framework (package theater), which no registry serves: it keeps the
 * state that the simulation reads and writes, and draws nothing. */
package theater;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Keeps a method out of the solist's commands. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Invisible {
}
