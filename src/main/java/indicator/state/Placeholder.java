/*
 * Empty class with no state or behavior; Indicator creates one instance of it.
 */
package indicator.state;

public class Placeholder {
}
