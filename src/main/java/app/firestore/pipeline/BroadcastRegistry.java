/*
 * Context module with two static maps that every instance shares and that other classes can reach
 * directly.
 */
package app.firestore.pipeline;

import android.content.Context;
import android.util.SparseArray;

import app.shared.ContextModule;

import java.util.HashMap;

public final class BroadcastRegistry extends ContextModule {
    public static final SparseArray sparseRegistry = new SparseArray<>();
    /**
     * EmulatorTask stores "true" here under each app and database key it has configured.
     */
    public static final HashMap<String, String> keyedRegistry = new HashMap<>();
    public BroadcastRegistry(Context context, String action) {
        super(context, action);
    }
}
