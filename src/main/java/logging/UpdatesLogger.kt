/*
 * Fans update log entries out to every handler in list order.
 */
package logging

import loghandlers.LogHandler

/** Hands each entry to every handler. */
class UpdatesLogger(@JvmField val handlers: List<LogHandler>) {
    fun log(level: LogLevel, entry: String, error: Throwable?) {
        // Only the level's name and the entry reach the handlers; an empty list writes nothing.
        for (h in handlers) h.write(level.value, entry)
    }

    fun info(entry: String) {
        log(LogLevel.Info, entry, null)
    }

    fun error(entry: String, error: Throwable?) {
        log(LogLevel.Error, entry, error)
    }

    companion object {
        /**
         * Static form of warn, taking the logger explicitly.
         */
        @JvmStatic
        fun warn(logger: UpdatesLogger, entry: String) {
            logger.log(LogLevel.Warn, entry, null)
        }
    }
}
