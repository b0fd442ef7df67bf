/*
 * Checks that TaskExecutor's executor runs every one of many small tasks, each marking its own
 * index in a map and counting down a latch.
 */
package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class TaskExecutorTest {

    @Test
    public void runsMoreTasksThanCoresOnItsPool() throws Exception {
        TaskExecutor executor = new TaskExecutor();
        // Three tasks per core, so the pool has to run more tasks than there are cores; with 4
        // cores that is 12.
        int tasks = Runtime.getRuntime().availableProcessors() * 3;
        CountDownLatch done = new CountDownLatch(tasks);
        ConcurrentHashMap<Integer, Boolean> ran = new ConcurrentHashMap<>();
        for (int i = 0; i < tasks; i++) {
            final int task = i;
            executor.executor.execute(() -> {
                ran.put(task, true);
                done.countDown();
            });
        }
        // Fails if the tasks don't all finish within 10 seconds; the map size then shows that each
        // index ran.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals(tasks, ran.size());
        // Shuts the pool down so its threads don't outlive the test.
        executor.executor.shutdown();
    }
}
