package actions

/** An action waiting for its target; it runs on the target once one is set. */
fun interface PendingAction {
    fun apply(target: Any?)
}
