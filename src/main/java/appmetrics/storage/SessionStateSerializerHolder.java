/*
 * Returns the shared SessionStateHolder instance as a kotlinx KSerializer on every call.
 */
package appmetrics.storage;

import kotlinx.serialization.KSerializer;

public final class SessionStateSerializerHolder {
    public final KSerializer serializer() {
        return SessionStateHolder.INSTANCE;
    }
}
