package app.ui.props

import expo.modules.ui.state.ObservableState

/** A loading indicator's progress now: the state's number as a Float. */
class ProgressLambda(private val progress: ObservableState, private val kind: Int) : () -> Float {
    override fun invoke(): Float = (progress.c.value as? Number)?.toFloat() ?: 0f
}
