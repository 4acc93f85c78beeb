package Ce

/** A remembered callback; kind 7 calls the dismiss request it wraps. */
class RememberedCallback(private val kind: Int, private val target: Any?) : Function0<Unit> {
    override fun invoke() {
        (target as Function0<*>).invoke()
    }
}
