package appmetrics.storage;

import serialization.Serializer;

public final class IdCounterSerializerHolder {
    /**
     * Returns the shared IdCounter.INSTANCE; no new serializer is made per call.
     */
    public final Serializer serializer() {
        return IdCounter.INSTANCE;
    }
}
