package bridge;

import android.content.Context;

/**
 * Merged helpers: a coroutine step's result check (Kotlin's Result.throwOnFailure), and an enabled
 * switch with its refresh (SuspendAction kind 0).
 */
public final class CoroutineResults {
    private static final CoroutineResults INSTANCE = new CoroutineResults();
    private static volatile boolean enabled;

    /** Throws the failure a resumed coroutine step carries, if it carries one. */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static void setEnabled(Context context, boolean value) {
        enabled = value;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    /** A stored attribute map (JSON text) as a map, or null when it doesn't parse. */
    public static java.util.Map<String, Object> parseAttributeMap(String json) {
        return converters.MapConverter.toAttributeMap(json);
    }

    public static CoroutineResults instance() {
        return INSTANCE;
    }

    /** Refreshes what depends on the switch; nothing does here. */
    public void update() {
    }
}
