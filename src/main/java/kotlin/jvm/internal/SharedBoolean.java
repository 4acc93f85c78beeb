package kotlin.jvm.internal;

/** A mutable boolean that a lambda shares with the code that made it (made with a zero seed). */
public final class SharedBoolean {
    public boolean a;

    public SharedBoolean(int seed) {
        this.a = seed != 0;
    }
}
