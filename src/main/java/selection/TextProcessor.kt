package selection

import kotlin.coroutines.CoroutineContext

/** Processes selected text (a PROCESS_TEXT activity's work) on [context]; the range it gives back, or null. */
class TextProcessor(@JvmField val context: CoroutineContext, private val process: suspend (TextRequest) -> text.TextRange?) {
    suspend fun process(request: TextRequest): text.TextRange? = process.invoke(request)
}

/** A request to process [text] in the packed [range]. */
class TextRequest(@JvmField val range: Long, @JvmField val action: String?, @JvmField val processor: TextProcessor, @JvmField val text: String)
