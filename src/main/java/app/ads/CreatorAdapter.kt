/*
 * Exposes a factory function that builds an AdLoader from nine collaborators, passing them through
 * in the same order without changes.
 */
package app.ads

import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicReference

class CreatorAdapter {
    companion object {
        @get:JvmStatic
        val FACTORY: (DownloadController, AppRequestSender, Session, AtomicReference<*>, ScheduledExecutorService, DispatcherProvider, NetworkRequester, LoggerService, EventTracker) -> AdLoader = { downloadController, appRequestSender, defaultSession, adapterRef, scheduledExecutor, defaultDispatcher, networkService, loggerService, eventTracker ->
            AdLoader(downloadController, appRequestSender, defaultSession, adapterRef, scheduledExecutor, defaultDispatcher, networkService, loggerService, eventTracker)
        }
    }
}
