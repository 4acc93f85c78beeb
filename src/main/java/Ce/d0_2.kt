package Ce

/** A remembered callback of the shrunk build; kind 7 calls the dismiss request it wraps. */
class d0_2(private val kind: Int, private val target: Any?) : Function0<Unit> {
    override fun invoke() {
        (target as Function0<*>).invoke()
    }
}
