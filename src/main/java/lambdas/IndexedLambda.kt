package lambdas

import androidx.compose.runtime.State
import pager.PagerItemProvider
import pager.PagerStateHolder

/** A lambda of captured values; kind 17 makes a pager's item provider from its content (a state) and its state. */
class IndexedLambda(private val kind: Int, private val first: Any?, private val second: Any?) : () -> Any? {
    override fun invoke(): Any? = PagerItemProvider((first as State<*>).value as pager.PagerIntervalContent, second as PagerStateHolder)
}
