package blocking

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

/** kotlinx.coroutines' runBlocking as the shrunk code calls it. */
object Blocking {
    @JvmStatic
    fun <T> run(block: suspend (CoroutineScope) -> T): T = runBlocking { block(this) }
}
