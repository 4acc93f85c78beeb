package kotlin.jvm.internal;

/** Kotlin's reflection factory (shrunk name of Reflection's factory field). */
public final class L_2 {
    public static final ReflectionFactory a = new ReflectionFactory();

    private L_2() {
    }
}
