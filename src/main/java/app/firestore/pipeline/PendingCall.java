/*
 * Record for one named, numbered call, holding its arguments, its Transaction result, cancel and
 * done flags, and a deadline 15000 ms after construction.
 */
package app.firestore.pipeline;

import com.facebook.react.bridge.ReadableArray;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public final class PendingCall {
    public final String name;
    public final int id;
    public ReadableArray args;
    public com.google.firebase.firestore.Transaction result;
    public long deadlineMillis;
    public boolean cancelled = false;
    public boolean completed = false;
    public final ReentrantLock lock;
    public final Condition ready;

    public PendingCall(String name, int id) {
        this.name = name;
        this.id = id;
        this.deadlineMillis = System.currentTimeMillis() + 15000;
        this.lock = new ReentrantLock();
        // The condition is tied to lock, so any await or signal on ready requires holding lock.
        this.ready = lock.newCondition();
    }

    /**
     * Checks ownership first, since unlock from a thread that does not own the lock throws, and it
     * releases only one hold of the reentrant lock.
     */
    public final void unlockIfHeld() {
        if (this.lock.isHeldByCurrentThread())
            this.lock.unlock();
    }
}
