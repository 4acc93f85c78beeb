package runtime;

/** Compose's updateChangedFlags (Kotlin-internal, so reached from Java). */
public final class ChangedFlags {
    private ChangedFlags() {}

    public static int update(int flags) {
        return androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
