/*
 * Callback for settling a promise either with a typed result or with an error, given as code,
 * message and cause or as a CodedException.
 */
package bridge.modules;

import expo.modules.kotlin.exception.CodedException;

import java.util.Collection;
import java.util.Map;

public interface PromiseCallback {
    void reject(String str, String str2, Throwable th);

    void rejectCoded(CodedException codedException);

    /**
     * Defaults to rejectCoded, so implementers need not override it.
     */
    default void rejectWith(CodedException codedException) {
        rejectCoded(codedException);
    }

    void resolve(Object obj);

    void resolve(String str);

    void resolveArray(Collection collection);

    void resolveBoolean(boolean z);

    void resolveDouble(double d);

    void resolveFloat(float f);

    void resolveInt(int i);

    void resolveMap(Map map);

    void resolveNull();
}
