package lambdas

/** A consumer picked by `kind` over `target`. */
class IndexedConsumer(@JvmField val target: Any?, @JvmField val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
    }
}
