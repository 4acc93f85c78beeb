/*
 * Value wrapper that holds a list of values without copying it.
 */
package app.firestore.pipeline;

import java.util.ArrayList;

public final class ArrayHolder extends ValueWrapper {

    public final ArrayList values;

    public ArrayHolder(ArrayList values) {
        this.values = values;
    }
}
