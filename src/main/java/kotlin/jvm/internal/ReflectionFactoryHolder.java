package kotlin.jvm.internal;

/** Kotlin's reflection factory (shrunk name of Reflection's factory field). */
public final class ReflectionFactoryHolder {
    public static final ReflectionFactory a = new ReflectionFactory();

    private ReflectionFactoryHolder() {
    }
}
