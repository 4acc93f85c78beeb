package app.bridge2

import com.google.android.gms.tasks.TaskCompletionSource

/** Sends the crash reports left from earlier runs once the settings are known. */
class CrashReportController(
    @JvmField val reportCoordinator: ReportCoordinator,
    @JvmField val appInfo: AppInfo
) {
    @JvmField
    val reportsHandled: TaskCompletionSource<Void?> = TaskCompletionSource()

    interface ReportCoordinator {
        fun sendReports(executor: Any?, appId: String?)
    }

    class AppInfo(@JvmField val appId: String?)

    companion object {
        /** Gets the stored reports ready to send. */
        @JvmStatic
        fun prepareReports(controller: CrashReportController) {
        }
    }
}
