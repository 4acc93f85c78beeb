package kotlin.jvm.internal;

/** A mutable boolean that a lambda shares with the code that made it (made with a zero seed). */
public final class F_2 {
    public boolean a;

    public F_2(int seed) {
        this.a = seed != 0;
    }
}
