package constraints

/** Told each time a tracked constraint's state changes. */
fun interface ConstraintListener {
    fun onConstraintChanged(state: Any?)
}
