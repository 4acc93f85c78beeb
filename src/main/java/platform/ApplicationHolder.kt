package platform

import android.app.Application
import android.content.Context

/** The application the ad SDK's graph was initialized with (core.DependencyContainer sets it). */
object ApplicationHolder {
    @Volatile
    lateinit var application: Application

    @JvmStatic
    fun context(): Context = application.applicationContext
}
