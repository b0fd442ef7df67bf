// Stands in for the AppLibs native condition mutex: a lock with one condition.
package com.jaltatia.shadows;

import com.jaltatia.applibs.util.TPCondMutexJNI;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

@Implements(TPCondMutexJNI.class)
public class ShadowTPCondMutexJNI {

    public static class CondMutex {
        final ReentrantLock lock = new ReentrantLock();
        final Condition condition = lock.newCondition();

        /**
         * Signals under the lock, so a waiter that checked its state under the same lock cannot
         * miss it.
         */
        public void safeSignal() {
            lock.lock();
            try {
                condition.signalAll();
            } finally {
                lock.unlock();
            }
        }
    }

    private static CondMutex of(long pointer) {
        return NativeMemory.get(pointer);
    }

    @Implementation
    protected long nativeConstruct() {
        return NativeMemory.register(new CondMutex());
    }

    @Implementation
    protected void nativeFinalize(long condMutexPointer) {
        NativeMemory.release(condMutexPointer);
    }

    @Implementation
    protected void nativeLock(long condMutexPointer) {
        of(condMutexPointer).lock.lock();
    }

    @Implementation
    protected void nativeUnlock(long condMutexPointer) {
        of(condMutexPointer).lock.unlock();
    }

    /**
     * An interrupt ends the wait and stays set on the thread, as a native wait would leave it.
     */
    @Implementation
    protected void nativeCondVarWait(long condMutexPointer) {
        try {
            of(condMutexPointer).condition.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Implementation
    protected void nativeCondVarTimedWait(long condMutexPointer, long timeout) {
        try {
            of(condMutexPointer).condition.await(timeout, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Implementation
    protected void nativeCondVarSignal(long condMutexPointer) {
        CondMutex condMutex = of(condMutexPointer);
        if (condMutex.lock.isHeldByCurrentThread()) {
            condMutex.condition.signalAll();
        } else {
            condMutex.safeSignal();
        }
    }

    @Implementation
    protected void nativeCondVarSafeSignal(long condMutexPointer) {
        of(condMutexPointer).safeSignal();
    }
}
