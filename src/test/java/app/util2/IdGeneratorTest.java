/*
 * Checks that IdGenerator.nextId hands out distinct ids when four threads take them at once.
 */
package app.util2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class IdGeneratorTest {

    @Test
    public void idsAreUniqueAcrossThreads() throws Exception {
        // The id taken first must be at least 1.
        int first = IdGenerator.nextId.getAndIncrement();
        assertTrue(first >= 1);
        Set<Integer> ids = ConcurrentHashMap.newKeySet();
        Thread[] threads = new Thread[4];
        // Four threads take 1000 ids each; all 4000 must be distinct, so no increment was lost or
        // repeated.
        for (int t = 0; t < threads.length; t++) {
            threads[t] = new Thread(() -> {
                for (int i = 0; i < 1000; i++) {
                    ids.add(IdGenerator.nextId.getAndIncrement());
                }
            });
            threads[t].start();
        }
        for (Thread thread : threads) {
            thread.join();
        }
        assertEquals(4000, ids.size());
        // None of those ids may equal the one taken before the threads started.
        assertTrue(!ids.contains(first));
    }
}
