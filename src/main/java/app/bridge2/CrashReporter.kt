package app.bridge2

import app.crashdata.EventPersistence
import app.crashdata.UserStore
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

/** Appends breadcrumbs (log lines, "<time ms> <message>") to a session's log [file] (SwitchRunnable 14). */
class CrashReporter(@JvmField val file: File) {
    fun record(message: String, internal: Boolean) {
        file.parentFile?.mkdirs()
        file.appendText(System.currentTimeMillis().toString() + " " + message + "\n")
    }
}

/** An open Crashlytics session; [closed] once it ended (a crash being handled). */
class CrashSession(@JvmField val id: String) {
    @JvmField
    val closed = AtomicBoolean(false)
}

/** Crashlytics' controller: the open [session], the user data [store] and where events go ([persistence]). */
class CrashController(@JvmField val store: UserStore, @JvmField val persistence: EventPersistence) {
    @Volatile
    @JvmField
    var session: CrashSession? = null

    fun currentSessionId(): String? = session?.takeIf { !it.closed.get() }?.id
}

/** Crashlytics' core: its controller ([reporter]); SwitchRunnable 15 sets the user id, 16 records a non-fatal. */
class ReportContext(@JvmField val reporter: CrashController)
