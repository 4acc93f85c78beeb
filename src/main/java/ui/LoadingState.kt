package ui

/** A progress shown now and the progress it moves to (target, read as a Number). */
class LoadingState(@JvmField var progress: Float, @JvmField val target: ValueSource) {
    fun current(): Float = progress
}
