package appmetrics.storage;

import serialization.Serializer;

public final class ControllerSerializerHolder {
    /**
     * Returns the shared ControllerBinder.INSTANCE; no new serializer is made per call.
     */
    public final Serializer serializer() {
        return ControllerBinder.INSTANCE;
    }
}
