/*
 * Holds one shared counter that starts at 1 and that callers can increment atomically from any
 * thread.
 */
package app.util2;

import java.util.concurrent.atomic.AtomicInteger;

public class IdGenerator {

    public static final AtomicInteger nextId   = new AtomicInteger(1);

}
