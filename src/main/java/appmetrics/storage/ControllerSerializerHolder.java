/*
 * Returns the shared ControllerBinder instance as a kotlinx KSerializer on every call.
 */
package appmetrics.storage;

import kotlinx.serialization.KSerializer;

public final class ControllerSerializerHolder {
    public final KSerializer serializer() {
        return ControllerBinder.INSTANCE;
    }
}
