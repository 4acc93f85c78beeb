package backhandling

import app.core.SessionHolder
import backcallbacks.BackCallback
import channels.BufferedQueue
import kotlinx.coroutines.flow.consumeAsFlow

/** The launched body of a back handler: hands the back events as a flow to the handler while the callback is enabled. */
class BackCollector(
    private val callback: BackCallback,
    private val function: Function2<Any?, Any?, Any?>,
    private val holder: SessionHolder,
    continuation: Any?,
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        if (!callback.isEnabled) {
            return Unit
        }
        return function.invoke((holder.first as BufferedQueue).consumeAsFlow(), continuation)
    }
}
