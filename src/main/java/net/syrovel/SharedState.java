package net.syrovel;

import java.util.ArrayList;

import kotlin.collections.s_2;

public final class SharedState {
    /**
     * Created once during class initialization. The lock is a plain Object, usable only as a
     * monitor.
     */
    public static final SharedState INSTANCE = new SharedState();
    public final Object lock;
    public final s_2 queue;
    public final ArrayList items;

    public SharedState() {
        this.lock = new Object();
        this.queue = new s_2();
        this.items = new ArrayList();
    }
}
