/*
 * Static helper that forwards a warning to the given logger's warn.
 */
package logging

import bridge.modules.JsiLogTag

object LogUtils {
    @JvmStatic
    fun warn(logger: JsiLogTag.Logger, message: String) = logger.warn(message)
}
