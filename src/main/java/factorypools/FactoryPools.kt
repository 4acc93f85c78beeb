package factorypools

/** Makes a new object when a factory pool is empty. */
fun interface ObjectFactory {
    fun create(): Any?
}

/** Clears an object as it goes back into a factory pool. */
fun interface Resetter {
    fun reset(obj: Any)
}

/** An object a factory pool hands out; its verifier knows whether it is back in the pool. */
interface Poolable {
    fun getVerifier(): StateVerifier
}

/** Whether a pooled object has been released. */
class StateVerifier {
    @JvmField
    var recycled = false
}
