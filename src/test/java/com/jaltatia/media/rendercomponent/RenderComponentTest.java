/*
 * Runs a RenderComponent on its own thread, sends one message on the queue it reads from and polls
 * the queue it answers on. It expects the reply to echo the message's id, first parameter and
 * payload, then checks that release ends the thread.
 */
package com.jaltatia.media.rendercomponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jaltatia.applibs.util.TPMessage;
import com.jaltatia.applibs.util.TPMessageJNI;
import com.jaltatia.applibs.util.TPMessageQueueJNI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RenderComponentTest {

    @Test
    public void answersARenderEngineMessageForNoProgramWithItsEchoAndStopsOnRelease() throws Exception {
        TPMessageQueueJNI fromRE = new TPMessageQueueJNI();
        TPMessageQueueJNI toRE = new TPMessageQueueJNI();
        RenderComponent rc = new RenderComponent(fromRE, toRE, new TPMessageQueueJNI(), new TPMessageQueueJNI(),
                null, RuntimeEnvironment.getApplication());
        rc.startThread();

        // The message carries id 17, param0 3 and a four-byte payload holding the int 5.
        TPMessage msg = new TPMessageJNI().setID(17).setParam0(3).setDataLength(4);
        msg.array().putInt(5);
        assertTrue(fromRE.send(msg));

        TPMessage reply = new TPMessageJNI();
        long deadline = System.currentTimeMillis() + 5000;
        // recv returns false while nothing is waiting, so the loop polls every 5 ms for up to five
        // seconds.
        while (!toRE.recv(reply) && System.currentTimeMillis() < deadline) {
            Thread.sleep(5);
        }
        assertEquals(17, reply.getID());
        assertEquals(3, reply.getParam0());
        // The payload is rewound to its start before the int is read back.
        reply.array().seek(0);
        assertEquals(5, reply.array().getInt());

        rc.release();
        // release must have stopped the thread by the time it returns.
        assertFalse(rc.isAlive());
    }
}
