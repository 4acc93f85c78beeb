package util

/** A value made on first use: Kotlin's Lazy. */
typealias LazyValue<T> = Lazy<T>

/** A result's state. */
class ResultState(val name: String)

object ResultStates {
    @JvmField
    val initial = ResultState("initial")
}
