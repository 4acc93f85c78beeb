package kotlin.jvm.internal;

/** Kotlin's FunctionReferenceImpl, with its constructor arguments in the shrunk build's order. */
public class a_2 extends FunctionReferenceImpl {
    public a_2(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
