/*
 * Classifies the current connection as error, wifi, mobile or unknown, and logs the result before
 * returning it.
 */
package app.ads

import android.content.Context
import android.net.ConnectivityManager
import app.network.NetworkUtils

internal class ConnectionTypeDetector(private val context: Context)
{
	internal fun getConnectionType(): ConnectionType
	{
        val type = when
        {
            // This test runs first, so an unavailable network yields CONNECTION_ERROR before any
            // type test.
            !NetworkUtils.isNetworkAvailable(context) -> ConnectionType.CONNECTION_ERROR
            
            // Null or disconnected network info makes this false and lets the next branch fetch
            // the info again.
            NetworkUtils.activeNetworkInfo(context)?.let { it.isConnected && it.type == ConnectivityManager.TYPE_WIFI } == true ->
                ConnectionType.CONNECTION_WIFI
            
            // Any other connected type, or disconnected info, ends as CONNECTION_UNKNOWN.
            NetworkUtils.activeNetworkInfo(context)?.let { it.isConnected && it.type == ConnectivityManager.TYPE_MOBILE } == true ->
                ConnectionType.CONNECTION_MOBILE
            
            else -> ConnectionType.CONNECTION_UNKNOWN
        }
        
        Logger2.debug("NETWORK TYPE: $type", null)
        
        return type
    }
}
