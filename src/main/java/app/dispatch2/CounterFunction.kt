/*
 * Acts as a post-increment counter on a shared IntRef: each call returns the current value and
 * then adds one, so from a start of 0 the calls return 0, 1, 2 and so on, and both kinds behave
 * the same.
 */
package app.dispatch2

import kotlin.jvm.internal.Ref.IntRef

class CounterFunction(val counter: IntRef, val kind: Int) : () -> Int {
    override fun invoke(): Int {
        return when (kind) {
            0 -> {
                val value = counter.a
                counter.a++
                value
            }
            else -> {
                val value = counter.a
                counter.a++
                value
            }
        }
    }
}
