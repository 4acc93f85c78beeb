/*
 * Process-wide singleton holding a deque, a list and a separate lock object; nothing in this class
 * takes the lock itself.
 */
package net.syrovel;

import java.util.ArrayList;

import kotlin.collections.ArrayDeque;

public final class SharedState {
    public static final SharedState INSTANCE = new SharedState();
    public final Object lock;
    public final ArrayDeque queue;
    public final ArrayList items;

    public SharedState() {
        this.lock = new Object();
        this.queue = new ArrayDeque();
        this.items = new ArrayList();
    }
}
