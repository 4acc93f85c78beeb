/*
 * Function0 that builds a storage helper over the MetricsDatabase_Impl it was given, picked by
 * kind: 0 gives ListenerEvent, 1 gives EntryStore and 2 gives SessionSource. Each call to invoke
 * constructs a new instance.
 */
package appmetrics.storage;

import expo.modules.appmetrics.storage.MetricsDatabase_Impl;

import kotlin.jvm.functions.Function0;

public final class ProviderFactory implements Function0 {
    public final int kind;
    public final MetricsDatabase_Impl database;

    public ProviderFactory(MetricsDatabase_Impl database, int kind) {
        this.kind = kind;
        this.database = database;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return new ListenerEvent(database);
            case 1:
                return new EntryStore(database);
            case 2:
                return new SessionSource(database);
            // Every other kind, including 3 and negative values, yields RecordStore.
            default:
                return new RecordStore(database);
        }
    }
}
