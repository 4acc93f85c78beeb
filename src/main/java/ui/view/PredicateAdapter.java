/*
 * Adapts a Function1 to java.util.function.Predicate. It casts the function to Thunk, invokes it
 * on the input and unboxes the Boolean it returns. Both kinds follow the same path.
 */
package ui.view;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class PredicateAdapter implements Predicate {
    public final int kind;
    public final Function1 function;

    public PredicateAdapter(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final boolean test(Object input) {
        switch (kind) {
            case 0:
                // A function that is not a Thunk, or that returns a non-Boolean, throws
                // ClassCastException; a null result throws NullPointerException when unboxed.
                return ((Boolean) ((Thunk) function).invoke(input)).booleanValue();
            default:
                return ((Boolean) ((Thunk) function).invoke(input)).booleanValue();
        }
    }
}
