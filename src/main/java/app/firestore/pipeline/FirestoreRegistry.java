/*
 * Keeps one FirebaseFirestore per app name and database id, keyed as "app:database", and applies
 * settings saved in shared preferences when an instance is first fetched. getInstance first checks
 * its weakly held cache. On a miss it gets or makes the instance inside the app's
 * FirestoreComponent, builds settings from the saved values with the current ones as defaults,
 * installs them and removes the saved keys. queryInstance builds one query helper per instance on
 * demand. collectionOrGroup turns a name into either a collection query or a collection group
 * query.
 */
package app.firestore.pipeline;

import app.core.QueryTarget;
import app.firebase.tasks.QueryClient;
import app.firestore.local.LocalStore;
import app.firestore.local.OverlayCache;
import app.firestore.local.RemoteDocumentCache;
import app.firestore.util.AsyncQueue;
import app.metadata.ClientInfo;
import app.model.ResourcePath;
import app.shared.SettingsStore;
import app.tasks2.FirestoreComponent;
import app.tasks2.FirestoreQuery;
import app.tasks2.FirestoreSettings;
import app.tasks2.FirestoreSettingsBuilder;

import com.facebook.react.uimanager.A_2;
import com.google.firebase.FirebaseApp;
import com.google.firebase.firestore.FirebaseFirestore;

import app.text.StringConcat;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;

public abstract class FirestoreRegistry {
    public static final ConcurrentHashMap<String, WeakReference<FirebaseFirestore>> instances = new ConcurrentHashMap<>();

    /**
     * For example, app "main" and database "db" give "main:db". The same key names the cache
     * entry, the saved preference keys and EmulatorTask's marker.
     */
    public static String buildInstanceKey(String appName, String databaseName) {
        return appName + ":" + databaseName;
    }

    public static FirebaseFirestore getInstance(String appName, String databaseId) {
        String instanceKey = buildInstanceKey(appName, databaseId);
        Reference<FirebaseFirestore> existing = instances.get(instanceKey);
        // A cache hit skips all of the setup below, so saved settings are applied only on the call
        // that fills the cache.
        if (existing != null) return existing.get();

        FirebaseApp app = FirebaseApp.getInstance(appName);
        ClientInfo.clientTag = "gl-rn/26.3.2";
        A_2.m(databaseId, "Provided database name must not be null.");
        FirestoreComponent firestoreComponent = (FirestoreComponent) app.get(FirestoreComponent.class);
        A_2.m(firestoreComponent, "Firestore component is not present.");

        FirebaseFirestore firestore;
        // Locking the component stops two threads from both creating an instance for the same
        // database id.
        synchronized (firestoreComponent) {
            firestore = (FirebaseFirestore) firestoreComponent.instances.get(databaseId);
            if (firestore == null) {
                firestore = FirebaseFirestore.e(
                        firestoreComponent.context, firestoreComponent.app, firestoreComponent.authProvider,
                        firestoreComponent.appCheckProvider, databaseId, firestoreComponent, firestoreComponent.metadataProvider);
                firestoreComponent.instances.put(databaseId, firestore);
            }
        }

        // Settings saved for this instance override its current ones and are then cleared.
        SettingsStore persistedSettings = SettingsStore.instance;
        FirestoreSettingsBuilder settingsBuilder = new FirestoreSettingsBuilder();
        String sizeKey = StringConcat.concat("firebase_firestore_cache_size_", instanceKey);
        String hostKey = StringConcat.concat("firebase_firestore_host_", instanceKey);
        String persistenceKey = StringConcat.concat("firebase_firestore_persistence_", instanceKey);
        String sslKey = StringConcat.concat("firebase_firestore_ssl_", instanceKey);

        // Each saved value falls back to the instance's current setting, so a missing key leaves
        // that setting as it was.
        int sizeValue = persistedSettings.preferences().getInt(sizeKey, (int) firestore.k.cacheSizeBytes);
        String hostValue = persistedSettings.preferences().getString(hostKey, firestore.k.host);
        boolean persistenceValue = persistedSettings.preferences().getBoolean(persistenceKey, firestore.k.persistenceEnabled);
        boolean sslValue = persistedSettings.preferences().getBoolean(sslKey, firestore.k.sslEnabled);

        // A size of -1 is passed through as -1L, and any other value below 1048576 throws. For
        // example, 500000 throws, while 2097152 is used as is.
        if (sizeValue == -1) {
            settingsBuilder.cacheSizeBytes = -1L;
        } else if (sizeValue != -1 && sizeValue < 1048576) {
            throw new IllegalArgumentException("Cache size must be set to at least 1048576 bytes");
        } else {
            settingsBuilder.cacheSizeBytes = sizeValue;
        }
        A_2.m(hostValue, "Provided host must not be null.");
        settingsBuilder.host = hostValue;
        settingsBuilder.persistenceEnabled = persistenceValue;
        settingsBuilder.sslEnabled = sslValue;
        FirestoreSettings settings = settingsBuilder.build();

        // Under c's lock, settings equal to the current ones are still accepted after l has a
        // client, while different ones throw.
        synchronized (firestore.c) {
            FirestoreSettings finalSettings = FirebaseFirestore.d(settings, firestore.j);
            boolean hasInstance = firestore.l.client != null;

            if (hasInstance && !firestore.k.equals(finalSettings)) {
                throw new IllegalStateException("FirebaseFirestore has already been started and its settings can no longer be changed. You can only call setFirestoreSettings() before calling any other methods on a FirebaseFirestore object.");
            }
            firestore.k = finalSettings;
        }

        // This point is reached only after the settings were installed, so a throw above leaves
        // the saved values in place for the next attempt.
        persistedSettings.preferences().edit().remove(sizeKey).remove(hostKey).remove(persistenceKey).remove(sslKey).apply();
        // The cache entry is added last, only once setup has succeeded.
        instances.put(instanceKey, new WeakReference<>(firestore));
        return firestore;
    }

    /** Each instance's query side: its client, a local store over its documents and an async queue, made on first use. */
    public static final ConcurrentHashMap<FirebaseFirestore, FirestoreQueryRequest.Instance> queryInstances = new ConcurrentHashMap<>();

    public static FirestoreQueryRequest.Instance queryInstance(FirebaseFirestore firestore) {
        // computeIfAbsent builds the helper at most once per instance, and the QueryClient is made
        // inside a lambda handed to ClientProvider rather than during this call.
        return queryInstances.computeIfAbsent(firestore, key -> new FirestoreQueryRequest.Instance(new FirestoreQueryRequest.ClientProvider(() ->
                new QueryClient(new LocalStore(new LocalStore.LocalDocuments(new OverlayCache(), new RemoteDocumentCache(firestore))), new AsyncQueue()))));
    }

    public static FirestoreQuery collectionOrGroup(FirebaseFirestore firestore, String name, String type) {
        // A collection group ID that is null or contains '/' fails here, before l's ensureClient
        // runs. Any other type, including null, goes to firestore.a(name).
        if ("collectionGroup".equals(type)) {
            firestore.getClass();
            A_2.m(name, "Provided collection ID must not be null.");
            if (name.contains("/")) {
                throw new IllegalArgumentException("Invalid collectionId '" + name + "'. Collection IDs must not contain '/'.");
            }
            firestore.l.ensureClient();
            return new FirestoreQuery(new QueryTarget(ResourcePath.EMPTY, name), firestore);
        }
        return firestore.a(name);
    }
}
