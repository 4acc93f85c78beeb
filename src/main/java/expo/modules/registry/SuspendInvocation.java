/*
 * Continuation object for HostController.resolve. It records the value it is resumed with, and
 * then calls resolve again with itself as the continuation.
 */
package expo.modules.registry;

import ek.BaseContinuation;

import java.lang.reflect.InvocationTargetException;

public final class SuspendInvocation extends BaseContinuation {
    public String name;

    public int label;
    public final HostController host;
    public Object result;

    public SuspendInvocation(HostController controller, BaseContinuation continuation) {
        super(continuation);
        this.host = controller;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws IllegalAccessException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException {
        this.result = obj;
        // Sets the top bit of label before re-entering resolve, so resolve can read both label and
        // result from this object.
        this.label |= Integer.MIN_VALUE;
        return HostController.resolve(this.host, (String) null, false, this);
    }
}
