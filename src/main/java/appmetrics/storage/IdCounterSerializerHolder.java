/*
 * Returns the shared IdCounter instance as a kotlinx KSerializer on every call.
 */
package appmetrics.storage;

import kotlinx.serialization.KSerializer;

public final class IdCounterSerializerHolder {
    public final KSerializer serializer() {
        return IdCounter.INSTANCE;
    }
}
