// Stand-in for Firebase Crashlytics' FirebaseCrashlytics (firebase-crashlytics is not served): one per
// Firebase app, over the app's own crash-report code (app.bridge2.ReportContext, the core). A session is
// opened as it is made; its files are under files/.crashlytics.v3/<session> (user data, keys, log,
// events). Calls run in order on its worker. Part of the Firebase stand-in, see README.
package com.google.firebase.crashlytics

import app.bridge2.CrashController
import app.bridge2.CrashReporter
import app.bridge2.CrashSession
import app.bridge2.ReportContext
import app.crashdata.EventPersistence
import app.crashdata.UserStore
import app.crashworkers.TaskRunner
import app.dispatch7.SwitchRunnable
import com.google.firebase.FirebaseApp
import java.io.File
import java.util.UUID
import java.util.concurrent.Executors

class FirebaseCrashlytics(app: FirebaseApp) {
    @JvmField
    val worker = TaskRunner(Executors.newSingleThreadExecutor())

    @JvmField
    val sessionDir: File

    @JvmField
    val core: ReportContext

    private val log: CrashReporter

    init {
        val root = File(app.applicationContext.filesDir, ".crashlytics.v3")
        val session = CrashSession(UUID.randomUUID().toString().replace("-", ""))
        sessionDir = File(root, session.id)
        val controller = CrashController(UserStore(File(sessionDir, "user-data"), worker), EventPersistence(root))
        controller.session = session
        core = ReportContext(controller)
        log = CrashReporter(File(sessionDir, "log"))
    }

    fun setUserId(identifier: String) {
        worker.executor.submit(SwitchRunnable(15, core, identifier))
    }

    fun log(message: String) {
        worker.executor.submit(SwitchRunnable(14, log, message))
    }

    fun recordException(throwable: Throwable) {
        worker.executor.submit(SwitchRunnable(core, throwable))
    }

    companion object {
        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = FirebaseApp.getInstance().get(FirebaseCrashlytics::class.java)
    }
}
