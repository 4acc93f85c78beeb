package kotlin.jvm.internal;

/** A mutable int that a lambda shares with the code that made it. */
public final class I_2 {
    public int a;

    public I_2(int a) {
        this.a = a;
    }
}
