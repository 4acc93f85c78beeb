package kotlin.jvm.internal;

/** A mutable int that a lambda shares with the code that made it. */
public final class SharedInt {
    public int a;

    public SharedInt(int a) {
        this.a = a;
    }
}
