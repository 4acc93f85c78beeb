/*
 * Callable whose job depends on which constructor built it. In mode 0 it stores an EmulatorAddress
 * of host and port on a Firestore instance. In mode 1 it loads resources for a package through a
 * context. The same two Object fields hold different types in each mode, so call() casts them
 * according to mode.
 */
package app.firestore.pipeline;

import android.content.Context;

import app.emulator.EmulatorAddress;

import com.google.firebase.firestore.FirebaseFirestore;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.Callable;

public final class EmulatorTask implements Callable<Object> {
    public final int mode;
    public final Object firstArg;  // databaseName (mode 0) or WeakReference<Context> (mode 1)
    public final Object secondArg; // host (mode 0) or Context (mode 1)
    public final int port;
    public final String appName;

    public EmulatorTask(String appName, String databaseName, String host, int port) {
        this.mode = 0;
        this.appName = appName;
        this.firstArg = databaseName;
        this.secondArg = host;
        this.port = port;
    }

    public EmulatorTask(WeakReference<Context> contextRef, Context context, int port, String packageName) {
        this.mode = 1;
        this.firstArg = contextRef;
        this.secondArg = context;
        this.port = port;
        this.appName = packageName;
    }

    @Override
    public final Object call() {
        switch (mode) {
            // Any mode other than 0 lands here, and the constructors only ever set 0 or 1.
            default:
                WeakReference<Context> contextRef = (WeakReference<Context>) firstArg;
                Context context = (Context) secondArg;
                int port = this.port;
                String packageName = appName;

                // If the weak reference has been cleared, the strongly held context passed at
                // construction is used instead.
                final Context ctx = contextRef.get();
                return app.resources.ResourceLoader.load(ctx != null ? ctx : context, port, packageName);
            case 0:
                String appName = this.appName;
                String databaseName = (String) firstArg;
                String host = (String) secondArg;
                int port2 = this.port;

                String instanceKey = FirestoreRegistry.buildInstanceKey(appName, databaseName);
                HashMap<String, String> registry = BroadcastRegistry.keyedRegistry;
                // The key is marked before the instance is fetched, so a repeat call for the same
                // app and database returns null at once, even if this call threw below.
                if (registry.get(instanceKey) == null) {
                    registry.put(instanceKey, "true");
                    FirebaseFirestore firestore = FirestoreRegistry.getInstance(appName, databaseName);

                    // l's lock keeps the client check and both field writes together; if l already
                    // has a client, the call throws instead.
                    synchronized (firestore.l) {
                        boolean hasInstance = firestore.l.client != null;
                        if (hasInstance) {
                            throw new IllegalStateException("Cannot call useEmulator() after instance has already been initialized.");
                        }
                        firestore.j = new EmulatorAddress(host, port2);
                        firestore.k = FirebaseFirestore.d(firestore.k, firestore.j);
                    }
                }
                return null;
        }
    }
}
