package functions

/** A supplier picked by `kind` over `target`. */
class IndexedSupplier(@JvmField val target: Any?, @JvmField val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = null
}
