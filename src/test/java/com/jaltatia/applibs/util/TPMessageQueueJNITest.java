/*
 * Runs a reader thread against TPMessageQueueJNI tied to a TPCondMutexJNI. It checks that sent
 * messages come out in send order with their ids, parameters, sequence number and payload, and
 * that recv returns false once the queue is empty.
 */
package com.jaltatia.applibs.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TPMessageQueueJNITest {

    @Test
    public void messagesComeOutInOrderWithTheirPayloadAndWakeTheWaitingReader() throws Exception {
        TPMessageQueueJNI queue = new TPMessageQueueJNI();
        TPCondMutexJNI mutex = new TPCondMutexJNI();
        // The reader below waits on this mutex's condition, so the queue is tied to it for a send
        // to end that wait.
        queue.setCondMutex(mutex.getPointer(), 0);
        TPMessage[] received = new TPMessage[1];
        Thread reader = new Thread(() -> {
            TPMessage msg = new TPMessageJNI();
            mutex.condLock();
            try {
                // recv returns false while the queue is empty, and the wait sits inside the loop
                // so the reader checks again after each wake-up.
                while (!queue.recv(msg)) {
                    mutex.condVarWait();
                }
            } finally {
                mutex.condUnlock();
            }
            received[0] = msg;
        });
        reader.start();
        // Gives the reader time to take the lock and start waiting before anything is sent.
        Thread.sleep(50);

        TPMessage first = new TPMessageJNI().setID(7).setParam0(1).setParamL(99L).setDataLength(4);
        first.array().putInt(1234);
        assertTrue(queue.send(first));
        assertTrue(queue.send(8, 2, 0, 5, 0L));
        reader.join(5000);

        assertEquals(7, received[0].getID());
        assertEquals(1, received[0].getParam0());
        assertEquals(99L, received[0].getParamL());
        received[0].array().seek(0);
        assertEquals(1234, received[0].array().getInt());
        TPMessage second = new TPMessageJNI();
        assertTrue(queue.recv(second));
        assertEquals(8, second.getID());
        assertEquals(5, second.getSeqNum());
        assertFalse(queue.recv(second));
    }
}
