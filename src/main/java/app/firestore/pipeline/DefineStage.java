/*
 * Pipeline stage named "define" that keeps the given list of variables.
 */
package app.firestore.pipeline;

import java.util.ArrayList;

public final class DefineStage extends ReferenceFactory {
    public final ArrayList variables;

    public DefineStage(ArrayList variables) {
        super("define");
        this.variables = variables;
    }
}
