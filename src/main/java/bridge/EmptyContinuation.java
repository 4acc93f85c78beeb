/*
 * Implements ContextHandle as a no-op: getContext returns null and remove does nothing.
 */
package bridge;

import scope.ContextHandle;

public final class EmptyContinuation implements ContextHandle {
    @Override
    public final Object getContext() {
        return null;
    }

    @Override
    public final void remove() {
    }
}
