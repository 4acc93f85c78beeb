/*
 * Creates threads that all share one name and one daemon setting.
 */
package threading

import java.util.concurrent.ThreadFactory

class NamedThreadFactory2(
    val name: String,
    val daemon: Boolean,
) : ThreadFactory {
    override fun newThread(runnable: Runnable): Thread =
        Thread(runnable, name).apply { isDaemon = daemon }
}
