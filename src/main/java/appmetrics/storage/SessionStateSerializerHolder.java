package appmetrics.storage;

import serialization.Serializer;

public final class SessionStateSerializerHolder {
    /**
     * Returns the shared SessionStateHolder.INSTANCE; no new serializer is made per call.
     */
    public final Serializer serializer() {
        return SessionStateHolder.INSTANCE;
    }
}
