package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo

/** Reads the active network from the system's [ConnectivityManager]. */
object NetworkUtils {
    @Suppress("DEPRECATION")
    fun activeNetworkInfo(context: Context): NetworkInfo? {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return manager?.activeNetworkInfo
    }

    /** True when there is an active network and it is connected. */
    @Suppress("DEPRECATION")
    fun isNetworkAvailable(context: Context): Boolean = activeNetworkInfo(context)?.isConnected == true
}
