/*
 * Bundles a SessionCallbackHolder, an Android Context and an enabled flag, all fixed at
 * construction; the holder is exposed as config.
 */
package bridge;

import android.content.Context;

public final class ModuleConfig {
    public final SessionCallbackHolder config;
    public final Context context;
    public final boolean enabled;

    public ModuleConfig(SessionCallbackHolder sessionCallbackHolder, Context context, boolean enabled) {
        this.config = sessionCallbackHolder;
        this.context = context;
        this.enabled = enabled;
    }
}
