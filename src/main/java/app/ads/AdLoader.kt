package app.ads

import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicReference

/** Loads ads with the services [CreatorAdapter.FACTORY] hands it. Nothing calls it yet. */
class AdLoader(
    val downloadController: DownloadController,
    val appRequestSender: AppRequestSender,
    val session: Session,
    val adapterRef: AtomicReference<*>,
    val scheduledExecutor: ScheduledExecutorService,
    val dispatcherProvider: DispatcherProvider,
    val networkRequester: NetworkRequester,
    val loggerService: LoggerService,
    val eventTracker: EventTracker,
)
