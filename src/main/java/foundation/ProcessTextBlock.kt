/*
 * Wraps a text-processing request as a suspend function of a coroutine scope; invoking it ignores
 * the scope and returns the processor's range.
 */
package foundation

import coroutines.CoroutineScope
import selection.TextProcessor
import selection.TextRequest
import text.TextRange
import kotlin.coroutines.Continuation

/** Runs a text-processing request on its processor. */
class ProcessTextBlock(
    private val processor: TextProcessor,
    private val request: TextRequest,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> TextRange? {
    override suspend fun invoke(scope: CoroutineScope): TextRange? = processor.process(request)
}
