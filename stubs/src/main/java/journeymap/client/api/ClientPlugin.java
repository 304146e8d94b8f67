// Stand-in for JourneyMap's @ClientPlugin: marks the class that JourneyMap creates and initialises.
package journeymap.client.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ClientPlugin {
}
