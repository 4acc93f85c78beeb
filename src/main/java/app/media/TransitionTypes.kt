package app.media

/** A transition's animated values: its key state, the current pair, whether a change is pending. */
interface StateOwner {
    val pendingState: androidx.compose.runtime.State<Any?>
    val startTime: TimeRead
    val dirty: androidx.compose.runtime.State<Any?>
    val dispatchers: MutableList<Dispatcher>

    /** The transitions made from this one (Compose's Transition._transitions). */
    val childGroups: MutableList<StateOwner>

    fun key(): Any?

    fun read(): ValuePair

    fun hasPending(): Boolean

    fun compute(): Any?

    /** A time kept as a long. */
    interface TimeRead {
        fun read(): Long
    }
}

/** Makes a value's vector. */
interface Spec {
    fun make(value: Any?): Any?
}

/** A vector that is prepared before use. */
interface ValueVector {
    fun prepare()
}

/** The animation spec chosen for a change. */
interface SpecResult

/**
 * One animated value of a transition: its [state] follows the keys emitted (from and to) or
 * stored (to) with the spec of the change.
 */
class Dispatcher(val host: StateOwner, initial: Any?, val vector: ValueVector, val spec: Spec) {
    val state = androidx.compose.runtime.mutableStateOf(initial)
    var targetKey: Any? = initial
    var animationSpec: SpecResult? = null

    fun emit(initialKey: Any?, targetKey: Any?, result: SpecResult) {
        state.value = initialKey
        this.targetKey = targetKey
        animationSpec = result
    }

    fun store(targetKey: Any?, result: SpecResult) {
        state.value = targetKey
        this.targetKey = targetKey
        animationSpec = result
    }
}

/** What a suspended animation works on. */
interface AnimationTarget

/** The channel a suspended animation reads from. */
interface Channel
