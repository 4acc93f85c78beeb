package B0

/** What a composition's removed slots are handed to (shrunk name): [e] records deactivations, [k] forgets a value. */
@Suppress("ClassName")
abstract class A_2(@JvmField val e: Any?) {
    abstract fun k(value: Any?)
}
