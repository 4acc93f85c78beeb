/*
 * Pipeline stage named "addFields" that keeps the caller's list of fields as given, without
 * copying.
 */
package app.firestore.pipeline;

import java.util.ArrayList;

public final class AddFieldsStage extends ReferenceFactory {
    public final ArrayList fields;

    public AddFieldsStage(ArrayList fields) {
        super("addFields");
        this.fields = fields;
    }
}
