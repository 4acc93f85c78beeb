package storage

/** Computes each argument's value once and gives the kept value after. */
class MemoizedFunction(private val compute: (Any?) -> Any?) : (Any?) -> Any? {
    private val values = HashMap<Any?, Any?>()

    @Synchronized
    override fun invoke(arg: Any?): Any? = values.getOrPut(arg) { compute(arg) }
}
