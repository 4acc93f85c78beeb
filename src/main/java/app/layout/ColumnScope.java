package app.layout;

/** Compose's column scope instance (Kotlin-internal, so reached from Java). */
public final class ColumnScope {
    private ColumnScope() {}

    public static final androidx.compose.foundation.layout.ColumnScope instance = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
}
